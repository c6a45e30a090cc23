/*
 * Supplies the view state for DeviceSettingsPresenter: each call returns a new
 * IDeviceSettingsView$$State, the object that getViewState() commands pass through.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DeviceSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IDeviceSettingsView$$State();
  }
}

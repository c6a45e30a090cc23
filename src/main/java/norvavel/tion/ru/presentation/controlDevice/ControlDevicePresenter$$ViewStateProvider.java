/*
 * Returns a fresh IControlDeviceView$$State whenever the Moxy framework asks this provider for the
 * control presenter's view state.
 */
package norvavel.tion.ru.presentation.controlDevice;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class ControlDevicePresenter$$ViewStateProvider extends ViewStateProvider {

    public ControlDevicePresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IControlDeviceView$$State();
    }
}

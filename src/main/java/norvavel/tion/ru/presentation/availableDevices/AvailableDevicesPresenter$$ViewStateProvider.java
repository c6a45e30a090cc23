/*
 * Supplies Moxy with the view state for the available-devices presenter, building a new
 * IAvailableDevicesView$$State on each call.
 */
package norvavel.tion.ru.presentation.availableDevices;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AvailableDevicesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IAvailableDevicesView$$State();
    }
}

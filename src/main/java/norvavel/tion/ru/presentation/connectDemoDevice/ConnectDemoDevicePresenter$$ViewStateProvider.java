/*
 * Supplies Moxy with the view state for ConnectDemoDevicePresenter by returning a new
 * IConnectDemoDeviceView$$State command queue on each call.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ConnectDemoDevicePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IConnectDemoDeviceView$$State();
    }
}

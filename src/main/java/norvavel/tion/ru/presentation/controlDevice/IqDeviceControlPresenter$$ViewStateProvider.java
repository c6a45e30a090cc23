package norvavel.tion.ru.presentation.controlDevice;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state that records commands for IqDeviceControlView.
 */
public class IqDeviceControlPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IqDeviceControlView$$State();
    }
}

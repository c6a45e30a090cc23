package norvavel.tion.ru.presentation.timer;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state that records commands for ITimerView.
 */
public class TimerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITimerView$$State();
    }
}

package norvavel.tion.ru.presentation.timer.listOfTimers;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state that records commands for ITimerListView.
 */
public class TimerListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITimerListViewState();
    }
}

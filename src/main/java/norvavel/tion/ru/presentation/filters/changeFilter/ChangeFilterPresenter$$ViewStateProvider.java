/*
 * Supplies Moxy with the presenter's view state; each call returns a new IChangeFilterView$$State,
 * which queues and replays commands for IChangeFilterView.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Generated code. Do not modify!
public class ChangeFilterPresenter$$ViewStateProvider extends ViewStateProvider {

@Override
public MvpViewState<? extends MvpView> getViewState() {
return new IChangeFilterView$$State();
}
}

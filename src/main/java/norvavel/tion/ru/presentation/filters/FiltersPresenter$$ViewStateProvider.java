/*
 * Gives each FiltersPresenter a fresh IFiltersView state that queues and replays its view calls.
 */
package norvavel.tion.ru.presentation.filters;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FiltersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IFiltersView$$State();
    }
}

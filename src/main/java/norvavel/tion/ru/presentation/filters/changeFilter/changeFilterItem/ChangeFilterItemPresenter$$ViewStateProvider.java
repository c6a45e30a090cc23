/*
 * Gives Moxy a new IChangeFilterItemView$$State on each call, to serve as the view state for
 * ChangeFilterItemPresenter.
 */
package norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangeFilterItemPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IChangeFilterItemView$$State();
  }
}

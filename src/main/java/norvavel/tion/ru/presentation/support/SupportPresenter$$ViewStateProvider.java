/*
 * Supplies the view state for the support presenter; each call to getViewState builds a new
 * ISupportView$$State.
 */
package norvavel.tion.ru.presentation.support;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SupportPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ISupportView$$State();
  }
}

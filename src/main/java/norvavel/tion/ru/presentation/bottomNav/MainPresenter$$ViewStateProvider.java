/*
 * Gives Moxy a new IMainView$$State for MainPresenter; that state records IMainView commands and
 * applies them to attached views.
 */
package norvavel.tion.ru.presentation.bottomNav;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MainPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IMainView$$State();
  }

}

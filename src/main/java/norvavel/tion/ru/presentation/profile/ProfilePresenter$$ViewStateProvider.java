/*
 * Gives Moxy the view state for the profile presenter, making a new IProfileView$$State on each
 * request.
 */
package norvavel.tion.ru.presentation.profile;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new IProfileView$$State();
  }
}

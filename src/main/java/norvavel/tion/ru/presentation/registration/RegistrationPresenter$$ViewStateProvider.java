/*
 * Gives Moxy a fresh `IRegistrationView$$State` to use as the view state of
 * `RegistrationPresenter`.
 */
package norvavel.tion.ru.presentation.registration;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RegistrationPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IRegistrationView$$State();
  }
}

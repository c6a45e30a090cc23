/*
 * Gives Moxy a new IResetPasswordView$$State, through which ResetPasswordPresenter's getViewState
 * calls go.
 */
package norvavel.tion.ru.presentation.resetPassword;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class ResetPasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IResetPasswordView$$State();
    }
}

/*
 * Gives Moxy a new AlertTermsOfUseView$$State for each AlertTermsOfUsePresenter, which becomes the
 * target of that presenter's getViewState().
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AlertTermsOfUsePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AlertTermsOfUseView$$State();
    }
}

/*
 * Gives Moxy a new ITermsOfUseDialogView$$State on each getViewState call, and the presenter sends
 * its view commands through that state object.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TermsOfUseDialogPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITermsOfUseDialogView$$State();
    }
}

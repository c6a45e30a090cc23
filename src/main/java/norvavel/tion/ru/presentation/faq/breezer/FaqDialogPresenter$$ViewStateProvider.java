/*
 * Gives Moxy a new IFaqDialogView$$State object each time FaqDialogPresenter asks for a view
 * state.
 */
package norvavel.tion.ru.presentation.faq.breezer;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FaqDialogPresenter$$ViewStateProvider
        extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IFaqDialogView$$State();
    }
}

/*
 * Gives PurifierFaqPresenter a fresh IPurifierFaqView$$State, the object its getViewState calls go
 * through.
 */
package norvavel.tion.ru.presentation.faq.purifier;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PurifierFaqPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IPurifierFaqView$$State();
    }
}

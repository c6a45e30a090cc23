/*
 * Gives the presenter the recording view state that sits between it and the attached fragment
 * views.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WhatsNewItemPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new norvavel.tion.ru.presentation.whatsNew.whatsnew_item.IWhatsNewItemView$$State();
    }

}

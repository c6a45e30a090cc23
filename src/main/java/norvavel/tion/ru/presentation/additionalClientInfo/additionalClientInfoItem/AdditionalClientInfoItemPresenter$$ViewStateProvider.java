/*
 * Moxy uses this to give the presenter a view state that records view commands and replays them to
 * attached views.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdditionalClientInfoItemPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IAdditionalClientInfoItemView$$State();
    }
}

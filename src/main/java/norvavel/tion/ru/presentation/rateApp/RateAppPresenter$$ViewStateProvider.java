/*
 * Supplies Moxy with the IRateAppDialogView$$State object that stands between RateAppPresenter's
 * getViewState() commands and the attached view.
 */
package norvavel.tion.ru.presentation.rateApp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RateAppPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        IRateAppDialogView$$State viewState = new IRateAppDialogView$$State();
        return viewState;
    }
}

/*
 * Supplies Moxy with a new IAirQualityFaqView$$State for each AirQualityFaqPresenter; that state
 * records view commands and replays them to attached views.
 */
package norvavel.tion.ru.presentation.faq.purifier.airquality;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AirQualityFaqPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IAirQualityFaqView$$State();
    }
}

/*
 * Gives Moxy a new IEducationView$$State for EducationPresenter, which queues view commands and
 * replays them to attached views.
 */
package norvavel.tion.ru.presentation.education;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EducationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IEducationView$$State();
    }
}

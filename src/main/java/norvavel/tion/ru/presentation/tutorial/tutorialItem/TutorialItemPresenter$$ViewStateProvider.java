/*
 * Gives Moxy a new ITutorialItemView$$State for the presenter, which queues view commands and
 * replays them.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TutorialItemPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITutorialItemView$$State();
    }
}

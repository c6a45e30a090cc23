/*
 * Gives Moxy a new ITutorialView$$State for each TutorialPresenter; the presenter's view calls are
 * queued and forwarded through it.
 */
package norvavel.tion.ru.presentation.tutorial;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TutorialPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    ITutorialView$$State mvpViewState = new ITutorialView$$State();
    return mvpViewState;
  }
}

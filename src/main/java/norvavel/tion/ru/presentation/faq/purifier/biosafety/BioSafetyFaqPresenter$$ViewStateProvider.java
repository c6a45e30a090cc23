/*
 * Gives Moxy a new IBioSafetyFaqView$$State for each BioSafetyFaqPresenter, which getViewState
 * returns to queue and forward view calls.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BioSafetyFaqPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IBioSafetyFaqView$$State();
  }
}

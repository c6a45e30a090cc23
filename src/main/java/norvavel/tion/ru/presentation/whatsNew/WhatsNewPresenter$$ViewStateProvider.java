/*
 * Gives the presenter library a new IWhatsNewView$$State, which WhatsNewPresenter's view calls
 * pass through to be recorded and forwarded.
 */
package norvavel.tion.ru.presentation.whatsNew;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WhatsNewPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override public MvpViewState<? extends MvpView> getViewState() {
    MvpViewState<norvavel.tion.ru.presentation.whatsNew.IWhatsNewView> viewState = new norvavel.tion.ru.presentation.whatsNew.IWhatsNewView$$State();

    return viewState;
  }
}

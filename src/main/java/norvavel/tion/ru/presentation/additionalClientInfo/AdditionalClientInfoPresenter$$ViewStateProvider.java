/*
 * Supplies the Moxy view state for AdditionalClientInfoPresenter by returning a new
 * IAdditionalClientInfoView$$State on each call.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdditionalClientInfoPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IAdditionalClientInfoView$$State();
  }
}

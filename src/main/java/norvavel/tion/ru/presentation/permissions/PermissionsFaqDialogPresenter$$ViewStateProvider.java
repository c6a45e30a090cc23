/*
 * Supplies Moxy with a new IPermissionsFaqDialogView$$State each time a
 * PermissionsFaqDialogPresenter needs a view state.
 */
package norvavel.tion.ru.presentation.permissions;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PermissionsFaqDialogPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IPermissionsFaqDialogView$$State();
  }
}

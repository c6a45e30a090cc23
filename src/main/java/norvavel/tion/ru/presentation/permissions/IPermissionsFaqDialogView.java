/*
 * View contract for the permissions FAQ dialog: closing it, and opening a URL that is delivered
 * once rather than replayed when a view reattaches.
 */
package norvavel.tion.ru.presentation.permissions;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IPermissionsFaqDialogView extends MvpView {
    void exit();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openBluetoothPermissionRequirementLink(String url);
}

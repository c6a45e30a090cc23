/*
 * Declares one view call that shows the permissions FAQ, marked to run once instead of being
 * replayed on reattach.
 */
package norvavel.tion.ru.presentation.permissions;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IRuntimePermissionsView {
  @StateStrategyType(OneExecutionStateStrategy.class)
  void showFaqPermissionView();
}

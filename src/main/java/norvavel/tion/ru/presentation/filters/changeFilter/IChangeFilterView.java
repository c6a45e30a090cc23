/*
 * Declares what the change-filter screen can be told to do, extending the shared permission and
 * general view contracts. Methods marked OneExecutionStateStrategy run once, while the others are
 * kept and replayed to a reattached view.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.permissions.IRuntimePermissionsView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IChangeFilterView extends IRuntimePermissionsView, IGeneralView {
    /**
     * Unannotated, so it is replayed each time a view attaches.
     */
    void initAdapter();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void exit();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showExitDialog();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void returnAbortResult();

    void setVisibilitySkipBtn(boolean visibility);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void returnSuccessResult();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void checkGeoLocationSettingsState();
}

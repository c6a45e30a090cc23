package norvavel.tion.ru.presentation.notifications;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Managing interface for add functionality to notification screen
 *
 */
public interface INotificationsView extends MvpView {

    /**
     * Method for switching 'notifications enable' mode
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setNotificationsApproveMode(boolean isChecked);

    /**
     * Method for switching 'news and offers' mode
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setNewsAndPromotionsMode(boolean isChecked);

    /**
     * Method for switching 'change filter notification' mode
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setChangeFiltersMode(boolean isChecked);

    /**
     * This method has no strategy annotation and is queued with AddToEndStrategy, so the value is
     * replayed to a reattached view.
     */
    void setEnableNewsAndPromotionsBlock(boolean enable);

    /**
     * Queued with AddToEndStrategy like the method above; the one-shot methods are not replayed.
     */
    void setEnableChangeFiltersBlock(boolean enable);

    /**
     * Show dialog for open app notifications setting
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNotificationSettingsDialog();

}

/*
 * Declares the calls a presenter makes on the bottom-navigation screen: the profile tab icon, the
 * stocks indicator, navigator refresh, opening the shop and tab selection, on top of the
 * IGeneralView calls.
 */
package norvavel.tion.ru.presentation.bottomNav;

import androidx.annotation.DrawableRes;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IMainView extends IGeneralView {
    /**
     * Has no strategy annotation here, and the state class records it with AddToEndStrategy, so
     * every icon change is replayed in order.
     */
    void setProfileTabIcon(@DrawableRes int icon);

    void showNewStocksIndicator();

    void hideNewStocksIndicator();

    @OneExecution
    void showShop(String url);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setSelectedNavItem(int index, boolean isSelected);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void selectTab(int index);

    void updateNavigator();
}

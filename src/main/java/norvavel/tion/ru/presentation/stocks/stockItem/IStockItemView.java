/*
 * Declares the three calls a stock item screen takes to show a stock's icon URL, title and
 * description, each delivered once rather than replayed.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IStockItemView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillIcon(String urlIcon);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillTitle(String title);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillDescription(String description);
}

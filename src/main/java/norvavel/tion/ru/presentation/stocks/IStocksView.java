/*
 * Declares the commands the stocks presenter sends its view, on top of the progress and error
 * calls inherited from IGeneralView. Methods annotated with OneExecutionStateStrategy are
 * delivered once, while the two unannotated ones are kept and replayed to views that attach later.
 */
package norvavel.tion.ru.presentation.stocks;

import androidx.annotation.NonNull;

import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IStocksView extends IGeneralView {

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void hideNewStocksIndicator();

    void initAdapter(@NonNull List<Stock> stockList);

    void setVisibilityOfDetailsBtn(boolean isVisible);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setVisibilityOfNotInternetLay(boolean isVisible);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setVisibilityOfStocksGroup(boolean isVisible);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void transitionToUrl(String targetUrl);
}

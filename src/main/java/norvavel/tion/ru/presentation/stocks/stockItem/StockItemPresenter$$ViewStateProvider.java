/*
 * Gives Moxy a new IStockItemView$$State whenever it asks, so a StockItemPresenter's view calls
 * pass through that queue.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class StockItemPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IStockItemView$$State();
  }

}

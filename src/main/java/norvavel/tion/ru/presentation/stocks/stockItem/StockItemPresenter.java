/*
 * Holds the stock set by the fragment and, on each setStock, sends its icon URL, title and
 * description to the view state in that order.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import androidx.annotation.NonNull;

import norvavel.tion.ru.domain.entity.Stock;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class StockItemPresenter extends MvpPresenter<IStockItemView> {
    private Stock stock;

    @Inject
    public StockItemPresenter() {
    }

    /**
     * Requires stock to be set first; setStock is its only caller.
     */
    private void showStockDetails() {
        getViewState().fillIcon(stock.getIconUrl());
        getViewState().fillTitle(stock.getTitle());
        getViewState().fillDescription(stock.getDescription());
    }

    void setStock(@NonNull Stock stock) {
        this.stock = stock;
        showStockDetails();
    }
}

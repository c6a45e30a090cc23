/*
 * Supplies a view pager with one StockItemFragment per stock in a list, so the page count equals
 * the list size and each page is built from the stock at its index.
 */
package norvavel.tion.ru.presentation.stocks.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.presentation.stocks.stockItem.StockItemFragment;

import java.util.List;

public class StocksViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference as passed in, not copied.
     */
    private final List<Stock> stocks;

    public StocksViewPagerAdapter(FragmentManager fragmentManager, List<Stock> stocks) {
        super(fragmentManager);
        this.stocks = stocks;
    }

    @Override
    public int getCount() {
        return stocks.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie from 0 to getCount() - 1, or List.get throws
        // IndexOutOfBoundsException.
        return StockItemFragment.newInstance(stocks.get(position));
    }
}

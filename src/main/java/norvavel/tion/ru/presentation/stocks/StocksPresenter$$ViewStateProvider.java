/*
 * Supplies a new IStocksView$$State each time the presenter library needs a view state for
 * StocksPresenter, which is what the presenter's getViewState() then returns.
 */
package norvavel.tion.ru.presentation.stocks;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class StocksPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new norvavel.tion.ru.presentation.stocks.IStocksView$$State();
    }
}

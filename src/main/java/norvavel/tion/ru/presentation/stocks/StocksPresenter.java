/*
 * Loads the stock list once, when the first view attaches, and drives the stocks screen through
 * IStocksView commands. Loading runs on an IO thread with results delivered on the main thread. On
 * success it fills the presenter's own list, builds the pager and selects the first page; failures
 * are split into no-internet, not-found and other errors. Page selection keeps the current index,
 * so the details button shows only for a stock with a URL and opening details uses that stock's
 * URL. A router must be set with setRouter before back navigation or the not-found exit runs.
 */
package norvavel.tion.ru.presentation.stocks;

import norvavel.tion.ru.data.source.api.transformer.ProgressViewTransformerFactory;
import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.domain.entity.error.ErrorEntity;
import norvavel.tion.ru.domain.usecase.StocksInteractor;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class StocksPresenter extends GeneralPresenter<IStocksView> implements BackButtonListener {
    /**
     * The presenter's own copy of the loaded stocks. The same list object is passed to the view,
     * and all index checks below use its size.
     */
    private final List<Stock> stocks = new ArrayList<>();
    private final StocksInteractor interactor;
    /**
     * Index of the selected page. It starts at 0 and changes only through selectPage with an
     * in-range index.
     */
    private int currentPosition;
    private Router router;

    @Inject
    StocksPresenter(StocksInteractor interactor) {
        this.interactor = interactor;
    }

    private boolean isNoInternetError(Throwable error){
        return error instanceof ErrorEntity &&
                ((ErrorEntity) error).getCode().equals("NOT_INTERNET_CONNETCION");
    }

    /**
     * Returns true once it has handled the error by leaving for authorization, so the caller skips
     * the generic error path.
     */
    private boolean handleNotFoundError(Throwable error){
        if (error instanceof ErrorEntity && ((ErrorEntity) error).getCode().equals("NOT_FOUND")) {
                exitToAuthorization();
            return true;
        }
        return false;
    }

    private void exitToAuthorization(){
        // Hides the new-stocks indicator first, then leaves this screen through the router and
        // replaces the current screen with "AUTHORIZATION".
        getViewState().hideNewStocksIndicator();
        router.exit();
        router.replaceScreen("AUTHORIZATION");
    }

    @Override
    public boolean onBackPressed() {
        // Always handled here, by leaving this screen through the router.
        router.exit();
        return true;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter rather than per attach, so a re-attached view gets its state
        // from the queued commands instead of a reload.
        loadStocks();
    }

    private void loadStocks() {
        // Work runs on the IO scheduler and results are observed on the main thread, where the
        // view-state calls below are made.
        unsubscribeOnDestroy(
                interactor.stocksGet()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(ProgressViewTransformerFactory.forSingle(getViewState()))
                        .subscribeWith(new DisposableSingleObserver<List<Stock>>() {
                            @Override
                            public void onError(Throwable e) {
                                    // There are three error paths. No internet shows the
                                    // no-internet layout and hides the stocks group, a NOT_FOUND
                                    // code leaves for authorization, and anything else hides both
                                    // views and goes to handleError.
                                    if (isNoInternetError(e))
                                        updateConnectionViews(true);
                                    else if (!handleNotFoundError(e)) {
                                        getViewState().setVisibilityOfNotInternetLay(false);
                                        getViewState().setVisibilityOfStocksGroup(false);
                                        handleError(e);
                                    }
                            }

                            @Override
                            public void onSuccess(List<Stock> loadedStocks) {
                                // clear then addAll keeps the same list object, so the list
                                // already handed to the view now holds the new stocks.
                                stocks.clear();
                                stocks.addAll(loadedStocks);
                                getViewState().initAdapter(stocks);
                                getViewState().hideNewStocksIndicator();
                                // ViewPager does not report the initial page through
                                // onPageSelected, so the first stock's details button state is set
                                // here. With an empty list, selectPage returns without changing
                                // anything.
                                selectPage(0);
                                updateConnectionViews(false);
                            }
                        })
        );
    }

    /**
     * true shows the no-internet layout and hides the stocks group; false does the reverse.
     */
    private void updateConnectionViews(boolean isNoInternetError) {
        getViewState().setVisibilityOfNotInternetLay(isNoInternetError);
        getViewState().setVisibilityOfStocksGroup(!isNoInternetError);
    }

    void openStockDetails() {
        // No stock to open when the list came back empty
        if (currentPosition >= stocks.size())
            return;
        getViewState().transitionToUrl(stocks.get(currentPosition).getTargetUrl());
    }

    void selectPage(int position) {
        // An empty list has no page to select
        if (position >= stocks.size())
            return;
        currentPosition = position;
        // Example: with 3 stocks, selectPage(2) sets currentPosition to 2 and shows the button
        // only if that stock's URL is non-null and non-empty, while selectPage(3) changes nothing.
        getViewState().setVisibilityOfDetailsBtn(
                stocks.get(currentPosition).getTargetUrl() != null &&
                        !stocks.get(currentPosition).getTargetUrl().isEmpty());
    }

    public void setRouter(Router router) {
        this.router = router;
    }
}

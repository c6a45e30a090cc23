/*
 * Shows the loaded stocks as swipeable pages with a dot indicator and a details button, and
 * carries out what StocksPresenter asks through IStocksView. The presenter comes from a provider
 * injected into a dedicated stocks scope and reaches the presenter field through createPresenter.
 * Page swipes report the selected position to the presenter, which in turn toggles the details
 * button. Progress and error calls go on to the parent fragment, and the new-stocks indicator to
 * the hosting activity. Once the view exists, its views are bound, the toolbar is set up and the
 * parent's router is handed to the presenter.
 */
package norvavel.tion.ru.presentation.stocks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.presentation.bottomNav.IMainView;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.stocks.adapter.StocksViewPagerAdapter;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import me.relex.circleindicator.CircleIndicator;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class StocksFragment extends BaseFragment implements IStocksView, BackButtonListener {

    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.btn_details)
    Button detailsBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lay_not_internet_connection)
    ViewGroup notInternetConnectionLay;
    @BindView(R.id.group_stocks)
    Group stocksGroup;

    /**
     * Replaced by a new adapter on each initAdapter call.
     */
    private StocksViewPagerAdapter pagerAdapter;
    @InjectPresenter
    StocksPresenter presenter;

    @Inject
    Provider<StocksPresenter> presenterProvider;

    /**
     * Only page selection is used. The selected index goes to the presenter, which records it and
     * updates the details button.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            presenter.selectPage(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setupRouter() {
        // The parent fragment must implement RouterProvider; with no parent fragment, the
        // presenter gets no router from here.
        if (getParentFragment() != null)
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
    }

    private void setupToolbar() {
        // The toolbar is configured only under an AppCompatActivity. Taps on its back control go
        // to the presenter, just like the system back button.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity)
            settingActionBar(getString(R.string.stocks_title_toolbar), toolbar,
                    this::onToolbarBackClicked);

    }

    private void onToolbarBackClicked(View view) {
        presenter.onBackPressed();
    }

    public static StocksFragment newInstance() {
        Bundle args = new Bundle();
        StocksFragment fragment = new StocksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void closeScope() {
        // Closes the last scope opened in inject, releasing the presenter bound as a singleton in
        // it.
        Toothpick.closeScope("STOCKS_SCOPE");
    }

    @Override
    protected void inject(@Nullable Bundle savedInstanceState) {
        // Opens the chain APP_SCOPE, BOTTOM_NAV_MAIN_SCOPE, STOCKS_SCOPE, reusing any scope that
        // already exists, so the presenter's own dependencies can be resolved from the parent
        // scopes.
        Scope mainBottomScope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "STOCKS_SCOPE");
        mainBottomScope.installModules(new Module() {
            {
                // singletonInScope makes each provider get() in STOCKS_SCOPE return the same
                // StocksPresenter until the scope is closed.
                bind(StocksPresenter.class).singletonInScope();
            }
        });
        Toothpick.inject(this, mainBottomScope);
    }

    @ProvidePresenter
    StocksPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    public void hideNewStocksIndicator() {
        // Reaches the activity only if it implements IMainView; otherwise the call does nothing.
        if (getActivity() != null && getActivity() instanceof IMainView)
            ((IMainView) getActivity()).hideNewStocksIndicator();
    }

    @Override
    public void hideProgress() {
        // The parent fragment must implement IGeneralView. With no parent fragment, the call is
        // dropped; showProgress and both showError overloads follow the same rule.
        if (getParentFragment() != null)
            ((IGeneralView) getParentFragment()).hideProgress();
    }

    @Override
    public void initAdapter(@NonNull List<Stock> stockList) {
        // Pages are built with the child fragment manager, and any previous adapter is replaced.
        pagerAdapter = new StocksViewPagerAdapter(getChildFragmentManager(), stockList);
        // Keeps every page alive off screen: with 4 stocks the limit is 4, so no page is destroyed
        // while swiping. An empty list gives 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(stockList.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The indicator is attached after setAdapter so it sees the new adapter's pages.
        indicator.setViewPager(viewPager);
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        // Always consumes the back press; leaving the screen is left to the presenter and its
        // router.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stocks, container, false);
    }

    @OnClick(R.id.btn_details)
    public void onDetailsClicked() {
        presenter.openStockDetails();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before setupToolbar, which uses the bound toolbar field.
        ButterKnife.bind(this, view);
        setupToolbar();
        setupRouter();
    }

    @Override
    public void setVisibilityOfDetailsBtn(boolean isVisible) {
        // Fades from the current alpha, so a call made mid-fade replaces the running fade. The
        // button is clickable only while shown.
        detailsBtn.setClickable(isVisible);
        detailsBtn.animate().alpha(isVisible ? 1f : 0f).setDuration(350);
    }

    @Override
    public void setVisibilityOfNotInternetLay(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        notInternetConnectionLay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityOfStocksGroup(boolean isVisible) {
        // The constraint Group switches all the views it references in one call.
        stocksGroup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(int messageRes, int... messageArgs) {
        if (getParentFragment() != null)
            ((IGeneralView) getParentFragment()).showError(messageRes, messageArgs);
    }

    @Override
    public void showProgress() {
        if (getParentFragment() != null)
            ((IGeneralView) getParentFragment()).showProgress();
    }

    @Override
    public void transitionToUrl(String targetUrl) {
        // getContext() is used throughout, so this only works while the fragment is attached.
        Uri targetUri = Uri.parse(targetUrl);
        // The drawable is turned into a Bitmap because the custom tab's close button takes a
        // Bitmap.
        Bitmap backIconBitmap = Utils.getBitmapFromDrawable(ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_blue));
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(backIconBitmap)
                .build();

        customTabsIntent.launchUrl(getContext(), targetUri);
    }

    @Override
    public void showError(String message, int... args) {
        // Text overload of showError, forwarded the same way as the resource overload.
        if (getParentFragment() != null)
            ((IGeneralView) getParentFragment()).showError(message, args);
    }
}

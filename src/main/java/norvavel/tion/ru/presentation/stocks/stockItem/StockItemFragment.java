/*
 * Shows one stock as a pager page. newInstance stores the stock in the fragment arguments, and
 * inject reads it back. inject then opens a chain of injection scopes ending in STOCK_ITEM_SCOPE,
 * binds the stock there and injects the presenter provider. Moxy gets the presenter through
 * providePresenter, which needs presenterProvider injected first. Once the views are bound,
 * onViewCreated hands the stock to the presenter, whose fill calls write into those views;
 * closeScope releases STOCK_ITEM_SCOPE.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class StockItemFragment extends BaseFragment implements IStockItemView {

    // stock shown by this fragment
    private Stock stock;

    @InjectPresenter
    StockItemPresenter presenter;
    /**
     * Filled by the injector in inject; providePresenter calls get on it, so it must be set before
     * the presenter is requested.
     */
    @Inject
    Provider<StockItemPresenter> presenterProvider;

    @BindView(R.id.img_icon)
    ImageView iconImg;
    @BindView(R.id.text_title)
    TextView titleText;
    @BindView(R.id.text_description)
    TextView descriptionText;

    private Unbinder unbinder;


    public static StockItemFragment newInstance(@NonNull Stock stock) {
        Bundle arguments = new Bundle();
        // The key STOCK_TAG must match the one read in loadStockFromArguments; the stock is stored
        // as Serializable.
        arguments.putSerializable("STOCK_TAG", stock);

        StockItemFragment fragment = new StockItemFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @ProvidePresenter
    StockItemPresenter providePresenter() {
        return presenterProvider.get();
    }

    private void loadStockFromArguments() {
        // Without arguments, stock stays null and is bound and passed on as null.
        if (getArguments() != null) {
            stock = (Stock) getArguments().getSerializable("STOCK_TAG");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_item, container, false);
    }

    @Override
    protected void closeScope() {
        Toothpick.closeScope("STOCK_ITEM_SCOPE");
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        loadStockFromArguments();
        // Opens each scope in order as a child of the one before, reusing scopes already open, so
        // STOCK_ITEM_SCOPE can reach bindings from the app, bottom navigation and stocks scopes.
        Scope scope = Toothpick.openScopes(
                "APP_SCOPE",
                "BOTTOM_NAV_MAIN_SCOPE",
                "STOCKS_SCOPE",
                "STOCK_ITEM_SCOPE");

        // The anonymous Module's instance initializer binds the Stock type to this fragment's
        // stock, so anything resolved in this scope that needs a Stock gets this one.
        scope.installModules(new Module() {{
            bind(Stock.class).toInstance(stock);
        }});

        Toothpick.inject(this, scope);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound before the presenter gets the stock, since its fill calls end up writing into
        // these views.
        unbinder = ButterKnife.bind(this, view);
        presenter.setStock(stock);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void fillDescription(String description) {
        descriptionText.setText(description);
    }

    @Override
    public void fillIcon(String urlIcon) {
        // Glide loads the URL asynchronously, showing ic_stock_placeholder until the image arrives
        // and cropping the result to a circle.
        Glide
                .with(getContext())
                .load(urlIcon)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_stock_placeholder))
                .apply(RequestOptions.circleCropTransform())
                .into(iconImg);
    }

    @Override
    public void fillTitle(String title) {
        titleText.setText(title);
    }
}

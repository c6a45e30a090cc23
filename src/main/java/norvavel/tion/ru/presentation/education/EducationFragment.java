/*
 * Shows the education article feed as a list inside a parent fragment and forwards the user's taps
 * and pull-to-refresh to EducationPresenter. The presenter comes from a Toothpick scope chain
 * opened in inject and is handed over by Moxy. The presenter calls back through the IEducationView
 * methods to fill the list, switch between the list and the no-internet layout, and open an
 * article in a Custom Tab. Progress and error display is passed on to the parent fragment, which
 * is cast to IGeneralView, and the router is taken from the parent cast to RouterProvider.
 */
package norvavel.tion.ru.presentation.education;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.education.adapter.EducationAdapter;
import norvavel.tion.ru.utils.Utils;
import norvavel.tion.ru.utils.rssParser.Article;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class EducationFragment extends BaseFragment implements IEducationView, EducationAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView_education_list)
    RecyclerView educationList;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lay_not_internet_connection)
    ViewGroup noInternetConnectionGroup;

    @InjectPresenter
    EducationPresenter presenter;

    /**
     * Created on the first updateList after each onStop and reused for later updates until the
     * next onStop clears it.
     */
    private EducationAdapter adapter;

    /**
     * Filled by Toothpick in inject; it must be set before Moxy calls providePresenter.
     */
    @Inject
    Provider<EducationPresenter> presenterProvider;

    private void setupToolbar() {
        // The title is applied only when the fragment is hosted by an AppCompatActivity.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            setTitleToolbar(toolbar, R.string.education_toolbar_title);
        }
    }

    private void refreshList() {
        presenter.loadFeed();
    }

    public static EducationFragment newInstance() {
        Bundle args = new Bundle();

        EducationFragment fragment = new EducationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void closeScope() {
        // Closes only the innermost scope opened in inject, which drops the presenter singleton
        // bound there; the app and bottom-navigation scopes stay open.
        Toothpick.closeScope("EDUCATION_SCOPE");
    }

    @ProvidePresenter
    EducationPresenter providePresenter() {
        return presenterProvider.get();
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
        // The parent fragment owns the main progress indicator; the cast assumes it implements
        // IGeneralView.
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).hideProgress();
        }
    }

    void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshList);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Scopes are opened parent to child, so EDUCATION_SCOPE can resolve bindings it does not
        // hold, such as the interactor, from its ancestors.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "EDUCATION_SCOPE");
        scope.installModules(
                new Module() {
                    {
                        // Singleton in this scope: every presenterProvider.get() returns the same
                        // presenter until closeScope closes the scope.
                        bind(EducationPresenter.class).singletonInScope();
                    }
                }
        );

        Toothpick.inject(this, scope);
    }

    @Override
    public void itemClicked(@NonNull String link, int pos) {
        // Only the position is passed on, and the presenter looks the article up in its own list,
        // so positions must match the order the adapter shows.
        presenter.openArticle(pos);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The third argument is false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_education, container, false);
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the parent's progress indicator is not left showing when this view
        // goes away.
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Dropping the adapter makes the next updateList build a fresh adapter and layout manager
        // instead of only notifying.
        adapter = null;
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        if (getParentFragment() != null) {
            // Without a parent fragment no router is set.
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
        }

        setupToolbar();
        initListeners();
    }

    @Override
    public void setVisibilityList(boolean visible) {
        if (!visible) {
            educationList.setAlpha(0F);
            return;
        }
        // Only a fully transparent list fades in, so repeated calls with true do not restart the
        // 250 ms animation. showArticles always hides first, so each refresh fades in again.
        if (educationList.getAlpha() == 0F) {
            ObjectAnimator.ofFloat(educationList, "alpha", 0F, 1F).setDuration(250).start();
        }
    }

    @Override
    public void setVisibilityNoInternetConnectionLay(boolean visible) {
        noInternetConnectionGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(int resMsg, int... args) {
        // Stops the swipe spinner before handing the message to the parent, so a failed refresh
        // does not leave it spinning.
        swipeRefreshLayout.setRefreshing(false);
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(resMsg, args);
        }
    }

    @Override
    public void showProgress() {
        // When the pull-to-refresh spinner is already running, the parent's indicator is not shown
        // as well.
        if (getParentFragment() != null && !swipeRefreshLayout.isRefreshing()) {
            ((IGeneralView) getParentFragment()).showProgress();
        }
    }

    @Override
    public void transitionToUrl(String url) {
        Uri uri = Uri.parse(url);

        // The arrow drawable is converted to a bitmap because the Custom Tabs close button takes a
        // Bitmap.
        Bitmap backIc = Utils.getBitmapFromDrawable(ContextCompat.getDrawable(
                getContext(), R.drawable.arrow_right_blue));

        CustomTabsIntent intent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(backIc)
                .build();
        intent.launchUrl(getContext(), uri);
    }

    @Override
    public void updateList(@NonNull ArrayList<Article> items) {
        // The else branch only notifies, so new data appears only if items is the same list
        // instance the adapter was built with. The presenter always passes its own articles field.
        if (adapter == null) {
            adapter = new EducationAdapter(items, getActivity(), this);
            educationList.setLayoutManager(new LinearLayoutManager(getContext()));
            educationList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg, int... args) {
        // Same as the resource-id overload, but with a ready message text.
        swipeRefreshLayout.setRefreshing(false);
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(msg, args);
        }
    }
}

/*
 * Hosts a pager of client-info steps with Skip and Done buttons, and carries out the display calls
 * of its presenter. Those calls build the pager, fade the buttons, show or hide progress, and
 * close with RESULT_OK. Toothpick injection opens a chain of scopes and fills the presenter
 * provider, and Moxy then gets the presenter through createPresenter. After initAdapter, each page
 * selection goes to both the pager adapter and the presenter, which updates the buttons for that
 * step. Back presses and the toolbar home item go to the presenter instead of finishing the
 * activity.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.additionalClientInfo.adapter.AdditionalInfoClientViewPagerAdapter;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import me.relex.circleindicator.CircleIndicator;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class AdditionalClientInfoActivity extends BaseActivity implements IAdditionalClientInfoView {

    @InjectPresenter
    AdditionalClientInfoPresenter presenter;
    @Inject
    Provider<AdditionalClientInfoPresenter> presenterProvider;
    @BindView(R.id.text_title_toolbar)
    TextView toolbarTitleText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.btn_skip)
    Button skipBtn;
    @BindView(R.id.btn_done)
    Button doneBtn;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.progress_bar_circle)
    ProgressBar progressBarCircle;
    @BindView(R.id.img_toolbar_logo)
    ImageView toolbarImg;
    @BindView(R.id.root_lay)
    ViewGroup rootLay;
    /**
     * This stays null until initAdapter runs. The page listener that uses it is registered only
     * there, so the listener cannot fire earlier.
     */
    private AdditionalInfoClientViewPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // The adapter is told about the selected page first, then the presenter sets the buttons
        // for that page index.
        @Override
        public void onPageSelected(int position) {
            pagerAdapter.itemSelected(position);
            presenter.updateButtonsForStep(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Opens the three scopes as a parent chain, creating any that are not open yet. This
        // activity's bindings therefore sit below the two outer scopes.
        Scope appScope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "ADDITIONAL_CLIENT_INFO_SCOPE");
        appScope.installModules(new Module() {
            {
                // One presenter per scope, so every presenterProvider.get returns the same
                // instance until this scope closes.
                bind(AdditionalClientInfoPresenter.class).singletonInScope();
                // Supplies this activity as the Context for anything resolved in this scope.
                bind(Context.class).toInstance(AdditionalClientInfoActivity.this);
            }
        });
        Toothpick.inject(this, appScope);
    }

    @Override
    protected void closeScope() {
        // Only the innermost scope is closed. Its presenter singleton is dropped, and the outer
        // scopes stay open.
        Toothpick.closeScope("ADDITIONAL_CLIENT_INFO_SCOPE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_client_info);
        ButterKnife.bind(this);
        setupToolbar();
    }

    private void setupToolbar() {
        toolbarImg.setVisibility(View.GONE);
        toolbarTitleText.setText(R.string.additional_client_info_title_toolbar);
        setSupportActionBar(toolbar);
        // Throws NullPointerException if no support action bar is available after
        // setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        // The default title is blanked, so only the custom toolbar text view shows a title.
        getSupportActionBar().setTitle("");
    }

    @OnClick(R.id.btn_skip)
    void skipBtnClicked() {
        presenter.skip();
    }

    @OnClick(R.id.btn_done)
    void doneBtnClicked() {
        presenter.submitAdditionalInfo();
    }

    @ProvidePresenter
    AdditionalClientInfoPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The home item goes through onBackPressed and so also reaches the presenter.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity on its own. Closing happens when
        // the presenter calls exit.
        presenter.onBackPressed();
    }

    @Override
    public void setVisibilityOfKeyboard(boolean keyboardIsShown) {
        // Only hiding is handled here, and a true value does nothing.
        if (!keyboardIsShown) {
            Utils.hideKeyboard(rootLay);
        }
    }

    @Override
    public void initAdapter(@NonNull IAdditionalClientInfoView.IClientInfoChangeListener listener) {
        pagerAdapter = new AdditionalInfoClientViewPagerAdapter(getSupportFragmentManager(), listener);
        // Keeps up to four pages on each side of the current one attached instead of destroying
        // them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void setVisibilitySkipBtn(boolean isEnableInput) {
        // Fades from the current alpha to 1 when showing or 0 when hiding, over 350 ms. A call made
        // mid-fade replaces the running fade. The button is clickable only while shown.
        skipBtn.setClickable(isEnableInput);
        skipBtn.animate().alpha(isEnableInput ? 1 : 0).setDuration(350);
    }

    @Override
    public void setVisibilityDoneBtn(boolean isEnableInput) {
        // A Done button that starts INVISIBLE becomes VISIBLE on its first enable. After that only
        // its alpha and clickability change, so "hidden" means alpha 0 and not clickable.
        if (isEnableInput && doneBtn.getVisibility() == View.INVISIBLE) {
            doneBtn.setVisibility(View.VISIBLE);
        }
        doneBtn.setClickable(isEnableInput);
        doneBtn.animate().alpha(isEnableInput ? 1 : 0).setDuration(350);
    }

    @Override
    public void showError(String errorMessage, int... actionResBtn) {
    }

    @Override
    public void showError(int errorMessage, int... actionResBtn) {
    }

    @Override
    public void showProgress() {
        progressBarCircle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarCircle.setVisibility(View.GONE);
    }

    @Override
    public void exit() {
        setResult(Activity.RESULT_OK);
        // The result is set at once, but finish runs 300 ms later on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 300);
    }
}

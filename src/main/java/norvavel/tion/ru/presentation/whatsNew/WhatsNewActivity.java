/*
 * Shows the what's-new pages in a ViewPager with a dot indicator and a skip and a start button,
 * and passes page changes and button clicks to WhatsNewPresenter. The inject method opens a
 * tutorial scope under the app scope, where the presenter is bound as a singleton. closeScope
 * later releases that scope. The presenter drives the screen through initAdapter and the two
 * visibility methods. It finishes by routing to the main screen, which createIntentTransition
 * turns into an Intent.
 */
package norvavel.tion.ru.presentation.whatsNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.presentation.whatsNew.adapter.WhatsNewViewPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import me.relex.circleindicator.CircleIndicator;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class WhatsNewActivity extends BaseActivity implements IWhatsNewView {
    // version of the what's new screens, saved once the user has gone through them
    public static final int WHATS_NEW_VERSION = 4;

    @Inject
    Provider<WhatsNewPresenter> presenterProvider;

    @InjectPresenter
    WhatsNewPresenter presenter;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.btn_skip)
    Button skipBtn;
    @BindView(R.id.btn_start)
    Button startBtn;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private WhatsNewViewPagerAdapter adapter;

    /**
     * Each page selection makes the presenter toggle the buttons and tells the adapter which page
     * is now shown.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            presenter.updateButtons(position);
            adapter.itemSelected(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Skip and start both end the flow the same way: the version is saved and the router moves on.
     */
    @OnClick(R.id.btn_skip)
    public void onSkipBtnClicked() {
        presenter.completeWhatsNew();
    }

    @OnClick(R.id.btn_start)
    public void onStartBtnClicked() {
        presenter.completeWhatsNew();
    }

    @ProvidePresenter
    WhatsNewPresenter createPresenter() {
        // The provider comes from the tutorial scope, where the presenter is a singleton, so
        // repeated calls return the same instance.
        return presenterProvider.get();
    }

    @Override
    protected void closeScope() {
        // Closes the scope that inject opened, dropping its singleton presenter.
        Toothpick.closeScope("TUTORIAL_SCOPE");
    }

    @Override
    protected Intent createIntentTransition(String screenKey, Object data) {
        switch (screenKey) {
            case "MAIN_NAVIGATION_SCREEN":
                // Clearing the task makes the main screen the only one on the back stack, so Back
                // cannot return here.
                return new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            default:
                // Any other screen key gives no Intent from this activity.
                return null;
        }
    }

    @Override
    public void initAdapter() {
        // Uses the bound viewPager and indicator, so this must run after ButterKnife.bind in
        // onCreate.
        adapter = new WhatsNewViewPagerAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side alive, so swiping does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        indicator.setViewPager(viewPager);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Opening the tutorial scope as a child of APP_SCOPE lets the presenter's Application and
        // Router dependencies resolve from the app scope.
        Scope tutorialScope = Toothpick.openScopes("APP_SCOPE", "TUTORIAL_SCOPE");

        tutorialScope.installModules(new Module() {
            {
                // Singleton within the tutorial scope, so the presenter provider gives one shared
                // instance until the scope closes.
                bind(WhatsNewPresenter.class).singletonInScope();
            }
        });

        Toothpick.inject(this, tutorialScope);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that inflating the layout uses it.
        setTheme(R.style.FullScreenDialogStyle);

        setContentView(R.layout.activity_whats_new);
        ButterKnife.bind(this);
    }

    @Override
    public void setVisibilitySkipBtn(boolean visible) {
        // Fades from the current alpha, so a call arriving mid-fade replaces the running fade. The
        // button is clickable only while shown.
        skipBtn.setClickable(visible);
        skipBtn.animate().alpha(visible ? 1F : 0F).setDuration(350);
    }

    @Override
    public void setVisibilityStartBtn(boolean visible) {
        // Only showing moves the button from INVISIBLE to VISIBLE; hiding leaves it visible at
        // zero alpha and not clickable.
        if (visible && startBtn.getVisibility() == View.INVISIBLE) startBtn.setVisibility(View.VISIBLE);

        startBtn.setClickable(visible);
        startBtn.animate().alpha(visible ? 1F : 0F).setDuration(350);
    }
}

/*
 * Hosts the tutorial pager with its skip and start buttons, and passes page changes and button
 * taps to TutorialPresenter. inject opens TUTORIAL_SCOPE under APP_SCOPE and fills
 * presenterProvider, which createPresenter uses when Moxy needs the presenter; closeScope releases
 * that scope. The presenter calls initAdapter on first attach, which builds the pager and
 * registers the page listener. Each page selection asks the presenter which button to show, and a
 * tap on either button ends the tutorial through the router, whose screen name
 * createIntentTransition turns into an Intent.
 */
package norvavel.tion.ru.presentation.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.presentation.tutorial.adapter.TutorialViewPagerAdapter;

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

public class TutorialActivity extends BaseActivity implements ITutorialView {

    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.btn_skip)
    Button skipBtn;
    @BindView(R.id.btn_start)
    Button startBtn;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @InjectPresenter
    TutorialPresenter presenter;

    @Inject
    Provider<TutorialPresenter> presenterProvider;

    private TutorialViewPagerAdapter pagerAdapter;

    @ProvidePresenter
    TutorialPresenter createPresenter() {
        return presenterProvider.get();
    }

    /**
     * pagerAdapter is assigned in initAdapter before this listener is registered, and initAdapter
     * runs only at the presenter's request, so both presenter and pagerAdapter are set when a page
     * is selected.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            presenter.setupPageButtons(position);
            pagerAdapter.itemSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    @Override
    protected void closeScope() {
        Toothpick.closeScope("TUTORIAL_SCOPE");
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        Scope scope = Toothpick.openScopes("APP_SCOPE", "TUTORIAL_SCOPE");

        scope.installModules(new Module() {{
            // singletonInScope makes every presenterProvider.get() within TUTORIAL_SCOPE return
            // one instance, which is released when closeScope closes the scope.
            bind(TutorialPresenter.class).singletonInScope();
        }});

        Toothpick.inject(this, scope);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
    }

    @Override
    public void initAdapter() {
        pagerAdapter = new TutorialViewPagerAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so their fragments are not
        // recreated while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        indicator.setViewPager(viewPager);
    }

    @OnClick(R.id.btn_skip)
    public void onSkipBtnClicked() {
        presenter.finishTutorial();
    }

    @OnClick(R.id.btn_start)
    public void onStartBtnClicked() {
        presenter.finishTutorial();
    }

    @Override
    public void setVisibilitySkipBtn(boolean is_visible) {
        // Fades from the current alpha, so a call during a running fade replaces it. The button
        // is clickable only while shown.
        skipBtn.setClickable(is_visible);
        skipBtn.animate().alpha(is_visible ? 1f : 0f).setDuration(350);
    }

    @Override
    public void setVisibilityStartBtn(boolean is_visible) {
        // Visibility is raised only from INVISIBLE, so the fade-in can be seen. Hiding never
        // resets it and relies on alpha 0 and setClickable(false).
        if (is_visible && startBtn.getVisibility() == View.INVISIBLE) {
            startBtn.setVisibility(View.VISIBLE);
        }

        startBtn.setClickable(is_visible);
        startBtn.animate().alpha(is_visible ? 1f : 0f).setDuration(350);
    }

    @Override
    protected Intent createIntentTransition(String screenName, Object data) {
        switch (screenName) {
            case "MAIN_NAVIGATION_SCREEN": {
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the task, so pressing back on the main
                // screen does not return to the tutorial. Any other screen name falls through to
                // null.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                return intent;
            }
        }

        return null;
    }
}

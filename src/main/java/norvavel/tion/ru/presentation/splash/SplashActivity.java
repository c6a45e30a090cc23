/*
 * Splash screen that shows a progress bar, opens links in a Custom Tab, shows the terms-of-use
 * dialog and maps navigation keys to the next activity, while SplashPresenter decides what
 * happens. inject opens the splash scope under the app scope and binds SplashPresenter as a scope
 * singleton and this activity as Context before injecting fields. The presenter is then obtained
 * through presenterProvider. Each resume posts a one-second delayed hand-off of the launch
 * intent's extras to the presenter, and each pause cancels it. Acting on the terms dialog triggers
 * the same hand-off at once.
 */
package norvavel.tion.ru.presentation.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.RateAppStatisticRepository;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.presentation.termsOfUse.TermsOfUseDialogFragment;
import norvavel.tion.ru.presentation.tutorial.TutorialActivity;
import norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity;
import norvavel.tion.ru.utils.RateAppStatisticManager;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class SplashActivity extends BaseActivity implements ISplashView {

    @BindView(R.id.progress_view_splash)
    ProgressBar progressView;

    @Inject
    Provider<SplashPresenter> presenterProvider;

    @InjectPresenter
    SplashPresenter presenter;

    private final Handler handler = new Handler();

    /**
     * Held in a field so onPause removes the exact Runnable instance that onResume posted.
     */
    private final Runnable passIntentExtrasRunnable = this::passIntentExtras;

    private void passIntentExtras() {
        // Extras may be null when the intent carries none; handleIntentExtras checks for null
        // before reading them.
        presenter.handleIntentExtras(getIntent().getExtras());
    }

    /**
     * Called from onCreate only on a fresh start, so a recreated activity is not counted again.
     */
    private void countAppStart() {
        RateAppStatisticManager rateAppStatisticManager = new RateAppStatisticManager(this);

        // First-install launches and post-update launches are counted in separate counters.
        if (rateAppStatisticManager.isFirstInstall()) {
            RateAppStatisticRepository.increaseFromInstallAppStartCounter(this);
        } else {
            RateAppStatisticRepository.increaseFromUpdateAppStartCounter(this);
        }
    }

    @Override
    protected void closeScope() {
        Toothpick.closeScope("SPLASH_SCOPE");
    }

    @Override
    protected Intent createIntentTransition(String screenKey, Object data) {

        // The keys match the ones SplashPresenter passes to router.replaceScreen.
        switch (screenKey) {
            case "MAIN_NAVIGATION_SCREEN": {

                Intent intent = new Intent(this, MainActivity.class);
                // Clearing the task makes the main screen the new root, so pressing back there
                // does not return to the splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }

            case "TUTORIAL": {

                return new Intent(this, TutorialActivity.class);
            }

            case "WHATS_NEW": {

                return new Intent(this, WhatsNewActivity.class);
            }
        }

        // Any other key yields null.
        return null;
    }

    @ProvidePresenter
    SplashPresenter providePresenter() {
        // Each get resolves from the scope. Because SplashPresenter is bound with singletonInScope
        // in SPLASH_SCOPE, repeated calls return one instance while that scope is open.
        return presenterProvider.get();
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {

        // Opens APP_SCOPE and then SPLASH_SCOPE as its child; closeScope closes only the child.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "SPLASH_SCOPE");
        scope.installModules(new Module() {{
            bind(SplashPresenter.class).singletonInScope();
            // Binding Context to this activity lets objects resolved from this scope, such as
            // SplashInteractor, receive the activity as their Context.
            bind(Context.class).toInstance(SplashActivity.this);
        }});
        Toothpick.inject(this, scope);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            countAppStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume waits 1000 ms before passing the extras. The presenter's flags stop a
        // second URL open and stop a second config wait while one is running.
        handler.postDelayed(passIntentExtrasRunnable, 1000L);
    }

    @Override
    protected void onPause() {
        // Removing the callback drops a pending hand-off if the screen is left within that second.
        handler.removeCallbacks(passIntentExtrasRunnable);
        super.onPause();
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTermsOfUseDialog(boolean isUpdatedMode, int version) {

        // The tag lookup prevents a second dialog when one with that tag is already present.
        if (getSupportFragmentManager().findFragmentByTag("TermsOfUseDialogFragment") == null) {
            TermsOfUseDialogFragment dialogFragment = TermsOfUseDialogFragment.newInstance(isUpdatedMode, version);
            if (getFragmentManager() == null) return;
            dialogFragment.show(getSupportFragmentManager().beginTransaction(), "TermsOfUseDialogFragment");
            // navigateNext clears configAwaitStarted before the dialog is shown, so this call
            // starts a new config wait and then a fresh terms check.
            dialogFragment.setActionListener(this::passIntentExtras);
        }
    }

    @Override
    public void transitionToUrl(String url) {
        // The Custom Tab uses the app colours, shows the page title and uses a right-arrow bitmap
        // as its close button.
        Uri uriUrl = Uri.parse(url);

        Drawable arrowRight = ContextCompat.getDrawable(this, R.drawable.arrow_right_blue);
        Bitmap arrowRightBitmap = Utils.getBitmapFromDrawable(arrowRight);

        CustomTabsIntent customTabs =
                new CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        .setShowTitle(true)
                        .setCloseButtonIcon(arrowRightBitmap)
                        .build();

        customTabs.launchUrl(this, uriUrl);
    }

    @Override
    public void showError(int message, int... code) {
    }

    @Override
    public void showError(String message, int... code) {
    }
}

/*
 * Decides where the app goes after the splash screen. On first attach it looks up a default device
 * on a single background thread and starts the interactor. Once the activity passes in the launch
 * extras, it opens a click_url at most once and polls every 500 ms until the remote config is
 * fetched or more than 10 re-checks have passed. It then shows the terms-of-use dialog when no
 * version is accepted or the remote version is newer; otherwise it replaces the splash with the
 * next screen, the tutorial first if not yet watched.
 */
package norvavel.tion.ru.presentation.splash;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

import timber.log.Timber;

@InjectViewState
public class SplashPresenter extends MvpPresenter<ISplashView> implements BackButtonListener {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Router router;
    private final Application application;
    private final SplashInteractor interactor;

    private boolean urlHandled;
    /**
     * Keeps resumes from starting more than one wait for the remote config at a time.
     */
    private boolean configAwaitStarted;
    /**
     * Counts re-checks across all waits and is only ever incremented. A wait started after the
     * terms dialog therefore continues from the count already reached.
     */
    private int configFetchAttempts = 0;

    @Inject
    SplashPresenter(Router router, Application application,
                    SplashInteractor interactor) {
        this.router = router;
        this.application = application;
        this.interactor = interactor;
    }

    private boolean shouldShowWhatsNew() {
        return false;
    }

    private void navigateToWhatsNew() {
        router.replaceScreen("WHATS_NEW");
    }

    private void navigateToMain() {
        router.replaceScreen("MAIN_NAVIGATION_SCREEN");
    }

    private void navigateToTutorial() {
        router.replaceScreen("TUTORIAL");
    }

    private boolean showTermsOfUseIfNeeded() {

        // The cast to int keeps the low 32 bits of the remote long value.
        int actualVer = (int) RemoteConfigService.getConfig().getLong("term_of_use_version");
        int acceptedVer = PreferencesTion.takeTermsOfUseVersion(application);
        Timber.tag("REMOTE_CONFIG_TAG").d("actual ver = " + actualVer + "\naccepted ver = " + acceptedVer);

        boolean showTermsOfUse, updatedMode;

        // A stored version of 0 means no terms have been accepted. For example, accepted 0 and
        // actual 3 shows the first-time dialog; accepted 2 and actual 3 shows updated mode;
        // accepted 3 or 4 with actual 3 shows nothing.
        showTermsOfUse = acceptedVer == 0
                || actualVer > acceptedVer;

        updatedMode = showTermsOfUse && acceptedVer != 0;

        if (showTermsOfUse) {
            getViewState().showTermsOfUseDialog(updatedMode, actualVer);
            return true;
        }

        return false;
    }

    private void navigateNext() {
        // Cleared first so that, when the terms dialog is shown instead, the next
        // handleIntentExtras can start a new wait.
        configAwaitStarted = false;
        if (!showTermsOfUseIfNeeded()) {

            // An unwatched tutorial takes priority over the other screens.
            if (!PreferencesTion.isTutorialWatched(application)) {
                navigateToTutorial();
            } else if (shouldShowWhatsNew()) {
                navigateToWhatsNew();
            } else {
                navigateToMain();
            }
        }
    }

    private void loadDefaultDevice() {
        interactor.getDeviceByType(DeviceType.BR_3S);
    }

    /**
     * Waits until {@link RemoteConfigService#isConfigurationFetched} returns true,
     * checking every 500ms.
     */
    private void awaitRemoteConfig() {

        // Trace with an unfetched config: checks run at 0, 500 and so on up to 5000 ms, each
        // raising the count. The check at 5500 ms sees 11 and navigates 250 ms later.
        if (configFetchAttempts > 10 || RemoteConfigService.isConfigurationFetched()) {
            // After more than 10 attempts, go on anyway.
            new Handler().postDelayed(this::navigateNext, 250L);
        } else {
            // Posts to the main looper, so each later check runs on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(this::awaitRemoteConfig, 500L);
            configFetchAttempts++;
        }
    }

    void handleIntentExtras(Bundle extras) {

        // A URL is opened at most once per presenter, even though extras are passed on every
        // resume and again after the terms dialog.
        if (extras != null
                && (extras.get("click_url") != null)
                && !urlHandled) {
            urlHandled = true;
            getViewState().transitionToUrl((String) extras.get("click_url"));
        }

        // Keeps overlapping hand-offs to one polling chain until navigateNext clears the flag.
        if (!configAwaitStarted) {
            configAwaitStarted = true;
            awaitRemoteConfig();
        }
    }

    @Override
    public boolean onBackPressed() {

        router.exit();
        // Returns false after asking the router to exit.
        return false;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The device lookup runs on the executor's thread, while the interactor start runs on the
        // calling thread.
        executor.execute(this::loadDefaultDevice);
        interactor.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) executor).shutdown();
    }
}

/*
 * Drives the tutorial screen through its view state. On first attach it asks the view to build the
 * pager, and on each page selection it chooses which button to show. finishTutorial records that
 * the tutorial was watched, stores the current WhatsNewActivity version and replaces the
 * navigation root with the main screen.
 */
package norvavel.tion.ru.presentation.tutorial;

import android.app.Application;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class TutorialPresenter extends MvpPresenter<ITutorialView> {

    private final Application application;
    private final Router router;

    @Inject
    TutorialPresenter(Application application, Router router) {
        this.application = application;
        this.router = router;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().initAdapter();
    }

    void setupPageButtons(int pos) {
        // Page 3 shows the start button instead of the skip button
        if (pos != 3) {
            getViewState().setVisibilitySkipBtn(true);
            getViewState().setVisibilityStartBtn(false);
        } else {
            getViewState().setVisibilitySkipBtn(false);
            getViewState().setVisibilityStartBtn(true);
        }
    }

    void finishTutorial() {
        PreferencesTion.saveTutorialWatchedFlag(application, true);
        PreferencesTion.saveWhatsNewVersion(application, WhatsNewActivity.WHATS_NEW_VERSION);
        router.newRootScreen("MAIN_NAVIGATION_SCREEN");
    }
}

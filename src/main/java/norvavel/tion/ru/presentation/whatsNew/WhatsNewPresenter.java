/*
 * Holds the what's-new screen logic. On first view attach it requests adapter setup, and on each
 * page change it toggles the buttons. On skip or start it stores the what's-new version and
 * replaces the screen with main navigation. View calls go through getViewState, so they are also
 * recorded for views attached later.
 */
package norvavel.tion.ru.presentation.whatsNew;

import android.app.Application;

import norvavel.tion.ru.data.repository.PreferencesTion;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class WhatsNewPresenter extends MvpPresenter<IWhatsNewView> {
    private final Application application;
    private final Router router;

    @Inject
    WhatsNewPresenter(Application application, Router router) {
        this.application = application;
        this.router = router;
    }

    void updateButtons(int position) {
        // The first page shows start and hides skip; any other page, for example position 2, shows
        // skip and hides start.
        if (position == 0) {
            getViewState().setVisibilitySkipBtn(false);
            getViewState().setVisibilityStartBtn(true);
        } else {
            getViewState().setVisibilitySkipBtn(true);
            getViewState().setVisibilityStartBtn(false);
        }
    }

    void completeWhatsNew() {
        // The version is saved before navigating, so it is already stored once the main screen
        // replaces this one.
        PreferencesTion.saveWhatsNewVersion(application, WhatsNewActivity.WHATS_NEW_VERSION);
        router.replaceScreen("MAIN_NAVIGATION_SCREEN");
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter, so the adapter is requested once and later views receive it by
        // replay.
        getViewState().initAdapter();
    }
}

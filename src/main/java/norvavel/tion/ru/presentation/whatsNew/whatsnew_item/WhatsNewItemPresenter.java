/*
 * Fills a what's-new page when its first view attaches. The position set by the fragment is used
 * only as the switch value, and every position gets the same icon and texts.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import norvavel.tion.ru.R;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class WhatsNewItemPresenter extends MvpPresenter<IWhatsNewItemView> {

    private WhatsNewItemFragment.WhatsNewPosition tutorialPosition;

    @Inject
    public WhatsNewItemPresenter() {
    }

    private void init() {
        // tutorialPosition must already be set, because a switch on a null value throws
        // NullPointerException.
        switch (tutorialPosition) {
            default:
                // These calls go to the view state, so they are queued for any view that attaches
                // later.
                getViewState().fillIcon(R.drawable.img_what_new);
                getViewState().fillTitle(R.string.whats_new_title);
                getViewState().fillDescription(R.string.whats_new_description);
                getViewState().showDetailText(R.string.whats_new_detail);
                break;
        }
    }

    /**
     * Runs once, when the first view attaches. Views that attach after that receive the queued
     * fill calls instead.
     */
    @Override protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        init();
    }

    public void setTutorialPosition(WhatsNewItemFragment.WhatsNewPosition tutorialPosition) {
        this.tutorialPosition = tutorialPosition;
    }
}

/*
 * Picks which FAQ page to show from the type given at construction and sends its image, title,
 * description and button label to the view state. The work starts in onFirstViewAttach, so it runs
 * once per presenter, and later views receive the page by replay. A click on the accept button
 * becomes showFaqCloseButtonClicked.
 */
package norvavel.tion.ru.presentation.faq.purifier;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.PurifierFaqType;

import moxy.MvpPresenter;

public class PurifierFaqPresenter extends MvpPresenter<IPurifierFaqView> {

    private PurifierFaqType faqType;

    PurifierFaqPresenter(PurifierFaqType faqType) {
        this.faqType = faqType;
    }

    private void showChildBlockFaq() {
        showFaq(R.drawable.img_faq_child_block,
                R.string.child_block,
                R.string.description_faq_purifier_child_block);
    }

    private void showFaqForType() {

        // A null faqType throws here. A value matching none of the five cases sends nothing,
        // leaving the dialog's views as the layout set them.
        switch (faqType) {
            case FILTER:
                showFilterFaq();
                break;
            case MODE:
                showWorkModeFaq();
                break;
            case CHILD_BLOCK:
                showChildBlockFaq();
                break;
            case LIGHTS_SOUND:
                showLightsAndSoundFaq();
                break;
            case TIMER:
                showTimerFaq();
                break;
        }
    }

    /**
     * All four calls go through the view state, so they are queued even before a view exists; the
     * button label is always faq_accept_btn.
     */
    private void showFaq(int imageResId, int title, int descriptionString) {
        getViewState().showFaqImage(imageResId);
        getViewState().showFaqTitle(title);
        getViewState().showFaqDescription(descriptionString);
        getViewState().showFaqCloseButton(R.string.faq_accept_btn);
    }

    private void showFilterFaq() {
        showFaq(R.drawable.img_faq_filter,
                R.string.filters_resource,
                R.string.description_faq_purifier_filter);
    }

    private void showLightsAndSoundFaq() {
        showFaq(R.drawable.img_faq_light_sound,
                R.string.light_and_sounds,
                R.string.description_faq_purifier_light_sound);
    }

    private void showWorkModeFaq() {
        showFaq(R.drawable.img_faq_mode,
                R.string.work_mode,
                R.string.description_faq_purifier_mode);
    }

    private void showTimerFaq() {
        showFaq(R.drawable.faq_timers,
                R.string.shutdown_timer,
                R.string.description_faq_purifier_timer);
    }

    public void onAcceptButtonClicked() {
        // Routed through the view state rather than closing directly, so the command reaches every
        // attached view.
        getViewState().showFaqCloseButtonClicked();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs only for the presenter's first view, so the page commands are sent once; recreated
        // views receive them from the queue.
        showFaqForType();
    }
}

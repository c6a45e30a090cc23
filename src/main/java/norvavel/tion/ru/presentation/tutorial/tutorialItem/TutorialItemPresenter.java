/*
 * Chooses the title, description and icon resources for one tutorial page and sends them to the
 * view state once, on the first view attach. setTutorialPosition must be called before that
 * attach. The view state keeps the three fill commands and replays them to any view attached
 * later, so init does not need to run again.
 */
package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import norvavel.tion.ru.R;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class TutorialItemPresenter extends MvpPresenter<ITutorialItemView> {

    @Inject
    public TutorialItemPresenter() {
    }

    private TutorialItemFragment.TutorialPosition tutorialPosition;

    public void setTutorialPosition(TutorialItemFragment.TutorialPosition tutorialPosition) {
        this.tutorialPosition = tutorialPosition;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        init();
    }

    private void init() {
        int titleRes;
        int descriptionRes;
        int iconRes;

        // Only FIRST, SECOND and THIRD have their own resources; FOURTH and FIFTH both fall to the
        // default and take the fifth set.
        switch (tutorialPosition) {
            case FIRST: {
                titleRes = R.string.tutorial_title_1;
                descriptionRes = R.string.tutorial_description_1;
                iconRes = R.drawable.avd_anim_tutorial_1;
                break;
            }
            case SECOND: {
                titleRes = R.string.tutorial_title_2;
                descriptionRes = R.string.tutorial_description_2;
                iconRes = R.drawable.avd_anim_tutorial_2;
                break;
            }
            case THIRD: {
                titleRes = R.string.tutorial_title_3;
                descriptionRes = R.string.tutorial_description_3;
                iconRes = R.drawable.avd_anim_tutorial_3;
                break;
            }
            default: {
                titleRes = R.string.tutorial_title_5;
                descriptionRes = R.string.tutorial_description_5;
                iconRes = R.drawable.avd_anim_tutorial_5;
            }
        }

        // The calls go through the view state, so they are stored even when no view is attached
        // yet.
        getViewState().fillIcon(iconRes);
        getViewState().fillTitle(titleRes);
        getViewState().fillDescription(descriptionRes);
    }
}

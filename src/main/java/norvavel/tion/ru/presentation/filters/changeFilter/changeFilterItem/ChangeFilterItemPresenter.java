/*
 * Sends the title, description and icon resource ids of one filter-change page to its view once,
 * when the first view attaches. Views that attach later get these values replayed from the view
 * state.
 */
package norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem;

import norvavel.tion.ru.data.constants.filter.ChangeFilterPage;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class ChangeFilterItemPresenter extends MvpPresenter<IChangeFilterItemView> {

    private ChangeFilterPage page;

    ChangeFilterItemPresenter(ChangeFilterPage filterPage) {
        page = filterPage;
    }

    private void showPage() {
        // page must not be null here; it comes from the fragment's arguments.
        int titleId = page.getTitleId();
        int descriptionId = page.getDescriptionId();
        int iconId = page.getImageId();
        getViewState().fillTitle(titleId);
        getViewState().fillDescription(descriptionId);
        getViewState().fillIcon(iconId);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        showPage();
    }
}

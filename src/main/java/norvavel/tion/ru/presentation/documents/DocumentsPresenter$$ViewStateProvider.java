/*
 * Gives Moxy the view state for DocumentsPresenter, a new IDocumentsView$$State on each call.
 */
package norvavel.tion.ru.presentation.documents;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DocumentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IDocumentsView$$State();
    }
}

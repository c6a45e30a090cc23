/*
 * Lists what DocumentsPresenter can ask the screen to do. Both methods run once, and a call made
 * with no view attached is delivered on the next attach.
 */
package norvavel.tion.ru.presentation.documents;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IDocumentsView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void transitionToUrl(String url);
    @OneExecution
    void showTermsOfUseDenyAlert();
}

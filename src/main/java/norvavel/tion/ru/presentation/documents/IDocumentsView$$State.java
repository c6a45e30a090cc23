/*
 * Stands between DocumentsPresenter and the attached views. Each view method wraps the call in a
 * command, queues it and forwards it to every attached view. Both commands use the one-execution
 * strategy. A call made with no view attached stays queued and replays once on the next attach,
 * and never again.
 */
package norvavel.tion.ru.presentation.documents;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// DO NOT MODIFY. THIS CLASS IS GENERATED
public class IDocumentsView$$State extends MvpViewState<IDocumentsView> implements IDocumentsView {

    @Override
    public void showTermsOfUseDenyAlert() {
        ShowTermsOfUseDenyAlertCommand showTermsOfUseDenyAlertCommand
                = new ShowTermsOfUseDenyAlertCommand();
        // Queued before the view check, so the command is kept even when no view is attached.
        viewCommands.beforeApply(showTermsOfUseDenyAlertCommand);

        if (hasNotView()) {
            return;
        }

        for (IDocumentsView view : views) {
            view.showTermsOfUseDenyAlert();
        }

        // Under the one-execution strategy this removes the command, so views attached later do
        // not receive it again.
        viewCommands.afterApply(showTermsOfUseDenyAlertCommand);
    }

    @Override
    public void transitionToUrl(String url) {
        TransitionToUrlCommand transitionToUrlCommand
                = new TransitionToUrlCommand(url);
        viewCommands.beforeApply(transitionToUrlCommand);

        if (hasNotView()) {
            return;
        }

        for (IDocumentsView view : views) {
            view.transitionToUrl(url);
        }

        viewCommands.afterApply(transitionToUrlCommand);
    }

    public class ShowTermsOfUseDenyAlertCommand extends ViewCommand<IDocumentsView> {
        ShowTermsOfUseDenyAlertCommand() {
            super("showTermsOfUseDenyAlert", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IDocumentsView mvpView) {
            mvpView.showTermsOfUseDenyAlert();
        }
    }

    public class TransitionToUrlCommand extends ViewCommand<IDocumentsView> {
        /**
         * Stored so a replay to a later view opens the same URL.
         */
        public final String url;

        TransitionToUrlCommand(String url) {
            super("transitionToUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IDocumentsView mvpView) {
            mvpView.transitionToUrl(url);
        }
    }
}

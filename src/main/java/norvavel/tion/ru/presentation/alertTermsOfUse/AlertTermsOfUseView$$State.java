/*
 * Stands between AlertTermsOfUsePresenter and its attached views. Each view method wraps the call
 * in a command, records it with viewCommands, forwards it to every attached view, then marks it
 * applied. Both commands use OneExecutionStateStrategy, so a command issued while no view is
 * attached is kept, replayed once on the next attach, then dropped.
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AlertTermsOfUseView$$State extends MvpViewState<AlertTermsOfUseView> implements AlertTermsOfUseView {

    @Override
    public void hideDialog() {
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        viewCommands.beforeApply(hideDialogCommand);

        // With no view attached the method returns after beforeApply, so afterApply never runs and
        // the command stays queued for the next view.
        if (hasNotView()) return;

        for(AlertTermsOfUseView v: views) {
            v.hideDialog();
        }

        viewCommands.afterApply(hideDialogCommand);
    }

    @Override
    public void showSplashScreen() {
        ShowSplashScreenCommand showSplashScreenCommand = new ShowSplashScreenCommand();
        viewCommands.beforeApply(showSplashScreenCommand);

        if (hasNotView()) return;

        for(AlertTermsOfUseView v: views) {
            v.showSplashScreen();
        }

        viewCommands.afterApply(showSplashScreenCommand);
    }

    public class HideDialogCommand extends ViewCommand<AlertTermsOfUseView> {
        HideDialogCommand() {
            super("hideDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlertTermsOfUseView mvpView) {
            mvpView.hideDialog();
        }
    }

    public class ShowSplashScreenCommand extends ViewCommand<AlertTermsOfUseView> {
        ShowSplashScreenCommand() {
            super("showSplashScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlertTermsOfUseView mvpView) {
            mvpView.showSplashScreen();
        }
    }
}

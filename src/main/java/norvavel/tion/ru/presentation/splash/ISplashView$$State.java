/*
 * Records every call made on the splash view as a command object and forwards it to each attached
 * view. Each method builds its command and hands it to viewCommands.beforeApply so the command's
 * strategy can store it. It returns early when no view is attached; otherwise it calls the same
 * method on every view in views and then calls afterApply. Each command class pairs a method tag
 * with a strategy: hideProgress uses AddToEndStrategy and all the others use
 * OneExecutionStateStrategy. Each apply replays the stored arguments on the given view, which is
 * how a view attached later receives what its strategy kept.
 */
package norvavel.tion.ru.presentation.splash;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ISplashView$$State extends MvpViewState<norvavel.tion.ru.presentation.splash.ISplashView> implements norvavel.tion.ru.presentation.splash.ISplashView {

    @Override
    public void hideProgress() {
        ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> command = new HideProgressCommand();
        // beforeApply runs before the view check, so the command is recorded by its strategy even
        // while no view is attached.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and afterApply is skipped. The command stays
        // queued, so a one-execution command is delivered once a view attaches.
        if (hasNotView()) return;
        for (ISplashView view : views) {
            view.hideProgress();
        }

        // afterApply lets the strategy react to the executed command. For
        // OneExecutionStateStrategy this removes it, so it is not replayed on the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(@StringRes int message, @NonNull int... code) {
        // The varargs array is stored by reference in the command, so it is the same array that is
        // replayed later.
        ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> command = new ShowErrorCommand(message, code);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ISplashView view : views) {
            view.showError(message, code);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ISplashView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTermsOfUseDialog(boolean isUpdatedMode, int version) {
        // Both arguments go into the command so a view attached later shows the dialog with the
        // same mode and version.
        ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> command = new ShowTermsOfUseDialogCommand(isUpdatedMode, version);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ISplashView view : views) {
            view.showTermsOfUseDialog(isUpdatedMode, version);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void transitionToUrl(String url) {
        ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> command = new TransitionToUrlCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ISplashView view : views) {
            view.transitionToUrl(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message, @NonNull int... code) {
        // The String overload gets its own class, ShowError1Command, because a second class named
        // ShowErrorCommand could not coexist with the int overload's. Both still register under
        // the tag showError.
        ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> command = new ShowError1Command(message, code);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ISplashView view : views) {
            view.showError(message, code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows progress only once per call; a view that attaches later does not get it replayed again
     * after execution.
     */
    public class ShowProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@androidx.annotation.NonNull norvavel.tion.ru.presentation.splash.ISplashView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Holds the text message and codes for the String overload of showError.
     */
    public class ShowError1Command extends ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> {
        public final String error;
        public final int[] code;

        ShowError1Command(String error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(@androidx.annotation.NonNull norvavel.tion.ru.presentation.splash.ISplashView mvpView) {
            mvpView.showError(error, code);
        }
    }

    /**
     * Holds the string resource id and codes for the int overload of showError.
     */
    public class ShowErrorCommand extends ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> {
        public final int error;
        public final int[] code;

        ShowErrorCommand(int error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(@androidx.annotation.NonNull norvavel.tion.ru.presentation.splash.ISplashView mvpView) {
            mvpView.showError(error, code);
        }
    }

    /**
     * Unlike the other commands, it uses AddToEndStrategy, so it stays in the queue and is
     * replayed on each later attach rather than once.
     */
    public class HideProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(@androidx.annotation.NonNull norvavel.tion.ru.presentation.splash.ISplashView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowTermsOfUseDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> {
        public final boolean isUpdatedMode;
        public final int version;

        ShowTermsOfUseDialogCommand(boolean isUpdatedMode, int version) {
            super("showTermsOfUseDialog", OneExecutionStateStrategy.class);
            this.isUpdatedMode = isUpdatedMode;
            this.version = version;
        }

        @Override
        public void apply(@androidx.annotation.NonNull norvavel.tion.ru.presentation.splash.ISplashView mvpView) {
            mvpView.showTermsOfUseDialog(isUpdatedMode, version);
        }
    }

    /**
     * Keeps the URL so a view attached after the call still opens it, once.
     */
    public class TransitionToUrlCommand extends ViewCommand<norvavel.tion.ru.presentation.splash.ISplashView> {
        public final String url;

        TransitionToUrlCommand(String url) {
            super("transitionToUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(@androidx.annotation.NonNull norvavel.tion.ru.presentation.splash.ISplashView mvpView) {
            mvpView.transitionToUrl(url);
        }
    }
}

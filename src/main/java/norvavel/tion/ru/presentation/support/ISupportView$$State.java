/*
 * Records each call the presenter makes on the support screen's view as a command object and
 * forwards it to every attached view, so that a view attaching later can be brought back up to
 * date. Each public method builds its command and passes it to viewCommands.beforeApply so the
 * command's strategy can update the queue. It then returns early if no view is attached; otherwise
 * it calls the same method on every view and lets afterApply finish the strategy. The nested
 * commands hold the arguments and a strategy: one-shot actions leave the queue once delivered,
 * visibility and mode flags keep only their newest value, and the rest pile up.
 */
package norvavel.tion.ru.presentation.support;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every override follows the same fixed order of build, beforeApply, view check, dispatch and
 * afterApply. views is the set of views currently attached through MvpViewState, and viewCommands
 * is the queue replayed to a view when it attaches.
 */
public class ISupportView$$State extends MvpViewState<norvavel.tion.ru.presentation.support.ISupportView> implements norvavel.tion.ru.presentation.support.ISupportView {
    @Override
    public void fillCurrentLanguage(String language) {
        norvavel.tion.ru.presentation.support.ISupportView$$State.FillCurrentLanguageCommand fillCurrentLanguageCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.FillCurrentLanguageCommand(language);
        // beforeApply runs before the view check so the queue changes even when nothing is
        // attached. A command recorded here is what a view receives when it attaches later.
        viewCommands.beforeApply(fillCurrentLanguageCommand);

        // With no view attached, the call ends here and afterApply is skipped. The command stays
        // queued, so a one-execution command is still delivered once, on the next attach.
        if (hasNotView()) return;

        // Each attached view gets the same argument, so with two views attached
        // fillCurrentLanguage runs twice with one string.
        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.fillCurrentLanguage(language);
        }

        // This command uses AddToEndStrategy, whose afterApply removes nothing. Calling with two
        // languages in a row therefore leaves both queued, and both are replayed in that order on
        // attach.
        viewCommands.afterApply(fillCurrentLanguageCommand);
    }

    @Override
    public void hideProgress() {
        // Also AddToEndStrategy: three calls leave three hide commands in the queue, and a newly
        // attached view receives all three.
        norvavel.tion.ru.presentation.support.ISupportView$$State.HideProgressCommand hideProgressCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void openAboutAppScreen() {
        // One execution: if no view is attached, this navigation waits in the queue and runs once
        // on the next attach, then afterApply removes it.
        norvavel.tion.ru.presentation.support.ISupportView$$State.OpenAboutAppScreenCommand openAboutAppScreenCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.OpenAboutAppScreenCommand();
        viewCommands.beforeApply(openAboutAppScreenCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.openAboutAppScreen();
        }

        viewCommands.afterApply(openAboutAppScreenCommand);
    }

    @Override
    public void openAskPhoneDialog() {
        // One execution, like the other open and navigation actions, so a reattached view does not
        // reopen the dialog once it has been delivered.
        norvavel.tion.ru.presentation.support.ISupportView$$State.OpenAskPhoneDialogCommand openAskPhoneDialogCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.OpenAskPhoneDialogCommand();
        viewCommands.beforeApply(openAskPhoneDialogCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.openAskPhoneDialog();
        }

        viewCommands.afterApply(openAskPhoneDialogCommand);
    }

    @Override
    public void openBetaTestScreen() {
        // Same one-shot flow as openAboutAppScreen: the command is delivered once and then
        // removed.
        norvavel.tion.ru.presentation.support.ISupportView$$State.OpenBetaTestScreenCommand openBetaTestScreenCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.OpenBetaTestScreenCommand();
        viewCommands.beforeApply(openBetaTestScreenCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.openBetaTestScreen();
        }

        viewCommands.afterApply(openBetaTestScreenCommand);
    }

    @Override
    public void openEmailClient(String phone) {
        // phone may be null according to the interface, and it is forwarded and stored unchanged.
        norvavel.tion.ru.presentation.support.ISupportView$$State.OpenEmailClientCommand openEmailClientCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.OpenEmailClientCommand(phone);
        viewCommands.beforeApply(openEmailClientCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.openEmailClient(phone);
        }

        viewCommands.afterApply(openEmailClientCommand);
    }

    @Override
    public void rateThisApp() {
        // One execution, so each call is delivered once and is not replayed on later attaches.
        norvavel.tion.ru.presentation.support.ISupportView$$State.RateThisAppCommand rateThisAppCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.RateThisAppCommand();
        viewCommands.beforeApply(rateThisAppCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.rateThisApp();
        }

        viewCommands.afterApply(rateThisAppCommand);
    }

    @Override
    public void restartAppWithNewLocale() {
        // One execution: the restart request is delivered to a view once, not on every reattach.
        norvavel.tion.ru.presentation.support.ISupportView$$State.RestartAppWithNewLocaleCommand restartAppWithNewLocaleCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.RestartAppWithNewLocaleCommand();
        viewCommands.beforeApply(restartAppWithNewLocaleCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.restartAppWithNewLocale();
        }

        viewCommands.afterApply(restartAppWithNewLocaleCommand);
    }

    @Override
    public void setCallChargeText(int text) {
        // text is a string resource id per the interface. The command uses AddToEndStrategy, so
        // every id set so far is replayed in call order, and the last one applied wins on screen.
        norvavel.tion.ru.presentation.support.ISupportView$$State.SetCallChargeTextCommand setCallChargeTextCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.SetCallChargeTextCommand(text);
        viewCommands.beforeApply(setCallChargeTextCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.setCallChargeText(text);
        }

        viewCommands.afterApply(setCallChargeTextCommand);
    }

    @Override
    public void setDisconnectionMode(boolean isChecked) {
        // AddToEndSingleStrategy removes any earlier setDisconnectionMode command before
        // appending, so the queue holds at most one of them.
        norvavel.tion.ru.presentation.support.ISupportView$$State.SetDisconnectionModeCommand setDisconnectionModeCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.SetDisconnectionModeCommand(isChecked);
        viewCommands.beforeApply(setDisconnectionModeCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.setDisconnectionMode(isChecked);
        }

        viewCommands.afterApply(setDisconnectionModeCommand);
    }

    @Override
    public void showBetaTest(boolean visible) {
        // AddToEndSingleStrategy: showBetaTest(true) followed by showBetaTest(false) leaves only
        // the false command queued for replay.
        norvavel.tion.ru.presentation.support.ISupportView$$State.ShowBetaTestCommand showBetaTestCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.ShowBetaTestCommand(visible);
        viewCommands.beforeApply(showBetaTestCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.showBetaTest(visible);
        }

        viewCommands.afterApply(showBetaTestCommand);
    }

    @Override
    public void showCallService(boolean visible) {
        // Same single-latest rule, keyed by the "showCallService" tag, so only the newest
        // visibility value survives.
        norvavel.tion.ru.presentation.support.ISupportView$$State.ShowCallServiceCommand showCallServiceCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.ShowCallServiceCommand(visible);
        viewCommands.beforeApply(showCallServiceCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.showCallService(visible);
        }

        viewCommands.afterApply(showCallServiceCommand);
    }

    @Override
    public void showError(int error, int... code) {
        // code is the varargs array; a call with no codes passes an empty array. The array
        // reference is stored in the command as given.
        norvavel.tion.ru.presentation.support.ISupportView$$State.ShowErrorCommand showErrorCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.ShowErrorCommand(error, code);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showFaq(boolean visible) {
        // Keeps only the newest showFaq command in the queue, by the same single-latest rule as
        // the other visibility flags.
        norvavel.tion.ru.presentation.support.ISupportView$$State.ShowFaqCommand showFaqCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.ShowFaqCommand(visible);
        viewCommands.beforeApply(showFaqCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.showFaq(visible);
        }

        viewCommands.afterApply(showFaqCommand);
    }

    @Override
    public void showProgress() {
        // One execution, while hideProgress uses AddToEndStrategy. A reattached view therefore
        // replays queued hides but no show that was already delivered.
        norvavel.tion.ru.presentation.support.ISupportView$$State.ShowProgressCommand showProgressCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showSelectLanguageDialog(int selectedLanguageIndex) {
        // One execution, so the language dialog with this preselected index opens once and is not
        // reopened on reattach.
        norvavel.tion.ru.presentation.support.ISupportView$$State.ShowSelectLanguageDialogCommand showSelectLanguageDialogCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.ShowSelectLanguageDialogCommand(selectedLanguageIndex);
        viewCommands.beforeApply(showSelectLanguageDialogCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.showSelectLanguageDialog(selectedLanguageIndex);
        }

        viewCommands.afterApply(showSelectLanguageDialogCommand);
    }

    @Override
    public void transitionToUrl(String url) {
        // url is passed through unchanged, and the transition is delivered once.
        norvavel.tion.ru.presentation.support.ISupportView$$State.TransitionToUrlCommand transitionToUrlCommand = new norvavel.tion.ru.presentation.support.ISupportView$$State.TransitionToUrlCommand(url);
        viewCommands.beforeApply(transitionToUrlCommand);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.transitionToUrl(url);
        }

        viewCommands.afterApply(transitionToUrlCommand);
    }

    @Override
    public void showError(String error, int... code) {
        // This String overload has its own command class, ShowError1Command, but shares the
        // "showError" tag with the int overload.
        norvavel.tion.ru.presentation.support.ISupportView$$State.ShowError1Command showError1Command = new norvavel.tion.ru.presentation.support.ISupportView$$State.ShowError1Command(error, code);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.support.ISupportView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showError1Command);
    }


    /**
     * No arguments to hold; the command only replays the call.
     */
    public class ShowProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        ShowProgressCommand() {
            // The first argument is the tag that strategies match queued commands by; the second
            // selects the strategy class that beforeApply and afterApply consult.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.showProgress();
        }
    }


    /**
     * Holds the String message and codes for the String overload of showError.
     */
    public class ShowError1Command extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final String error;
        public final int[] code;

        ShowError1Command(String error, int[] code) {
            // Same tag as ShowErrorCommand; under one-execution handling each command is delivered
            // and removed on its own.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.showError(error, code);
        }
    }


    /**
     * Holds the int error and codes for the int overload.
     */
    public class ShowErrorCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final int error;
        public final int[] code;

        ShowErrorCommand(int error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.showError(error, code);
        }
    }


    /**
     * Arguments are stored in final fields at construction, so replaying a command repeats the
     * original call exactly.
     */
    public class HideProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        HideProgressCommand() {
            // AddToEndStrategy keeps every instance, so replays accumulate.
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.hideProgress();
        }
    }


    /**
     * The field is named visibility while the method parameter is visible; the value is the same
     * boolean.
     */
    public class ShowCallServiceCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final boolean visibility;

        ShowCallServiceCommand(boolean visibility) {
            // The tag is what AddToEndSingleStrategy matches on when it drops the older command.
            super("showCallService", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.showCallService(visibility);
        }
    }


    /**
     * Carries the FAQ visibility flag for replay.
     */
    public class ShowFaqCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final boolean visibility;

        ShowFaqCommand(boolean visibility) {
            super("showFaq", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.showFaq(visibility);
        }
    }


    /**
     * Carries the beta test visibility flag for replay.
     */
    public class ShowBetaTestCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final boolean visibility;

        ShowBetaTestCommand(boolean visibility) {
            super("showBetaTest", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.showBetaTest(visibility);
        }
    }


    /**
     * Replays the stored resource id on apply.
     */
    public class SetCallChargeTextCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final int text;

        SetCallChargeTextCommand(int text) {
            super("setCallChargeText", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.setCallChargeText(text);
        }
    }


    /**
     * One-shot dialog opening with no arguments.
     */
    public class OpenAskPhoneDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        OpenAskPhoneDialogCommand() {
            super("openAskPhoneDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.openAskPhoneDialog();
        }
    }


    /**
     * Stores the possibly null phone for delivery.
     */
    public class OpenEmailClientCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final String phone;

        OpenEmailClientCommand(String phone) {
            super("openEmailClient", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.openEmailClient(phone);
        }
    }


    /**
     * Like the visibility flags, the latest state is restored on reattach.
     */
    public class SetDisconnectionModeCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        /**
         * Holds the switch value that apply passes back to setDisconnectionMode.
         */
        public final boolean isChecked;

        SetDisconnectionModeCommand(boolean isChecked) {
            super("setDisconnectionMode", AddToEndSingleStrategy.class);
            this.isChecked = isChecked;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.setDisconnectionMode(isChecked);
        }
    }


    /**
     * One-shot navigation command with no arguments.
     */
    public class OpenAboutAppScreenCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        OpenAboutAppScreenCommand() {
            super("openAboutAppScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.openAboutAppScreen();
        }
    }


    /**
     * One-shot navigation command with no arguments.
     */
    public class OpenBetaTestScreenCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        OpenBetaTestScreenCommand() {
            super("openBetaTestScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.openBetaTestScreen();
        }
    }


    /**
     * One-shot command with no arguments.
     */
    public class RateThisAppCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        RateThisAppCommand() {
            super("rateThisApp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.rateThisApp();
        }
    }


    /**
     * Stores the url for a single delivery.
     */
    public class TransitionToUrlCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final String url;

        TransitionToUrlCommand(String url) {
            super("transitionToUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.transitionToUrl(url);
        }
    }


    /**
     * One-shot command with no arguments.
     */
    public class RestartAppWithNewLocaleCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        RestartAppWithNewLocaleCommand() {
            super("restartAppWithNewLocale", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.restartAppWithNewLocale();
        }
    }


    /**
     * Stores the preselected index shown in the dialog.
     */
    public class ShowSelectLanguageDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final int selectedIndex;

        ShowSelectLanguageDialogCommand(int selectedIndex) {
            super("showSelectLanguageDialog", OneExecutionStateStrategy.class);
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.showSelectLanguageDialog(selectedIndex);
        }
    }


    /**
     * AddToEndStrategy, matching the unannotated interface method.
     */
    public class FillCurrentLanguageCommand extends ViewCommand<norvavel.tion.ru.presentation.support.ISupportView> {
        public final String language;

        FillCurrentLanguageCommand(String language) {
            super("fillCurrentLanguage", AddToEndStrategy.class);
            this.language = language;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.support.ISupportView mvpView) {
            mvpView.fillCurrentLanguage(language);
        }
    }
}

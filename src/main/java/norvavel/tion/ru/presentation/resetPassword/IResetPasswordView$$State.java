/*
 * Sits between ResetPasswordPresenter and any attached IResetPasswordView. Each view method wraps
 * its arguments in a command, hands it to viewCommands before delivery, forwards the call to every
 * attached view, then reports it applied. If no view is attached, the command stays queued so Moxy
 * can replay it when one attaches. The strategy class each command passes to its super constructor
 * decides what the queue keeps: OneExecutionStateStrategy drops the command after it reaches a
 * view, while AddToEndStrategy keeps it for replay on every later attach.
 */
package norvavel.tion.ru.presentation.resetPassword;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

@SuppressWarnings("ALL")
public class IResetPasswordView$$State extends MvpViewState<IResetPasswordView> implements IResetPasswordView {

    @Override
    public void fillEmail(String email) {
        FillEmailCommand fillEmailCommand = new FillEmailCommand(email);
        // beforeApply comes first so the command is recorded even when the early return below
        // skips delivery.
        viewCommands.beforeApply(fillEmailCommand);

        // With no view attached, afterApply never runs, so a one-shot command remains queued until
        // a view attaches and receives it.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly; the stored command is only used for replay.
        for (IResetPasswordView mView : views) {
            mView.fillEmail(email);
        }

        // For OneExecutionStateStrategy this removes the command again, so the email is filled
        // once rather than on every reattach.
        viewCommands.afterApply(fillEmailCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (IResetPasswordView mView : views) {
            mView.hideProgress();
        }

        // HideProgressCommand uses AddToEndStrategy, so it stays queued and is replayed to each
        // view that attaches later.
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void setVisibilityOfKeyboard(boolean visibility) {
        SetVisibilityOfKeyboardCommand setVisibilityOfKeyboardCommand = new SetVisibilityOfKeyboardCommand(visibility);
        viewCommands.beforeApply(setVisibilityOfKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for (IResetPasswordView mView : views) {
            mView.setVisibilityOfKeyboard(visibility);
        }

        // With AddToEndStrategy every keyboard command is kept, so a reattached view replays them
        // in order and ends on the latest visibility.
        viewCommands.afterApply(setVisibilityOfKeyboardCommand);
    }

    @Override
    public void showEmailValidationError(int errorRes) {
        ShowEmailValidationErrorCommand showEmailValidationErrorCommand = new ShowEmailValidationErrorCommand(errorRes);
        viewCommands.beforeApply(showEmailValidationErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (IResetPasswordView mView : views) {
            mView.showEmailValidationError(errorRes);
        }

        viewCommands.afterApply(showEmailValidationErrorCommand);
    }

    @Override
    public void showError(int strId, final int... code) {
        // code is the varargs array; it is empty when the caller passes no extra ints, and the
        // command stores that same array.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(strId, code);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (IResetPasswordView mView : views) {
            mView.showError(strId, code);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (IResetPasswordView mView : views) {
            mView.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showSuccessRejectDialog(boolean success) {
        ShowSuccessRejectDialogCommand showSuccessRejectDialogCommand = new ShowSuccessRejectDialogCommand(success);
        viewCommands.beforeApply(showSuccessRejectDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IResetPasswordView mView : views) {
            mView.showSuccessRejectDialog(success);
        }

        viewCommands.afterApply(showSuccessRejectDialogCommand);
    }

    @Override
    public void showError(String error, final int... code) {
        // The String overload needs its own command class, ShowError1Command, but it shares the
        // "showError" tag with the int overload.
        ShowError1Command showError1Command = new ShowError1Command(error, code);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (IResetPasswordView mView : views) {
            mView.showError(error, code);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * Carries the email so the call can be replayed to a view that attaches after it was issued.
     */
    public class FillEmailCommand extends ViewCommand<IResetPasswordView> {
        public final String email;

        FillEmailCommand(String email) {
            super("fillEmail", OneExecutionStateStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(IResetPasswordView mView) {
            mView.fillEmail(email);
        }
    }

    /**
     * Takes no data; its queued presence alone replays hiding the progress bar.
     */
    public class HideProgressCommand extends ViewCommand<IResetPasswordView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(IResetPasswordView mView) {
            mView.hideProgress();
        }
    }

    public class SetVisibilityOfKeyboardCommand extends ViewCommand<IResetPasswordView> {
        public final boolean visibility;

        SetVisibilityOfKeyboardCommand(boolean visibility) {
            super("setVisibilityOfKeyboard", AddToEndStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(IResetPasswordView mView) {
            mView.setVisibilityOfKeyboard(visibility);
        }
    }

    public class ShowEmailValidationErrorCommand extends ViewCommand<IResetPasswordView> {
        public final int errorRes;

        ShowEmailValidationErrorCommand(int errorRes) {
            super("showEmailValidationError", OneExecutionStateStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(IResetPasswordView mView) {
            mView.showEmailValidationError(errorRes);
        }
    }

    /**
     * Holds the string resource id and extra codes for the int overload of showError.
     */
    public class ShowErrorCommand extends ViewCommand<IResetPasswordView> {
        public final int strId;
        public final int[] code;

        ShowErrorCommand(int strId, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.strId = strId;
            this.code = code;
        }

        @Override
        public void apply(IResetPasswordView mView) {
            mView.showError(strId, code);
        }
    }

    /**
     * Unlike HideProgressCommand, this one is dropped once delivered, so a view that attaches
     * later is not shown progress again by replay.
     */
    public class ShowProgressCommand extends ViewCommand<IResetPasswordView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IResetPasswordView mView) {
            mView.showProgress();
        }
    }

    /**
     * One-shot, so the result dialog is shown once and not again when a view reattaches.
     */
    public class ShowSuccessRejectDialogCommand extends ViewCommand<IResetPasswordView> {
        public final boolean success;

        ShowSuccessRejectDialogCommand(boolean success) {
            super("showSuccessRejectDialog", OneExecutionStateStrategy.class);
            this.success = success;
        }

        @Override
        public void apply(IResetPasswordView mView) {
            mView.showSuccessRejectDialog(success);
        }
    }

    /**
     * Holds the message text and codes for the String overload of showError.
     */
    public class ShowError1Command extends ViewCommand<IResetPasswordView> {
        public final String error;
        public final int[] code;

        ShowError1Command(String error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(IResetPasswordView mView) {
            mView.showError(error, code);
        }
    }
}

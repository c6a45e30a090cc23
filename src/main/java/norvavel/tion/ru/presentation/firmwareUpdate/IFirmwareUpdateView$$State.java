/*
 * Records and replays calls on the firmware-update screen's view through Moxy's view state. Each
 * interface method wraps its arguments in a nested ViewCommand and passes it to viewCommands,
 * where the command's strategy decides whether it stays in the replay queue. It then forwards the
 * call to every attached view and finally runs afterApply. With no view attached, a method returns
 * right after recording, so the queued commands are what a later view receives. Sixteen commands
 * use AddToEndStrategy and stay queued; checkGeoLocationSettingsState, both showError variants,
 * showProgress and showFaqPermissionView use OneExecutionStateStrategy.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Generated code from Moxy.
public class IFirmwareUpdateView$$State extends MvpViewState<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> implements norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView {
    /**
     * Every method below follows this same order: build the command, record it, stop if no view is
     * attached, call each attached view, then let the strategy finish. The int is passed through
     * unchanged to the view and to the command.
     */
    @Override
    public void setTextCancelBtn(int text) {
        SetTextCancelBtnCommand command = new SetTextCancelBtnCommand(text);
        // Recording happens before the view check so a call made while no view is attached is
        // still queued and reaches the next view that attaches; moving it after the check would
        // drop such calls.
        viewCommands.beforeApply(command);
        // The early return also skips afterApply, so a OneExecution command issued while detached
        // is not removed and still runs once on the next attach.
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setTextCancelBtn(text);
        }

        // For AddToEnd commands such as this one afterApply leaves the command queued, so it is
        // replayed to each view that attaches later.
        viewCommands.afterApply(command);
    }

    /**
     * The string is stored as given, so a null subtitle is queued and later handed to the view as
     * null.
     */
    @Override
    public void setSubTitle(java.lang.String subtitle) {
        SetSubTitleCommand command = new SetSubTitleCommand(subtitle);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setSubTitle(subtitle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Repeated calls are all kept, and a replay applies them in call order, so the view ends with
     * the last title set.
     */
    @Override
    public void setTitle(java.lang.String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The int is handed over as a raw id; nothing here checks that it names a real resource.
     */
    @Override
    public void setTextAddBtn(int text) {
        SetTextAddBtnCommand command = new SetTextAddBtnCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setTextAddBtn(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both true and false calls stay queued. For example, true then false replays as show then
     * hide, leaving the title hidden on a newly attached view.
     */
    @Override
    public void setVisibilityTitle(boolean flag) {
        SetVisibilityTitleCommand command = new SetVisibilityTitleCommand(flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setVisibilityTitle(flag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVisibilitySubtitle(boolean flag) {
        SetVisibilitySubtitleCommand command = new SetVisibilitySubtitleCommand(flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setVisibilitySubtitle(flag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same AddToEnd rule: the last queued flag decides whether the bar is visible after a replay.
     */
    @Override
    public void setVisibilityProgressBar(boolean flag) {
        SetVisibilityProgressBarCommand command = new SetVisibilityProgressBarCommand(flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setVisibilityProgressBar(flag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVisibilityCancelBtn(boolean flag) {
        SetVisibilityCancelBtnCommand command = new SetVisibilityCancelBtnCommand(flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setVisibilityCancelBtn(flag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVisibilityAddBtn(boolean flag) {
        SetVisibilityAddBtnCommand command = new SetVisibilityAddBtnCommand(flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setVisibilityAddBtn(flag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The icon id is queued like the text ids; a later call does not remove an earlier one, it
     * only runs after it.
     */
    @Override
    public void setIconOfDevice(int iconId) {
        SetIconOfDeviceCommand command = new SetIconOfDeviceCommand(iconId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setIconOfDevice(iconId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVisibilityIcon(boolean value) {
        SetVisibilityIconCommand command = new SetVisibilityIconCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.setVisibilityIcon(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Under OneExecutionStateStrategy, a call made while a view is attached runs on that view and
     * is then removed by afterApply. A call made while detached waits in the queue and runs on the
     * first view that attaches.
     */
    @Override
    public void checkGeoLocationSettingsState() {
        CheckGeoLocationSettingsStateCommand command = new CheckGeoLocationSettingsStateCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.checkGeoLocationSettingsState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The varargs array is passed to the command by reference, so the queued command holds the
     * same int[] the caller passed.
     */
    @Override
    public void showError(int res, int... args) {
        ShowErrorCommand command = new ShowErrorCommand(res, args);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.showError(res, args);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This String overload builds ShowError1Command, and the suffix only keeps the two nested
     * class names apart. Both overloads share the tag "showError" and OneExecution behaviour.
     */
    @Override
    public void showError(java.lang.String data, int... args) {
        ShowError1Command command = new ShowError1Command(data, args);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.showError(data, args);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showProgress is one-shot while hideProgress is kept. Trace: showProgress runs on the
     * attached view and is dropped, then hideProgress runs and stays queued, so a view attaching
     * afterwards replays only hideProgress.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Every progress value is appended. Reporting 0 through 100 in steps of one leaves 101
     * commands, and all of them replay in order to a newly attached view, ending at 100.
     */
    @Override
    public void updateProgress(int progress) {
        UpdateProgressCommand command = new UpdateProgressCommand(progress);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.updateProgress(progress);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept under AddToEnd, so once called it is also delivered to any view that attaches
     * afterwards, not only to the current one.
     */
    @Override
    public void returnDisconnect() {
        ReturnDisconnectCommand command = new ReturnDisconnectCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.returnDisconnect();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same AddToEnd rule as returnDisconnect: the success result replays on each later attach.
     */
    @Override
    public void returnSuccessResult() {
        ReturnSuccessResultCommand command = new ReturnSuccessResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.returnSuccessResult();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same AddToEnd rule: the reject result replays on each later attach.
     */
    @Override
    public void returnRejectResult() {
        ReturnRejectResultCommand command = new ReturnRejectResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.returnRejectResult();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot like checkGeoLocationSettingsState: it reaches one attachment of a view and is then
     * dropped from the queue.
     */
    @Override
    public void showFaqPermissionView() {
        ShowFaqPermissionViewCommand command = new ShowFaqPermissionViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView view : views) {
            view.showFaqPermissionView();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each nested command stores its call's arguments in final fields. It passes super a tag and a
     * strategy class, and in apply re-invokes the matching view method with the stored values
     * during a replay.
     */
    public class SetTextCancelBtnCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        /**
         * Captured at call time, so a replay shows the value as it was then, not a newer one.
         */
        public final int text;

        SetTextCancelBtnCommand(int text) {
            super("setTextCancelBtn", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setTextCancelBtn(text);
        }
    }

    /**
     * Holds the subtitle reference as passed, including null.
     */
    public class SetSubTitleCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final String subtitle;

        SetSubTitleCommand(String subtitle) {
            super("setSubTitle", AddToEndStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setSubTitle(subtitle);
        }
    }

    public class SetTitleCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setTitle(title);
        }
    }

    public class SetTextAddBtnCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final int text;

        SetTextAddBtnCommand(int text) {
            super("setTextAddBtn", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setTextAddBtn(text);
        }
    }

    /**
     * The field is named visible although the view method's parameter is flag; the value is the
     * same boolean.
     */
    public class SetVisibilityTitleCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final boolean visible;

        SetVisibilityTitleCommand(boolean visible) {
            super("setVisibilityTitle", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setVisibilityTitle(visible);
        }
    }

    public class SetVisibilitySubtitleCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final boolean visible;

        SetVisibilitySubtitleCommand(boolean visible) {
            super("setVisibilitySubtitle", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setVisibilitySubtitle(visible);
        }
    }

    public class SetVisibilityProgressBarCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final boolean visible;

        SetVisibilityProgressBarCommand(boolean visible) {
            super("setVisibilityProgressBar", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setVisibilityProgressBar(visible);
        }
    }

    public class SetVisibilityCancelBtnCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final boolean visible;

        SetVisibilityCancelBtnCommand(boolean visible) {
            super("setVisibilityCancelBtn", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setVisibilityCancelBtn(visible);
        }
    }

    public class SetVisibilityAddBtnCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final boolean visible;

        SetVisibilityAddBtnCommand(boolean visible) {
            super("setVisibilityAddBtn", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setVisibilityAddBtn(visible);
        }
    }

    /**
     * The stored icon id is replayed unchanged.
     */
    public class SetIconOfDeviceCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final int icon;

        SetIconOfDeviceCommand(int icon) {
            super("setIconOfDevice", AddToEndStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setIconOfDevice(icon);
        }
    }

    public class SetVisibilityIconCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final boolean visible;

        SetVisibilityIconCommand(boolean visible) {
            super("setVisibilityIcon", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.setVisibilityIcon(visible);
        }
    }

    /**
     * Carries no data; only its OneExecution strategy sets it apart from the kept commands.
     */
    public class CheckGeoLocationSettingsStateCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        CheckGeoLocationSettingsStateCommand() {
            super("checkGeoLocationSettingsState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.checkGeoLocationSettingsState();
        }
    }

    /**
     * error holds the message resource id and code holds the extra ints given to showError.
     */
    public class ShowErrorCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final int error;

        /**
         * This is the caller's varargs array itself, so changes made to that array before a replay
         * show up in what apply passes on.
         */
        public final int[] code;

        ShowErrorCommand(int error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.showError(error, code);
        }
    }

    /**
     * Same shape as ShowErrorCommand, but the message is a String instead of a resource id.
     */
    public class ShowError1Command extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final String error;

        public final int[] code;

        ShowError1Command(String error, int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.showError(error, code);
        }
    }

    public class ShowProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.showProgress();
        }
    }

    /**
     * Unlike ShowProgressCommand this one uses AddToEndStrategy, so it remains in the queue after
     * running.
     */
    public class HideProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.hideProgress();
        }
    }

    /**
     * One instance is queued per updateProgress call; earlier ones are not replaced.
     */
    public class UpdateProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        public final int progress;

        UpdateProgressCommand(int progress) {
            super("updateProgress", AddToEndStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.updateProgress(progress);
        }
    }

    /**
     * Kept command without arguments; apply repeats the call on each view it is replayed to.
     */
    public class ReturnDisconnectCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        ReturnDisconnectCommand() {
            super("returnDisconnect", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.returnDisconnect();
        }
    }

    public class ReturnSuccessResultCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        ReturnSuccessResultCommand() {
            super("returnSuccessResult", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.returnSuccessResult();
        }
    }

    public class ReturnRejectResultCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        ReturnRejectResultCommand() {
            super("returnRejectResult", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.returnRejectResult();
        }
    }

    /**
     * One-shot command without arguments; it runs on a single view attachment and is then removed.
     */
    public class ShowFaqPermissionViewCommand extends ViewCommand<norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView> {
        ShowFaqPermissionViewCommand() {
            super("showFaqPermissionView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.firmwareUpdate.IFirmwareUpdateView mIFirmwareUpdateView) {
            mIFirmwareUpdateView.showFaqPermissionView();
        }
    }
}

/*
 * Stands in for the notifications view toward the presenter. Each interface call is wrapped in a
 * command object, handed to the view command queue, then forwarded to every attached view. The
 * command's strategy decides what the queue keeps for replay to views that attach later. The two
 * enable-block calls use AddToEndStrategy, while the three switch modes and the settings dialog
 * use OneExecutionStateStrategy. The inner command classes capture the call's argument so that
 * apply can repeat the exact call on a view.
 */
package norvavel.tion.ru.presentation.notifications;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class INotificationsView$$State extends MvpViewState<norvavel.tion.ru.presentation.notifications.INotificationsView> implements norvavel.tion.ru.presentation.notifications.INotificationsView {
    /**
     * Every method here follows the same four steps: build a command holding the argument, hand it
     * to the queue, forward the call to attached views, then report the command as applied.
     * Example: setChangeFiltersMode(true) with two attached views calls setChangeFiltersMode(true)
     * on both of them.
     */
    @Override
    public void setChangeFiltersMode(boolean isChecked) {
        INotificationsView$$State.SetChangeFiltersModeCommand command = new INotificationsView$$State.SetChangeFiltersModeCommand(isChecked);
        // Queueing comes first, so the command is recorded even when no view is attached.
        this.viewCommands.beforeApply(command);
        // With no view attached, the method stops here, before afterApply, so the command stays
        // queued and is applied when a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Forwards to each attached view directly rather than through command.apply; both make the
        // same call.
        for (norvavel.tion.ru.presentation.notifications.INotificationsView view : this.views) {
            view.setChangeFiltersMode(isChecked);
        }
        // Under OneExecutionStateStrategy the command is removed from the queue here, so a view
        // attaching later does not receive it again.
        this.viewCommands.afterApply(command);
    }
    /**
     * Uses AddToEndStrategy, so each command stays in the queue after delivery, and a later view
     * receives every value in order, not only the latest.
     */
    @Override
    public void setEnableChangeFiltersBlock(boolean enable) {
        INotificationsView$$State.SetEnableChangeFiltersBlockCommand command = new INotificationsView$$State.SetEnableChangeFiltersBlockCommand(enable);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (norvavel.tion.ru.presentation.notifications.INotificationsView view : this.views) {
            view.setEnableChangeFiltersBlock(enable);
        }
        this.viewCommands.afterApply(command);
    }
    /**
     * Same pattern as setEnableChangeFiltersBlock; the command is also kept in the queue after
     * delivery.
     */
    @Override
    public void setEnableNewsAndPromotionsBlock(boolean enable) {
        INotificationsView$$State.SetEnableNewsAndPromotionsBlockCommand command = new INotificationsView$$State.SetEnableNewsAndPromotionsBlockCommand(enable);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (norvavel.tion.ru.presentation.notifications.INotificationsView view : this.views) {
            view.setEnableNewsAndPromotionsBlock(enable);
        }
        this.viewCommands.afterApply(command);
    }
    /**
     * One-execution command: it is replayed to a view only if no view was attached when it was
     * issued.
     */
    @Override
    public void setNewsAndPromotionsMode(boolean isChecked) {
        INotificationsView$$State.SetNewsAndPromotionsModeCommand command = new INotificationsView$$State.SetNewsAndPromotionsModeCommand(isChecked);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (norvavel.tion.ru.presentation.notifications.INotificationsView view : this.views) {
            view.setNewsAndPromotionsMode(isChecked);
        }
        this.viewCommands.afterApply(command);
    }
    /**
     * Also one-execution, like the other switch modes.
     */
    @Override
    public void setNotificationsApproveMode(boolean isChecked) {
        INotificationsView$$State.SetNotificationsApproveModeCommand command = new INotificationsView$$State.SetNotificationsApproveModeCommand(isChecked);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (norvavel.tion.ru.presentation.notifications.INotificationsView view : this.views) {
            view.setNotificationsApproveMode(isChecked);
        }
        this.viewCommands.afterApply(command);
    }
    /**
     * Has no argument. As a one-execution command, it is not replayed once it has reached a view,
     * so the dialog does not reappear when a view reattaches.
     */
    @Override
    public void showNotificationSettingsDialog() {
        INotificationsView$$State.ShowNotificationSettingsDialogCommand command = new INotificationsView$$State.ShowNotificationSettingsDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (norvavel.tion.ru.presentation.notifications.INotificationsView view : this.views) {
            view.showNotificationSettingsDialog();
        }
        this.viewCommands.afterApply(command);
    }
    /**
     * Tags the command with the method name and AddToEndStrategy; the final field keeps the
     * argument for replay.
     */
    public class SetEnableChangeFiltersBlockCommand extends ViewCommand<norvavel.tion.ru.presentation.notifications.INotificationsView> {
        public final boolean enable;
        SetEnableChangeFiltersBlockCommand(boolean enable) {
            super("setEnableChangeFiltersBlock", AddToEndStrategy.class);
            this.enable = enable;
        }
        @Override
        public void apply(norvavel.tion.ru.presentation.notifications.INotificationsView view) {
            view.setEnableChangeFiltersBlock(this.enable);
        }
    }
    public class SetEnableNewsAndPromotionsBlockCommand extends ViewCommand<norvavel.tion.ru.presentation.notifications.INotificationsView> {
        public final boolean enable;
        SetEnableNewsAndPromotionsBlockCommand(boolean enable) {
            super("setEnableNewsAndPromotionsBlock", AddToEndStrategy.class);
            this.enable = enable;
        }
        @Override
        public void apply(norvavel.tion.ru.presentation.notifications.INotificationsView view) {
            view.setEnableNewsAndPromotionsBlock(this.enable);
        }
    }
    /**
     * Needs no field, since the call has no argument.
     */
    public class ShowNotificationSettingsDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.notifications.INotificationsView> {
        ShowNotificationSettingsDialogCommand() {
            super("showNotificationSettingsDialog", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(norvavel.tion.ru.presentation.notifications.INotificationsView view) {
            view.showNotificationSettingsDialog();
        }
    }
    /**
     * Holds isChecked so that apply can repeat setNotificationsApproveMode with the same value.
     */
    public class SetNotificationsApproveModeCommand extends ViewCommand<norvavel.tion.ru.presentation.notifications.INotificationsView> {
        public final boolean isChecked;
        SetNotificationsApproveModeCommand(boolean isChecked) {
            super("setNotificationsApproveMode", OneExecutionStateStrategy.class);
            this.isChecked = isChecked;
        }
        @Override
        public void apply(norvavel.tion.ru.presentation.notifications.INotificationsView view) {
            view.setNotificationsApproveMode(this.isChecked);
        }
    }
    public class SetChangeFiltersModeCommand extends ViewCommand<norvavel.tion.ru.presentation.notifications.INotificationsView> {
        public final boolean isChecked;
        SetChangeFiltersModeCommand(boolean isChecked) {
            super("setChangeFiltersMode", OneExecutionStateStrategy.class);
            this.isChecked = isChecked;
        }
        @Override
        public void apply(norvavel.tion.ru.presentation.notifications.INotificationsView view) {
            view.setChangeFiltersMode(this.isChecked);
        }
    }
    public class SetNewsAndPromotionsModeCommand extends ViewCommand<norvavel.tion.ru.presentation.notifications.INotificationsView> {
        public final boolean isChecked;
        SetNewsAndPromotionsModeCommand(boolean isChecked) {
            super("setNewsAndPromotionsMode", OneExecutionStateStrategy.class);
            this.isChecked = isChecked;
        }
        @Override
        public void apply(norvavel.tion.ru.presentation.notifications.INotificationsView view) {
            view.setNewsAndPromotionsMode(this.isChecked);
        }
    }
}

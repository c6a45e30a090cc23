/*
 * Sits between the presenter and any attached IAvailableDevicesView, turning each view call into a
 * command object that Moxy's command queue can hold and replay. Every override takes the same
 * three steps: give the command to viewCommands.beforeApply so its strategy updates the queue,
 * forward the call to all attached views if any exist, then call afterApply. One-shot commands
 * therefore reach a view once, either at once or on the next attach, while hideProgress and
 * updateDeviceList keep their latest value for replay. Each nested command class stores the call's
 * arguments and strategy, and its apply repeats the call on a given view.
 */
package norvavel.tion.ru.presentation.availableDevices;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.warningErrorDialog.IWarningErrorDialogView;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IAvailableDevicesView$$State extends MvpViewState<IAvailableDevicesView> implements IAvailableDevicesView {

    @Override
    public void checkBluetoothIsEnabled() {
        CheckBluetoothIsEnabledCommand checkBluetoothIsEnabledCommand = new CheckBluetoothIsEnabledCommand();
        // beforeApply runs before the view check so the command is queued even with no view
        // attached; without this an early call would be lost instead of delivered when a view
        // attaches.
        viewCommands.beforeApply(checkBluetoothIsEnabledCommand);

        // Returning here skips afterApply, which for a one-shot strategy is the step that removes
        // the command, so the command stays queued and runs once when a view next attaches.
        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.checkBluetoothIsEnabled();
        }

        // afterApply runs only after every attached view got the call; for
        // OneExecutionStateStrategy it takes the command out of the queue so a later reattach does
        // not repeat it.
        viewCommands.afterApply(checkBluetoothIsEnabledCommand);
    }

    @Override
    public void checkGeoLocationSettingsState() {
        CheckGeoLocationSettingsStateCommand checkGeoLocationSettingsStateCommand = new CheckGeoLocationSettingsStateCommand();
        viewCommands.beforeApply(checkGeoLocationSettingsStateCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.checkGeoLocationSettingsState();
        }

        viewCommands.afterApply(checkGeoLocationSettingsStateCommand);
    }

    @Override
    public void hideProgress() {
        // Uses AddToEndSingleStrategy while showProgress is one-shot, so a reattach can replay
        // the latest hideProgress with no matching showProgress.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void setVisibilityNotDevicesLay(boolean isVisibility) {
        // The flag is captured in the command so a delayed delivery passes the same value the
        // presenter sent, not whatever the state is at attach time.
        SetVisibilityNotDevicesLayCommand setVisibilityNotDevicesLayCommand = new SetVisibilityNotDevicesLayCommand(isVisibility);
        viewCommands.beforeApply(setVisibilityNotDevicesLayCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.setVisibilityNotDevicesLay(isVisibility);
        }

        viewCommands.afterApply(setVisibilityNotDevicesLayCommand);
    }

    @Override
    public void showDeviceDeleteDialog(int position) {
        // The index is captured at call time, so a delivery deferred until attach passes the same
        // position the presenter chose.
        ShowDeviceDeleteDialogCommand showDeviceDeleteDialogCommand = new ShowDeviceDeleteDialogCommand(position);
        viewCommands.beforeApply(showDeviceDeleteDialogCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.showDeviceDeleteDialog(position);
        }

        viewCommands.afterApply(showDeviceDeleteDialogCommand);
    }

    @Override
    public void showError(int errorId, int... errorArgs) {
        // The varargs array is stored by reference, not copied, so changes the caller makes to it
        // before a deferred delivery show up in what the view receives.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorId, errorArgs);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.showError(errorId, errorArgs);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showErrorWarningDialog(CompositeBluetoothDevice bluetoothDevice, IWarningErrorDialogView.Type type) {
        ShowErrorWarningDialogCommand showErrorWarningDialogCommand = new ShowErrorWarningDialogCommand(bluetoothDevice, type);
        viewCommands.beforeApply(showErrorWarningDialogCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.showErrorWarningDialog(bluetoothDevice, type);
        }

        viewCommands.afterApply(showErrorWarningDialogCommand);
    }

    @Override
    public void showFaqPermissionView() {
        ShowFaqPermissionViewCommand showFaqPermissionViewCommand = new ShowFaqPermissionViewCommand();
        viewCommands.beforeApply(showFaqPermissionViewCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.showFaqPermissionView();
        }

        viewCommands.afterApply(showFaqPermissionViewCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showTimerIsOffDialog(String timerName) {
        ShowTimerIsOffDialogCommand showTimerIsOffDialogCommand = new ShowTimerIsOffDialogCommand(timerName);
        viewCommands.beforeApply(showTimerIsOffDialogCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.showTimerIsOffDialog(timerName);
        }

        viewCommands.afterApply(showTimerIsOffDialogCommand);
    }

    @Override
    public void updateDeviceList(List<CompositeBluetoothDevice> bluetoothDevices) {
        // Each update replaces the previous one, so only the latest list is replayed on
        // reattach.
        UpdateDeviceListCommand updateDeviceListCommand = new UpdateDeviceListCommand(bluetoothDevices);
        // The view receives the same List instance passed here, both now and on replay.
        viewCommands.beforeApply(updateDeviceListCommand);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.updateDeviceList(bluetoothDevices);
        }

        viewCommands.afterApply(updateDeviceListCommand);
    }

    @Override
    public void showError(String message, int... errorArgs) {
        // The String overload gets its own class, ShowError1Command, because ShowErrorCommand
        // already holds the int errorId overload.
        ShowError1Command showError1Command = new ShowError1Command(message, errorArgs);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for (IAvailableDevicesView view : views) {
            view.showError(message, errorArgs);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * Each command class passes a tag and a strategy class to ViewCommand; the strategy decides
     * how the queue treats the command, and apply replays the stored call.
     */
    public class ShowFaqPermissionViewCommand extends ViewCommand<IAvailableDevicesView> {
        ShowFaqPermissionViewCommand() {
            super("showFaqPermissionView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.showFaqPermissionView();
        }
    }

    public class ShowProgressCommand extends ViewCommand<IAvailableDevicesView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowError1Command extends ViewCommand<IAvailableDevicesView> {
        public final String message;
        public final int[] errorArgs;

        ShowError1Command(String message, int[] errorArgs) {
            // Shares the tag "showError" with ShowErrorCommand, so the two overloads are told
            // apart by class, not by tag.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorArgs = errorArgs;
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.showError(message, errorArgs);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IAvailableDevicesView> {
        public final int errorId;
        public final int[] errorArgs;

        ShowErrorCommand(int errorId, int[] errorArgs) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorId = errorId;
            this.errorArgs = errorArgs;
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.showError(errorId, errorArgs);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest of these commands, replayed on every reattach.
     */
    public class HideProgressCommand extends ViewCommand<IAvailableDevicesView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowTimerIsOffDialogCommand extends ViewCommand<IAvailableDevicesView> {
        public final String timerName;

        ShowTimerIsOffDialogCommand(String timerName) {
            super("showTimerIsOffDialog", OneExecutionStateStrategy.class);
            this.timerName = timerName;
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.showTimerIsOffDialog(timerName);
        }
    }

    public class ShowErrorWarningDialogCommand extends ViewCommand<IAvailableDevicesView> {
        /**
         * Both fields are final and set once, so a replay shows exactly the device and dialog type
         * the presenter passed.
         */
        public final CompositeBluetoothDevice bluetoothDevice;
        public final IWarningErrorDialogView.Type type;

        ShowErrorWarningDialogCommand(CompositeBluetoothDevice bluetoothDevice, IWarningErrorDialogView.Type type) {
            super("showErrorWarningDialog", OneExecutionStateStrategy.class);
            this.bluetoothDevice = bluetoothDevice;
            this.type = type;
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.showErrorWarningDialog(bluetoothDevice, type);
        }
    }

    public class ShowDeviceDeleteDialogCommand extends ViewCommand<IAvailableDevicesView> {
        public final int position;

        ShowDeviceDeleteDialogCommand(int position) {
            super("showDeviceDeleteDialog", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.showDeviceDeleteDialog(position);
        }
    }

    public class SetVisibilityNotDevicesLayCommand extends ViewCommand<IAvailableDevicesView> {
        public final boolean isVisibility;

        SetVisibilityNotDevicesLayCommand(boolean isVisibility) {
            super("setVisibilityNotDevicesLay", OneExecutionStateStrategy.class);
            this.isVisibility = isVisibility;
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.setVisibilityNotDevicesLay(isVisibility);
        }
    }

    public class CheckGeoLocationSettingsStateCommand extends ViewCommand<IAvailableDevicesView> {
        CheckGeoLocationSettingsStateCommand() {
            // Carries no arguments; the actual check happens inside the view's own implementation
            // when apply runs.
            super("checkGeoLocationSettingsState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.checkGeoLocationSettingsState();
        }
    }

    public class CheckBluetoothIsEnabledCommand extends ViewCommand<IAvailableDevicesView> {
        CheckBluetoothIsEnabledCommand() {
            super("checkBluetoothIsEnabled", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.checkBluetoothIsEnabled();
        }
    }

    public class UpdateDeviceListCommand extends ViewCommand<IAvailableDevicesView> {
        public final List<CompositeBluetoothDevice> bluetoothDevices;

        UpdateDeviceListCommand(List<CompositeBluetoothDevice> bluetoothDevices) {
            // AddToEndSingleStrategy keeps only the latest of these commands in the queue.
            super("updateDeviceList", AddToEndSingleStrategy.class);
            // Only the reference is kept, so a replay on attach sees the list's contents as they
            // are at replay time, not as they were when updateDeviceList was called.
            this.bluetoothDevices = bluetoothDevices;
        }

        @Override
        public void apply(IAvailableDevicesView mvpView) {
            mvpView.updateDeviceList(bluetoothDevices);
        }
    }
}

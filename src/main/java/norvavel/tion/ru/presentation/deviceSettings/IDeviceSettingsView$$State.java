/*
 * Records each call made on the device settings view through IDeviceSettingsView as a command
 * object and forwards it to every attached view, so that a view attaching later can be brought up
 * to date. Each interface method builds its matching inner command and hands it to the inherited
 * viewCommands queue through beforeApply. It then calls the same method on every view in the
 * inherited views collection and finally calls afterApply. The strategy named in each command
 * decides what the queue keeps: AddToEndStrategy commands stay queued and are reapplied to each
 * newly attached view, while OneExecutionStateStrategy commands are delivered once and then
 * dropped.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import android.net.Uri;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Generated code. Do not modify!
 */
public class IDeviceSettingsView$$State extends MvpViewState<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> implements norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView {

    /**
     * Every method below repeats this flow: record the command, stop early if no view is attached,
     * call each view, then tell the queue the call was applied. Under OneExecutionStateStrategy, a
     * call made while no view is attached stays queued and is delivered once to the next view that
     * attaches.
     */
    @Override
    public void dismissChoosePhotoDialog() {
        DismissChoosePhotoDialogCommand command = new DismissChoosePhotoDialogCommand();
        // Recording comes before the view check, and the order matters: because beforeApply runs
        // first, the command survives a period with no attached views and can be replayed later.
        viewCommands.beforeApply(command);

        // Returning here also skips afterApply, which keeps a one-shot command in the queue until
        // some view can receive it. Running afterApply without a delivery would drop the command
        // unseen.
        if (hasNotView()) return;

        // Views that are already attached get the call directly; the queue only matters for views
        // that attach afterwards.
        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.dismissChoosePhotoDialog();
        }

        // For OneExecutionStateStrategy this removes the command that was just delivered, so a
        // recreated view is not shown it again. For AddToEndStrategy the command stays in the
        // queue.
        viewCommands.afterApply(command);
    }

    /**
     * Replayable form of dismissChoosePhotoDialog with no arguments; the queue calls apply on it
     * when it restores state to a view.
     */
    public class DismissChoosePhotoDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {

        DismissChoosePhotoDialogCommand() {
            // The first argument is the method name, used as the command's tag. The second chooses
            // the strategy that decides whether the queue keeps this command.
            super("dismissChoosePhotoDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.dismissChoosePhotoDialog();
        }
    }

    /**
     * AddToEndStrategy keeps every call, not just the latest. After setLightIndicationState(true)
     * and then setLightIndicationState(false), a newly attached view receives true and then false,
     * ending on false. The same replay-in-order rule covers each AddToEnd setter below.
     */
    @Override
    public void setLightIndicationState(boolean enabled) {
        SetLightIndicationStateCommand command = new SetLightIndicationStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setLightIndicationState(enabled);
        }

        viewCommands.afterApply(command);
    }

    public class SetLightIndicationStateCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        /**
         * Captured when the command is built, so a replay passes the same value as the original
         * call.
         */
        public final boolean enabled;

        SetLightIndicationStateCommand(boolean enabled) {
            super("setLightIndicationState", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setLightIndicationState(enabled);
        }
    }

    /**
     * Queued and replayed in call order just like the light indication state, but as its own
     * commands.
     */
    @Override
    public void setSoundIndicationState(boolean enabled) {
        SetSoundIndicationStateCommand command = new SetSoundIndicationStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setSoundIndicationState(enabled);
        }

        viewCommands.afterApply(command);
    }

    public class SetSoundIndicationStateCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final boolean enabled;

        SetSoundIndicationStateCommand(boolean enabled) {
            super("setSoundIndicationState", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setSoundIndicationState(enabled);
        }
    }

    /**
     * One-shot navigation request. If no view is attached, the device waits in the queue and the
     * navigation runs once on the next attach, never again after that.
     */
    @Override
    public void goToUpdateFirmware(CompositeBluetoothDevice device) {
        GoToUpdateFirmwareCommand command = new GoToUpdateFirmwareCommand(device);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.goToUpdateFirmware(device);
        }

        viewCommands.afterApply(command);
    }

    public class GoToUpdateFirmwareCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        /**
         * Holds the same reference that was passed in, so any later change to that object is what
         * a replay sees.
         */
        public final CompositeBluetoothDevice device;

        GoToUpdateFirmwareCommand(CompositeBluetoothDevice device) {
            super("goToUpdateFirmware", OneExecutionStateStrategy.class);
            this.device = device;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.goToUpdateFirmware(device);
        }
    }

    /**
     * Kept in the queue only until a view has received it, so a recreated view does not open the
     * camera again.
     */
    @Override
    public void openCamera() {
        OpenCameraCommand command = new OpenCameraCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.openCamera();
        }

        viewCommands.afterApply(command);
    }

    public class OpenCameraCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {

        OpenCameraCommand() {
            super("openCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.openCamera();
        }
    }

    /**
     * Same one-shot delivery as openCamera, but for the gallery.
     */
    @Override
    public void openGallery() {
        OpenGalleryCommand command = new OpenGalleryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.openGallery();
        }

        viewCommands.afterApply(command);
    }

    public class OpenGalleryCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {

        OpenGalleryCommand() {
            super("openGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.openGallery();
        }
    }

    /**
     * Takes a drawable resource id. This method and setDeviceAvatarUri both use AddToEndStrategy
     * and feed the same queue in call order, so on reattach the last avatar call of either kind is
     * the one applied last.
     */
    @Override
    public void setDeviceAvatar(int icon) {
        SetDeviceAvatarCommand command = new SetDeviceAvatarCommand(icon);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setDeviceAvatar(icon);
        }

        viewCommands.afterApply(command);
    }

    public class SetDeviceAvatarCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final int icon;

        SetDeviceAvatarCommand(int icon) {
            super("setDeviceAvatar", AddToEndStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setDeviceAvatar(icon);
        }
    }

    /**
     * Passes the image location together with a width and height. All three values are stored in
     * one command, so they are always replayed together.
     */
    @Override
    public void setDeviceAvatarUri(Uri uri, int width, int height) {
        SetDeviceAvatarUriCommand command = new SetDeviceAvatarUriCommand(uri, width, height);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setDeviceAvatarUri(uri, width, height);
        }

        viewCommands.afterApply(command);
    }

    public class SetDeviceAvatarUriCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final Uri uri;
        /**
         * The width and height parameters are stored as targetWidth and targetHeight, and apply
         * passes them back in the same order.
         */
        public final int targetWidth;
        public final int targetHeight;

        SetDeviceAvatarUriCommand(Uri uri, int width, int height) {
            super("setDeviceAvatarUri", AddToEndStrategy.class);
            this.uri = uri;
            this.targetWidth = width;
            this.targetHeight = height;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setDeviceAvatarUri(uri, targetWidth, targetHeight);
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so loading visibility is not part of the restored state. A
     * call made with no view attached is delivered once later, and a view recreated after delivery
     * gets no call for it at all.
     */
    @Override
    public void setDeviceInfoLoadingVisibility(boolean visible) {
        SetDeviceInfoLoadingVisibilityCommand command = new SetDeviceInfoLoadingVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setDeviceInfoLoadingVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    public class SetDeviceInfoLoadingVisibilityCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final boolean visible;

        SetDeviceInfoLoadingVisibilityCommand(boolean visible) {
            super("setDeviceInfoLoadingVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setDeviceInfoLoadingVisibility(visible);
        }
    }

    /**
     * Each call adds one command, so the queue grows with every rename. A new view replays all
     * names in order and ends on the latest.
     */
    @Override
    public void setDeviceName(String name) {
        SetDeviceNameCommand command = new SetDeviceNameCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setDeviceName(name);
        }

        viewCommands.afterApply(command);
    }

    public class SetDeviceNameCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final String name;

        SetDeviceNameCommand(String name) {
            super("setDeviceName", AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setDeviceName(name);
        }
    }

    @Override
    public void setDeviceMacAddress(String mac) {
        SetDeviceMacAddressCommand command = new SetDeviceMacAddressCommand(mac);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setDeviceMacAddress(mac);
        }

        viewCommands.afterApply(command);
    }

    public class SetDeviceMacAddressCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        /**
         * The mac parameter is stored under the name address.
         */
        public final String address;

        SetDeviceMacAddressCommand(String mac) {
            super("setDeviceMacAddress", AddToEndStrategy.class);
            this.address = mac;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setDeviceMacAddress(address);
        }
    }

    @Override
    public void setDeviceVersionFirmware(String version) {
        SetDeviceVersionFirmwareCommand command = new SetDeviceVersionFirmwareCommand(version);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setDeviceVersionFirmware(version);
        }

        viewCommands.afterApply(command);
    }

    public class SetDeviceVersionFirmwareCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        /**
         * Stored as given and replayed with AddToEndStrategy, so the firmware version shown on a
         * new view is the one from the last call.
         */
        public final String version;

        SetDeviceVersionFirmwareCommand(String version) {
            super("setDeviceVersionFirmware", AddToEndStrategy.class);
            this.version = version;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setDeviceVersionFirmware(version);
        }
    }

    /**
     * Carries no data, yet it is kept like the setters, so each call made is replayed to every
     * newly attached view.
     */
    @Override
    public void setUpdateStateForFirmware() {
        SetUpdateStateForFirmwareCommand command = new SetUpdateStateForFirmwareCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setUpdateStateForFirmware();
        }

        viewCommands.afterApply(command);
    }

    public class SetUpdateStateForFirmwareCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {

        SetUpdateStateForFirmwareCommand() {
            super("setUpdateStateForFirmware", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setUpdateStateForFirmware();
        }
    }

    /**
     * The delete-button flag is fixed when the command is built. The dialog is delivered once, so
     * a recreated view does not reopen it.
     */
    @Override
    public void showChangePhotoDialog(boolean showDeleteBtn) {
        ShowChangePhotoDialogCommand command = new ShowChangePhotoDialogCommand(showDeleteBtn);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.showChangePhotoDialog(showDeleteBtn);
        }

        viewCommands.afterApply(command);
    }

    public class ShowChangePhotoDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final boolean showDeleteBtn;

        ShowChangePhotoDialogCommand(boolean showDeleteBtn) {
            super("showChangePhotoDialog", OneExecutionStateStrategy.class);
            this.showDeleteBtn = showDeleteBtn;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.showChangePhotoDialog(showDeleteBtn);
        }
    }

    /**
     * Takes a string resource id. Under AddToEndStrategy each error stays queued and is shown
     * again to every newly attached view, once for each call that was made.
     */
    @Override
    public void showError(int error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final int error;

        ShowErrorCommand(int error) {
            super("showError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Section visibility counts as restored state and is replayed to new views along with the
     * other AddToEnd calls.
     */
    @Override
    public void setVisibilityOfLightIndicationSection(boolean visible) {
        SetVisibilityOfLightIndicationSectionCommand command = new SetVisibilityOfLightIndicationSectionCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setVisibilityOfLightIndicationSection(visible);
        }

        viewCommands.afterApply(command);
    }

    public class SetVisibilityOfLightIndicationSectionCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final boolean visible;

        SetVisibilityOfLightIndicationSectionCommand(boolean visible) {
            super("setVisibilityOfLightIndicationSection", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setVisibilityOfLightIndicationSection(visible);
        }
    }

    /**
     * Replayed in order like the light section, as its own commands.
     */
    @Override
    public void setVisibilityOfSoundIndicationSection(boolean visible) {
        SetVisibilityOfSoundIndicationSectionCommand command = new SetVisibilityOfSoundIndicationSectionCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setVisibilityOfSoundIndicationSection(visible);
        }

        viewCommands.afterApply(command);
    }

    public class SetVisibilityOfSoundIndicationSectionCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final boolean visible;

        SetVisibilityOfSoundIndicationSectionCommand(boolean visible) {
            super("setVisibilityOfSoundIndicationSection", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setVisibilityOfSoundIndicationSection(visible);
        }
    }

    /**
     * Kept and replayed on every attach, so a new view ends with the last visibility that was
     * requested.
     */
    @Override
    public void setMacAddressVisibility(boolean visibility) {
        SetMacAddressVisibilityCommand command = new SetMacAddressVisibilityCommand(visibility);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setMacAddressVisibility(visibility);
        }

        viewCommands.afterApply(command);
    }

    public class SetMacAddressVisibilityCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final boolean visibility;

        SetMacAddressVisibilityCommand(boolean visibility) {
            super("setMacAddressVisibility", AddToEndStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setMacAddressVisibility(visibility);
        }
    }

    /**
     * Same AddToEnd replay as the other visibility setters.
     */
    @Override
    public void setResetButtonVisibility(boolean visibility) {
        SetResetButtonVisibilityCommand command = new SetResetButtonVisibilityCommand(visibility);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.setResetButtonVisibility(visibility);
        }

        viewCommands.afterApply(command);
    }

    public class SetResetButtonVisibilityCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {
        public final boolean visibility;

        SetResetButtonVisibilityCommand(boolean visibility) {
            super("setResetButtonVisibility", AddToEndStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.setResetButtonVisibility(visibility);
        }
    }

    /**
     * One-shot dialog: held while no view is attached, delivered once, then removed by afterApply.
     */
    @Override
    public void showSkipVersionDialog() {
        ShowSkipVersionDialogCommand command = new ShowSkipVersionDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.showSkipVersionDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSkipVersionDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {

        ShowSkipVersionDialogCommand() {
            super("showSkipVersionDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.showSkipVersionDialog();
        }
    }

    /**
     * Delivered once like the other dialogs; afterApply drops it, so a recreated view does not
     * show it again.
     */
    @Override
    public void showDeleteDialog() {
        ShowDeleteDialogCommand command = new ShowDeleteDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView view : views) {
            view.showDeleteDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowDeleteDialogCommand extends ViewCommand<norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView> {

        ShowDeleteDialogCommand() {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.deviceSettings.IDeviceSettingsView mvpView) {
            mvpView.showDeleteDialog();
        }
    }
}

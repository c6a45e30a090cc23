/*
 * Drives the firmware update screen through four steps: start, progress, success and reject.
 * Service callbacks are posted to a main-looper handler. There, applyStep hides the spinner,
 * stores currentStep and redraws the whole screen through updateView. The add, cancel and back
 * actions are dispatched on currentStep: start the permission and location checks in the view,
 * stop the service, or end the screen with a result. Context is the activity bound in the firmware
 * scope, and the constructor registers this presenter's callback with the injected service.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceTypeFirmwareUpdateValues;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.firmware.FirmwareUpdateService;
import norvavel.tion.ru.domain.firmware.IFirmwareUpdateService;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class FirmwareUpdatePresenter extends MvpPresenter<IFirmwareUpdateView> implements BackButtonListener {
    enum UpdateStep {
        UPDATE_START,
        UPDATE_PROGRESS,
        UPDATE_SUCCESS,
        UPDATE_REJECT
    }

    private final CompositeBluetoothDevice device;
    private final Context context;
    private final FirmwareUpdateService updateService;
    /**
     * Main-looper handler through which every callback reaches the view, so view-state calls
     * happen on the UI thread.
     */
    private Handler handler;

    @Inject
    FirmwareUpdatePresenter(CompositeBluetoothDevice device, Context context, FirmwareUpdateService updateService) {
        this.device = device;
        this.context = context;
        this.updateService = updateService;
        // callback is already set here: field initializers run before the constructor body, even
        // though the field is declared below.
        updateService.setCallback(callback);
        LayoutInflater.from(context);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Null until the first posted step runs; it stays null when no device was injected.
     */
    private UpdateStep currentStep;

    private IFirmwareUpdateService.ICallback callback = new IFirmwareUpdateService.ICallback() {
        @Override
        public void progressChanged(int percentage) {
            // Progress is posted too, so it stays in order with the step changes posted below.
            handler.post(() -> updateProgressView(percentage));
        }

        @Override
        public void stageChanged(@NonNull IFirmwareUpdateService.Stage stage) {
            // Stages other than UPDATING and FINISHED are ignored; the start step comes only from
            // onFirstViewAttach.
            switch (stage) {
                case UPDATING:
                    postStep(UpdateStep.UPDATE_PROGRESS);
                    break;
                case FINISHED:
                    postStep(UpdateStep.UPDATE_SUCCESS);
                    break;
            }
        }

        @Override
        public void updateError() {
            postStep(UpdateStep.UPDATE_REJECT);
        }
    };

    private void updateProgressView(int percentage) {
        getViewState().updateProgress(percentage);
    }

    private void updateView() {
        String deviceName;
        String title = "";
        String subtitle = "";
        int iconResource;
        // Matches the device type to update values by enum constant name; valueOf throws
        // IllegalArgumentException when no constant has that name.
        DeviceTypeFirmwareUpdateValues updateValues = DeviceTypeFirmwareUpdateValues.valueOf(device.getDeviceType().name());
        deviceName = context.getString(updateValues.getDeviceNameResId());
        // The default title is formatted with the device name; the success and reject steps below
        // replace it.
        title = context.getString(updateValues.getDeviceUpdateTitleResId(), deviceName);
        iconResource = updateValues.getUpdatingIconRes();

        // Each branch sets only the controls that its step changes. For UPDATE_SUCCESS the icon is
        // not set here, because the check after the switch hides it.
        switch (currentStep) {
            case UPDATE_START:
                subtitle = context.getString(R.string.update_device_subtitle);
                getViewState().setTextAddBtn(R.string.update_device_pos_btn);
                getViewState().setTextCancelBtn(R.string.update_device_neg_btn);
                getViewState().setVisibilityAddBtn(true);
                getViewState().setVisibilityCancelBtn(true);
                getViewState().setIconOfDevice(iconResource);
                break;
            case UPDATE_PROGRESS:
                subtitle = context.getString(R.string.update_device_subtitle_progress);
                getViewState().setVisibilityAddBtn(false);
                getViewState().setVisibilityCancelBtn(false);
                getViewState().setIconOfDevice(iconResource);
                break;
            case UPDATE_SUCCESS:
                title = context.getString(R.string.update_device_success_title);
                subtitle = context.getString(R.string.update_device_success_subtitle);
                getViewState().setTextAddBtn(R.string.update_device_success_pos_btn);
                getViewState().setVisibilityAddBtn(true);
                getViewState().setVisibilityCancelBtn(false);
                break;
            case UPDATE_REJECT:
                title = context.getString(R.string.update_device_reject_title);
                subtitle = context.getString(R.string.update_device_reject_subtitle);
                getViewState().setTextAddBtn(R.string.update_device_reject_pos_btn);
                getViewState().setTextCancelBtn(R.string.update_device_neg_btn);
                getViewState().setVisibilityAddBtn(true);
                getViewState().setVisibilityCancelBtn(true);
                getViewState().setIconOfDevice(R.drawable.ic_adding_reject);
                break;
        }
        // Derived from the step. For UPDATE_PROGRESS, the bar and icon are visible. For
        // UPDATE_SUCCESS, both are hidden. For start and reject, the bar is hidden and the icon
        // shown.
        getViewState().setVisibilityProgressBar(currentStep == UpdateStep.UPDATE_PROGRESS);
        getViewState().setVisibilityIcon(currentStep != UpdateStep.UPDATE_SUCCESS);
        getViewState().setTitle(title);
        getViewState().setSubTitle(subtitle);
        getViewState().setVisibilityTitle(true);
        getViewState().setVisibilitySubtitle(true);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Without a device no step is applied, so currentStep stays null and the screen keeps its
        // layout defaults.
        if (device != null) {
            postStep(UpdateStep.UPDATE_START);
        }
    }

    private void checkPermissionsFaq() {
        // The FAQ is shown until the preference records it as watched; after that the flow goes
        // straight to the geolocation check.
        if (!PreferencesTion.isPermissionsFaqWatched(context)) {
            getViewState().showFaqPermissionView();
        } else {
            getViewState().checkGeoLocationSettingsState();
        }
    }

    void beginUpdate() {
        // The spinner stays until the next service stage reaches applyStep, which hides it.
        getViewState().showProgress();
        getViewState().setVisibilityAddBtn(false);
        updateService.startUpdate(device);
    }

    void rejectUpdate() {
        // In UPDATE_PROGRESS and UPDATE_SUCCESS, cancel does nothing.
        switch (currentStep) {
            case UPDATE_START:
            case UPDATE_REJECT:
                updateService.stopUpdate();
                getViewState().returnRejectResult();
                break;
        }

    }

    void handleAddClick() {
        switch (currentStep) {
            case UPDATE_START:
                checkPermissionsFaq();
                break;
            case UPDATE_REJECT:
                // Retry path: with no Bluetooth device the screen ends with the disconnect result,
                // otherwise the permission and location checks run again.
                if (device.getBluetoothDevice() == null) {
                    getViewState().returnDisconnect();
                } else {
                    checkPermissionsFaq();
                    getViewState().setVisibilityAddBtn(false);
                }
                break;
            case UPDATE_SUCCESS:
                updateService.stopUpdate();
                getViewState().returnSuccessResult();
                break;
        }
    }

    private void applyStep(UpdateStep updateStep) {
        getViewState().hideProgress();
        currentStep = updateStep;
        updateView();
    }

    private void postStep(UpdateStep updateStep) {
        // Posting keeps all step changes on the main thread and in order with the progress
        // updates.
        handler.post(() -> applyStep(updateStep));
    }

    @Override
    public boolean onBackPressed() {
        switch (currentStep) {
            case UPDATE_START:
                updateService.stopUpdate();
                getViewState().returnRejectResult();
                break;
            case UPDATE_PROGRESS:
                updateService.stopUpdate();
                getViewState().returnRejectResult();
                break;
            case UPDATE_REJECT:
                updateService.stopUpdate();
                getViewState().returnRejectResult();
                break;
            case UPDATE_SUCCESS:
                getViewState().returnSuccessResult();
                break;
        }
        return true;
    }
}

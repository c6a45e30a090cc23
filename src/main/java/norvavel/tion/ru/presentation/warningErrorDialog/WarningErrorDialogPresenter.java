/*
 * Decides what the warning/error dialog shows for one Bluetooth device and responds to its
 * buttons. init sets the title to the device name and, according to the dialog type, builds an
 * error or a warning message and picks the button set. Messages come from the device's
 * error/warning list: collectErrors and collectWarnings join the codes of one kind, and the device
 * type selects the string template. Every output goes through getViewState, so it reaches the view
 * even if the view attaches later.
 */
package norvavel.tion.ru.presentation.warningErrorDialog;

import android.content.Context;

import androidx.annotation.StringRes;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.utils.LocaleUtils;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class WarningErrorDialogPresenter extends MvpPresenter<IWarningErrorDialogView> {
    private final CompositeBluetoothDevice       device;
    private final IWarningErrorDialogView.Type   dialogType;
    private final Context                        context;

    WarningErrorDialogPresenter(CompositeBluetoothDevice device,
                                IWarningErrorDialogView.Type dialogType,
                                Context context
    ) {
        this.device = device;
        this.dialogType = dialogType;
        // The application context is wrapped with the app locale so getString returns text in the
        // chosen language, and the presenter, which Moxy can keep after the Activity is recreated,
        // holds no Activity reference.
        this.context = LocaleUtils.wrapContextWithLocale(context.getApplicationContext());
    }

    private String collectErrors() {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the codes of ERROR entries with ", ": entries E1 (error), W2 (warning), E3 (error)
        // give "E1, E3", and a device with no errors gives an empty string.
        for (Device.ErrorWarning errorWarning : device.getDevice().getErrorWarning()) {
            if (errorWarning.getType() == Device.ErrorWarning.Type.ERROR) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(errorWarning.getCode());
            }
        }
        return stringBuilder.toString();
    }

    private String collectWarnings() {
        StringBuilder stringBuilder = new StringBuilder();
        // Works like collectErrors but keeps only WARNING entries.
        for (Device.ErrorWarning errorWarning : device.getDevice().getErrorWarning()) {
            if (errorWarning.getType() == Device.ErrorWarning.Type.WARNING) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(errorWarning.getCode());
            }
        }
        return stringBuilder.toString();
    }

    private void showErrorMessage() {
        String errors = collectErrors();
        // With no error codes, no message is set at all.
        if (!errors.isEmpty()) {
            switch (device.getDeviceType()) {
                case BR_LITE:
                    // A comma means more than one code, which selects the plural template: "E1,
                    // E3" uses warning_dialog_lite_errors_msg, while "E1" uses the singular one.
                    final @StringRes
                    int errorTextId = errors.contains(",") ? R.string
                            .warning_dialog_lite_errors_msg :
                            R.string.warning_dialog_lite_error_msg;
                    getViewState().fillMessage(String
                            .format(context.getString(errorTextId), errors));
                    break;
                case BR_4S:
                    final @StringRes
                    int errorTextId4S = errors.contains(",") ? R.string
                            .warning_dialog_4s_errors_msg :
                            R.string.warning_dialog_4s_error_msg;
                    getViewState().fillMessage(String
                            .format(context.getString(errorTextId4S), errors));
                    break;
                // BR_3S uses one template whatever the number of codes; device types without a
                // case leave the message unset.
                case BR_3S:
                    getViewState().fillMessage(String
                            .format(context.getString(R.string.warning_dialog_3s_error_msg), errors));
                    break;
            }
        }
    }

    private void showWarningMessage() {
        String warnings = collectWarnings();
        if (!warnings.isEmpty()) {
            switch (device.getDeviceType()) {
                case BR_LITE:
                    // The checks are substring matches on the joined list, tried in order, so a
                    // list holding both WS01 and WS02 gets the high-temperature text.
                    if (warnings.contains("WS01") || warnings.contains("WS03")) {
                        getViewState().fillMessage(String
                                .format(context.getString(R.string.warning_dialog_warning_high_temp_msg), warnings));
                    } else if (warnings.contains("WS02") || warnings.contains("WS04")) {
                        getViewState().fillMessage(String
                                .format(context.getString(R.string.warning_dialog_warning_low_temp_msg), warnings));
                    } else {
                        // Only BR_LITE has a fallback text, and it is shown without the codes.
                        getViewState().fillMessage(context.getString(R.string.warning_dialog_warning_default_msg));
                    }
                    break;
                case BR_4S:
                    if (warnings.contains("WS01") || warnings.contains("WS03") || warnings.contains("WS04")) {
                        getViewState().fillMessage(String
                                .format(context.getString(R.string.warning_dialog_4s_warning_high_temp_msg), warnings));
                    } else if (warnings.contains("WS02") || warnings.contains("WS05") || warnings.contains("WS06")) {
                        getViewState().fillMessage(String
                                .format(context.getString(R.string.warning_dialog_4s_warning_low_temp_msg), warnings));
                    } else if (warnings.contains("WTM")) {
                        getViewState().fillMessage(context.getString(R.string.warning_dialog_4s_warning_turbo_mode));
                    }
                    break;
            }
        }
    }

    void onCallClicked() {
        getViewState().openPhoneClient();
    }

    void onCancelClicked() {
        // Cancel and OK both close the dialog.
        getViewState().closeDialog();
    }

    void onOkClicked() {
        getViewState().closeDialog();
    }

    void onSendClicked() {
        String errors = collectErrors();
        // Send does nothing when the device has no error codes, so the mail client is never opened
        // with an empty code list.
        if (!errors.isEmpty()) {
            getViewState().openEmailClient(errors);
        }
    }

    void init() {
        getViewState().fillTitle(device.getName());
        // A null dialogType makes this switch throw NullPointerException.
        switch (dialogType) {
            case WARNING_DIALOG:
                showWarningMessage();
                // The warning dialog shows only the OK button, while the error dialog shows the
                // error button group and hides OK.
                getViewState().setVisibilityOfErrorBtns(false);
                getViewState().setVisibilityofWarningOkBtn(true);
                break;
            case ERROR_DIALOG:
                showErrorMessage();
                getViewState().setVisibilityOfErrorBtns(true);
                getViewState().setVisibilityofWarningOkBtn(false);
                break;
        }
    }
}

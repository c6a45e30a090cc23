/*
 * Declares what the available-devices screen must do for its presenter, adding device-list, dialog
 * and system-check calls to those it inherits from IGeneralView and IRuntimePermissionsView. The
 * StateStrategyType annotations tell Moxy how to queue each call, and the generated state class
 * follows them.
 */
package norvavel.tion.ru.presentation.availableDevices;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.permissions.IRuntimePermissionsView;
import norvavel.tion.ru.presentation.warningErrorDialog.IWarningErrorDialogView;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IAvailableDevicesView extends IGeneralView, IRuntimePermissionsView {

    /**
     * Unlike the methods below it has no annotation of its own, yet its state command uses
     * AddToEndSingleStrategy.
     */
    void updateDeviceList(List<CompositeBluetoothDevice> bluetoothDevices);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setVisibilityNotDevicesLay(boolean isVisibility);

    /**
     * Both arguments are NonNull; the state class keeps them unchanged until a view receives the
     * call.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorWarningDialog(@NonNull CompositeBluetoothDevice bluetoothDevice,
                                @NonNull IWarningErrorDialogView.Type type);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDeviceDeleteDialog(int position);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void checkGeoLocationSettingsState();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void checkBluetoothIsEnabled();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTimerIsOffDialog(String timerName);

}

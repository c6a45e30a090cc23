/*
 * Declares the commands RateAppPresenter sends to the rate-app dialog. They set the message and
 * the visibility of the what's-new button, hand over the device list, and open the phone prompt or
 * the email client.
 */
package norvavel.tion.ru.presentation.rateApp;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

interface IRateAppDialogView extends IGeneralView {

    /**
     * One-execution commands run once and are not replayed when a view reattaches, so the email
     * client or phone prompt does not open a second time.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openEmailClient(@Nullable String phone);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openAskPhoneDialog();

    void setDialogMessage(@StringRes int msgRes);

    void setVisibilityOfWhatNewBtn(boolean isVisible);

    void updateDeviceList(List<CompositeBluetoothDevice> devices);
}

/*
 * Declares the calls the connect-device presenter makes on its screen, on top of the general and
 * runtime-permission view contracts; Moxy turns each call into a queued command in the generated
 * state class.
 */
package norvavel.tion.ru.presentation.connectDevice;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.permissions.IRuntimePermissionsView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IConnectDeviceView extends IGeneralView, IRuntimePermissionsView {
    /**
     * The two system checks are one-shot so a reattaching view does not repeat them; the generated
     * state class gives the unannotated methods below AddToEndStrategy.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void checkGeoLocationSettingsState();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void checkBluetoothIsEnabled();

    void setTextCancelBtn(@StringRes int titleCancelBtn);

    void setTextAddBtn(@StringRes int titleAddBtn);

    void setVisibilityProgressBar(boolean visibility);

    void setVisibilityCancelBtn(boolean visibility);

    void setVisibilityAddBtn(boolean visibility);

    void setIconOfDevice(@DrawableRes int iconRes);

    void startProgressAnimation(int timeSec);

    void setSubTitle(String value);

    void setTitle(String value);

    void scrollDown();

    void returnSuccessResult();

    void returnRejectResult();

}

/*
 * Defines the firmware-update screen's view: setters for texts, titles, icon and the visibility of
 * its elements, progress updates, and calls that return a disconnect, success or reject result. It
 * builds on the general and runtime-permission view interfaces, and Moxy's generated state class
 * records each call for replay.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.permissions.IRuntimePermissionsView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IFirmwareUpdateView extends IGeneralView, IRuntimePermissionsView {

    /*
     * Для настройки видимости элементов экрана, вывоза нужных при обновлении программного
     * обеспечения.
     */
    void setTextCancelBtn(@StringRes int text);

    void setSubTitle(String subtitle);

    void setTitle(String title);

    void setTextAddBtn(@StringRes int text);

    void setVisibilityTitle(boolean flag);

    void setVisibilitySubtitle(boolean flag);

    void setVisibilityProgressBar(boolean flag);

    void setVisibilityCancelBtn(boolean flag);

    void setVisibilityAddBtn(boolean flag);

    void setIconOfDevice(@DrawableRes int iconId);

    void setVisibilityIcon(boolean value);

    /**
     * This is the only method here with an explicit strategy, and the generated state removes it
     * after it runs once.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void checkGeoLocationSettingsState();

    /**
     * The value is forwarded unchanged, and every call is queued for replay.
     */
    void updateProgress(int progress);

    void returnDisconnect();

    void returnSuccessResult();

    void returnRejectResult();
}

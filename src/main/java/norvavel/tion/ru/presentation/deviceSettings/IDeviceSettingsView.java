/*
 * Declares the calls that can be made on the device settings view, and uses per-method annotations
 * to choose how IDeviceSettingsView$$State remembers each call for views that attach later.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Methods with no strategy annotation are recorded with AddToEndStrategy by
 * IDeviceSettingsView$$State, so their calls are replayed to each newly attached view.
 */
public interface IDeviceSettingsView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void dismissChoosePhotoDialog();

    void setLightIndicationState(boolean enabled);

    void setSoundIndicationState(boolean enabled);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToUpdateFirmware(@NonNull CompositeBluetoothDevice device);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCamera();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openGallery();

    void setDeviceAvatar(@DrawableRes int icon);

    void setDeviceAvatarUri(@NonNull Uri uri, int width, int height);

    @OneExecution
    void setDeviceInfoLoadingVisibility(boolean visible);

    void setDeviceName(@NonNull String name);

    void setDeviceMacAddress(@NonNull String mac);

    void setDeviceVersionFirmware(@NonNull String version);

    void setUpdateStateForFirmware();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showChangePhotoDialog(boolean showDeleteBtn);

    void showError(@StringRes int error);

    void setVisibilityOfLightIndicationSection(boolean visible);

    void setVisibilityOfSoundIndicationSection(boolean visible);

    void setMacAddressVisibility(boolean visibility);

    void setResetButtonVisibility(boolean visibility);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSkipVersionDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDeleteDialog();
}

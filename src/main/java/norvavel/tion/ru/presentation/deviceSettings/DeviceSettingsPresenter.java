/*
 * Drives the device settings screen. It loads the stored device, connects through the control
 * interactor, reacts to received parameters and device info, and pushes results to the view
 * through getViewState(). Blocking work such as reload, connect, save, delete, reset and info
 * requests runs on one single-thread executor in submission order, while view updates and
 * navigation are posted to a main-looper Handler. onFirstViewAttach starts the reload and then the
 * connection, which registers the presenter as connection, params and info listener. onDestroy
 * unregisters those listeners, drops pending handler posts and shuts the executor down.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.DeviceInfo;
import norvavel.tion.ru.data.ble.model.MapperCompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;
import norvavel.tion.ru.domain.usecase.TimersInteractor;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.utils.UtilsImage;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import lombok.Setter;
import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

import timber.log.Timber;

@InjectViewState
public class DeviceSettingsPresenter
    extends MvpPresenter<IDeviceSettingsView>
    implements BackButtonListener, ControlDeviceInteractor.IConnectionDeviceListener, ControlDeviceInteractor.IDeviceParamsListener, ControlDeviceInteractor.IDeviceInfoListener {

  /**
   * Must be set before any back, exit, delete or reset path runs, because those paths call it
   * without a null check.
   */
  @Setter
  private Router router;
  private final Handler handler;
  private final Executor executor;

  private final ControlDeviceInteractor controlInteractor;
  private final TimersInteractor timersInteractor;
  /**
   * Starts as the injected device and is replaced on the executor thread by reloadDevice with a
   * freshly mapped copy.
   */
  private CompositeBluetoothDevice device;
  /**
   * Latest parameters reported by the device, overwritten on each onDeviceParamsReceived; the
   * indication and skip-version paths check it for null.
   */
  private Device deviceParams;

  private final ContentResolver contentResolver;
  private final Context context;

  /**
   * Written only by handleFirmwareInfo; until it becomes true, openFirmwareUpdate does nothing.
   */
  private boolean updateRequired;

  @Inject
  DeviceSettingsPresenter(CompositeBluetoothDevice device,
                          ContentResolver contentResolver,
                          ControlDeviceInteractor controlDeviceInteractor,
                          TimersInteractor timersInteractor, Context context) {
    this.device = device;
    this.contentResolver = contentResolver;
    this.controlInteractor = controlDeviceInteractor;
    this.timersInteractor = timersInteractor;
    this.context = context;

    // Bound to the main looper so work posted from the executor or from interactor callbacks runs
    // on the UI thread.
    handler = new Handler(Looper.getMainLooper());
    // One worker thread: queued tasks run one at a time in the order they were submitted.
    executor = Executors.newSingleThreadExecutor();
    deviceParams = device.getDevice();
  }

  @Override
  public boolean onBackPressed() {
    router.exit();
    return true;
  }

  void setAvatarFromUri(Uri uri) {
    try {
      Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
      int degrees = UtilsImage.getDegreesForRotation(context, uri);
      // ratio is the stored width over the stored height. Example: 4000x3000 gives 1.333, and a
      // 1000 px fixed side yields 750 for the other.
      float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
      int x;
      int y;
      // At 90 or 270 degrees, the stored width becomes the shown height, so the fixed size goes to
      // y; a 4000x3000 photo with a 1000 px size gives y 1000 and x 750.
      if (degrees == 90 || degrees == 270) {
        y = (int) context.getResources().getDimension(R.dimen.device_avatar_size);
        x = Math.round(y / ratio);
      } else {
        x = (int) context.getResources().getDimension(R.dimen.device_avatar_size);
        y = Math.round(x / ratio);
      }
      // The path is stored only after decoding succeeds, so a failed decode keeps the previous
      // path.
      getViewState().setDeviceAvatarUri(uri, x, y);
      device.setAvatarFilePath(uri.toString());

    } catch (IOException e) {
      e.printStackTrace();
      // The default image is shown only when the failing URI is the stored avatar; a failed new
      // pick leaves the current avatar in place.
      if (uri.toString().equals(device.getAvatarFilePath())) {
        setDefaultAvatar();
      }
    }
  }

  void requestPhotoChange() {
    // Passes whether an avatar path is currently stored.
    getViewState().showChangePhotoDialog(!TextUtils.isEmpty(device.getAvatarFilePath()));
  }

  void requestSkipVersion() {
    // The dialog is shown only once device parameters are known.
    if (deviceParams != null) {
      getViewState().showSkipVersionDialog();
    }
  }

  void requestDelete() {
    getViewState().showDeleteDialog();
  }

  void saveDeviceNameAsync(@NonNull String deviceName) {
    // Runs on the executor; saveDeviceName keeps the old name for an empty string but still saves
    // the device.
    executor.execute(() -> saveDeviceName(deviceName));
  }

  void resetSettings() {
    // The reset command is queued on the executor while the success message is posted 350 ms later
    // on the handler; the message does not wait for the command to finish.
    executor.execute(this::applyDeviceSettings);
    postDelayed(this::onSkipSettingsSuccess);
  }

  void deleteDeviceAsync() {
    executor.execute(this::deleteDevice);
  }

  void exitScreen() {
    goBackToDevicesAsync();
  }

  void openFirmwareUpdate() {
    // Ignored until a firmware check has marked an update as required.
    if (updateRequired) {
      getViewState().goToUpdateFirmware(device);
    }
  }

  void onGallerySelected() {
    getViewState().dismissChoosePhotoDialog();
    getViewState().openGallery();
  }

  void onCameraSelected() {
    getViewState().dismissChoosePhotoDialog();
    getViewState().openCamera();
  }

  void removeAvatar() {
    getViewState().dismissChoosePhotoDialog();

    // An empty path makes updateAvatar fall back to the default image for the device type.
    device.setAvatarFilePath("");
    updateAvatar();
  }

  void showInfoLoading() {
    getViewState().setDeviceInfoLoadingVisibility(true);
  }

  void setLightIndicationEnabled(boolean value) {
    // A command is sent only when the value differs from the last received state, so setting the
    // switch from device data sends nothing.
    if (deviceParams != null && deviceParams.isLightIndicationEnabled() != value) {
      controlInteractor.setDeviceLightIndicationState(value, deviceParams);
    }
  }

  void setSoundIndicationEnabled(boolean value) {
    if (deviceParams != null && deviceParams.isSoundIndicationEnabled() != value) {
      controlInteractor.setDeviceSoundIndicationState(value, deviceParams);
    }
  }

  void init() {
    // Both tasks share the executor, so the reload finishes before the connection attempt starts.
    reloadDeviceAsync();
    connectAsync();
  }

  @Override
  protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    init();
    // The loading indicator stays visible until firmware info is shown by handleFirmwareInfo or
    // showDeviceFirmwareInfo.
    showInfoLoading();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Listeners are cleared so the interactor stops calling this presenter;
    // removeCallbacksAndMessages(null) also drops pending 350 ms posts. shutdown lets queued tasks
    // finish but accepts no new ones.
    controlInteractor.setConnectionDeviceListener(null);
    controlInteractor.setDeviceParamsListener(null);
    controlInteractor.setDeviceInfoListener(null);
    handler.removeCallbacksAndMessages(null);
    ((ExecutorService) executor).shutdown();
  }

  private void connectAsync() {
    executor.execute(this::startDeviceConnection);
  }

  private void showConnectError() {
    getViewState().showError(R.string.error_device_connect_error);
  }

  private void setDefaultAvatar() {
    int avatarResource;
    // BR_3S and any type not listed fall through to the Breezer 3S logo.
    switch (device.getDeviceType()) {
      case BR_LITE:
        avatarResource = R.drawable.logo_breezer_lite_device;
        break;
      case BR_4S:
        avatarResource = R.drawable.logo_breezer_4s_device;
        break;
      case IQ_200:
        avatarResource = R.drawable.logo_purifier_iq200_device;
        break;
      case IQ_400:
        avatarResource = R.drawable.logo_purifier_iq400_device;
        break;
      case BR_DEMO:
        avatarResource = R.drawable.logo_breezer_demo_device;
        break;
      case BR_3S:
      default:
        avatarResource = R.drawable.logo_breezer_3s_device;
        break;
    }
    getViewState().setDeviceAvatar(avatarResource);
  }

  private void reloadDeviceAsync() {
    executor.execute(this::reloadDevice);
  }


  private void startDeviceConnection() {
    // Listeners are registered before connecting so callbacks raised during the connection are
    // received.
    controlInteractor.setConnectionDeviceListener(this);
    controlInteractor.setDeviceParamsListener(this);
    controlInteractor.setDeviceInfoListener(this);

    controlInteractor.connectToDevice();
  }

  private void reloadDevice() {
    // Fetches the stored device by MAC address and name, maps it, and replaces the field; the view
    // update is then posted to the main thread.
    device = MapperCompositeBluetoothDevice.map(controlInteractor.getDevice(device.getMacAddress(), device.getName()));
    handler.post(this::showDeviceInfo);
  }

  private void deleteDevice() {
    controlInteractor.deleteDevice(device);
    // Navigation is posted only after deleteDevice has returned.
    handler.post(this::goBackToDevicesAsync);
  }

  @Override
  public void onConnectionDeviceError(norvavel.tion.ru.domain.core.error.Error error) {
    handler.post(this::showConnectError);
  }

  @Override
  public void onConnectionStateChanged(ConnectionStatus connectionStatus) {
    //do nothing
  }

  @Override
  public void startNewConnection() {
    //do nothing
  }

  @Override
  public void onDeviceParamsReceived(Device device) {
    deviceParams = device;
    // IQ_200 and IQ_400 request device info after 350 ms; BR_3S takes the firmware version
    // straight from the params; BR_LITE and BR_4S show the indication switches and then request
    // info; other types only update deviceParams.
    switch (this.device.getDeviceType()) {
      case IQ_200:
      case IQ_400:
        postDelayed(this::requestDeviceInfoAsync);
        break;
      case BR_3S:
        controlInteractor.saveFirmwareVersion(device.getVersionOfFirmwareHex());
        handler.post(() -> showDeviceFirmwareInfo(device));
        break;
      case BR_LITE:
      case BR_4S:
        handler.post(() -> showIndicationStates(device));
        postDelayed(this::requestDeviceInfo);
        break;
    }

    // When isEnable() is false, the screen returns to the devices list whatever the device type.
    if (!device.isEnable()) goBackToDevicesAsync();
  }

  @Override
  public void onDeviceInfoReceived(DeviceInfo deviceInfo) {
    // BR_3S gets its firmware version from the params instead, so info for that type and any
    // unlisted type is ignored.
    switch (device.getDeviceType()) {
      case BR_LITE:
      case BR_4S:
      case IQ_200:
      case IQ_400:
        Timber.d(String.valueOf(deviceInfo.getVersionFirmware()));
        controlInteractor.saveFirmwareVersion(deviceInfo.getVersionFirmwareHex());
        handler.post(() -> handleFirmwareInfo(deviceInfo));
        break;
    }
  }

  private void handleFirmwareInfo(DeviceInfo deviceInfo) {
    getViewState().setDeviceInfoLoadingVisibility(false);

    // The assignment inside the condition stores the result for openFirmwareUpdate; when an update
    // is required, the view shows the update state instead of the version.
    if (updateRequired = controlInteractor.updateRequired(deviceInfo.getVersionFirmware())) {
      getViewState().setUpdateStateForFirmware();
    } else {
      getViewState().setDeviceVersionFirmware(deviceInfo.getVersionFirmwareHex());
    }
  }

  private void requestDeviceInfoAsync() {
    executor.execute(controlInteractor::sendDeviceInfoRequestCommand);
  }

  private void showDeviceFirmwareInfo(Device device) {
    getViewState().setDeviceInfoLoadingVisibility(false);
    getViewState().setDeviceVersionFirmware(device.getVersionOfFirmwareHex());
    getViewState().setSoundIndicationState(device.isSoundIndicationEnabled());
  }

  private void showIndicationStates(Device device) {
    getViewState().setSoundIndicationState(device.isSoundIndicationEnabled());
    getViewState().setLightIndicationState(device.isLightIndicationEnabled());
  }

  private void requestDeviceInfo() {
    executor.execute(controlInteractor::sendDeviceInfoRequestCommand);
  }

  private void postDelayed(Runnable runnable) {
    // Every delayed step in this class waits 350 ms.
    handler.postDelayed(runnable, 350L);
  }

  private void showDeviceInfo() {
    getViewState().setDeviceName(device.getName());
    // Colons become dashes, so "AA:BB:CC" is shown as "AA-BB-CC".
    getViewState().setDeviceMacAddress(device.getMacAddress().replaceAll(":", "-"));
    getViewState().setVisibilityOfLightIndicationSection(isLightIndicationSupported());

    updateAvatar();
  }


  private boolean isLightIndicationSupported() {
    // Only BR_4S shows the light indication section.
    switch (device.getDeviceType()) {
      case BR_4S:
        return true;
    }

    return false;
  }

  private void updateAvatar() {
    if (TextUtils.isEmpty(device.getAvatarFilePath())) {
      setDefaultAvatar();
    } else {
      loadAvatarFromPath();
    }
  }

  private void loadAvatarFromPath() {
    try {
      // IOExceptions are handled inside setAvatarFromUri; any other exception from parsing or
      // loading the URI falls back to the default image here.
      setAvatarFromUri(Uri.parse(device.getAvatarFilePath()));
    } catch (Exception e) {
      e.printStackTrace();
      setDefaultAvatar();
    }
  }

  private void goBackToDevicesAsync() {
    handler.post(this::goBackToDevices);
  }

  private void goBackToDevices() {
    // Pops the Cicerone back stack to the screen registered under this key.
    router.backTo("AVAILABLE_DEVICES_TAB");
  }

  private void onSkipSettingsSuccess() {
    getViewState().showError(R.string.device_settings_skip_settings_success_msg);
    goBackToDevicesAsync();
  }

  private void applyDeviceSettings() {
    // Timers for this MAC address are deleted before the control command is sent.
    timersInteractor.deleteTimerByMac(device.getMacAddress());
    // Resends the current power, fan speed, heater, temperature, air intake and sound values, with
    // the fixed arguments -1, true and false in the other positions.
    controlInteractor.sendDeviceControlCommand(
        deviceParams.isEnable(),
        deviceParams.getSpeedFan(),
        deviceParams.isHeaterEnabled(),
        deviceParams.getHeaterTemperature(),
        -1,
        deviceParams.getAirIntake(),
        true,
        false,
        deviceParams.isSoundIndicationEnabled());
  }

  private void saveDeviceName(String name) {
    // An empty name keeps the stored name, and the device is saved in either case.
    if (!name.isEmpty()) {
      device.setName(name);
    }

    controlInteractor.saveDevice(device);
  }
}

/*
 * Drives a screen that finds a nearby Bluetooth device of the target device's type and pairs with
 * it, moving through the states add, connect, success and error. Scan results arrive through the
 * scan service callbacks, are posted to the main thread and filtered against the saved devices.
 * When the user confirms, candidates are sorted by signal strength and tried one after another. A
 * timer polls flags that the connection callback sets, and on success the device is saved off the
 * main thread. Each state change redraws title, subtitle, icon and buttons.
 */
package norvavel.tion.ru.presentation.connectDevice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.constants.device.DeviceTypeConnectionValues;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.domain.ble.service.connect.IBleConnectService;
import norvavel.tion.ru.domain.ble.service.scan.BleScanService;
import norvavel.tion.ru.domain.ble.service.scan.IBleScanService;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesInteractor;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import timber.log.Timber;

@InjectViewState
public class ConnectDevicePresenter extends MvpPresenter<IConnectDeviceView> implements BackButtonListener, ISavedDevicesRepository.OnGetDevicesListener, IBleScanService.Callback {

    /**
     * Milliseconds between connection polls, also passed as the duration of the progress
     * animation.
     */
    private static final int CONNECTION_WAITING_TIME = 5000;

    /**
     * Screen modes; setState keeps this field and deviceIndex consistent and redraws the view.
     */
    private enum ScreenState {
        ADD, CONNECT, RESULT_SUCCESS, RESULT_ERROR,
    }

    private ScreenState state = ScreenState.ADD;

    private AvailableDevicesInteractor devicesInteractor;
    private final BleScanService scanService;
    private final CompositeBluetoothDevice targetDevice;
    private final Context context;

    private final SavedDevicesRepository devicesRepository;

    /**
     * Position in foundDevices of the candidate being tried; -1 means none yet, so the first
     * connectNextCandidate call lands on 0.
     */
    private int deviceIndex = -1;
    private List<CompositeBluetoothDevice> foundDevices;
    private List<CompositeBluetoothDevice> storedDevices;
    private Handler handler;

    /**
     * Written by the connection callback and read by the polling timer to decide the outcome.
     */
    private boolean connected;
    private boolean connectionFailed;

    /**
     * Polls made for the current candidate without success or error; reset whenever a candidate is
     * finished or abandoned.
     */
    private int retryCount;

    /**
     * Timer polling the current candidate. Checks from any other timer are ignored.
     */
    private Timer connectionTimer;

    /**
     * Orders by descending RSSI so the strongest signal is tried first, e.g. -50 comes before -70.
     */
    private Comparator<CompositeBluetoothDevice> rssiComparator = (x,y) ->{
        if(x.getRssi() == y.getRssi()){
            return 0;
        }

        return x.getRssi() > y.getRssi() ? -1 : 1;
    };

    @Inject
    ConnectDevicePresenter(CompositeBluetoothDevice targetDevice,
                           AvailableDevicesInteractor devicesInteractor,
                           BleScanService scanService,
                           SavedDevicesRepository devicesRepository,
                           Context context) {
        this.targetDevice = targetDevice;
        this.devicesInteractor = devicesInteractor;
        this.scanService = scanService;
        this.devicesRepository = devicesRepository;
        this.context = context;
        // Bound to the main looper so that scan and timer callbacks can be moved onto the UI
        // thread before touching the view.
        handler = new Handler(Looper.getMainLooper());
        foundDevices = new ArrayList<>();
        storedDevices = new ArrayList<>();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // setState reads targetDevice, so the initial screen is drawn only when one was injected.
        if (targetDevice != null)
            setState(ScreenState.ADD);
    }

    private void displayProgress() {
        getViewState().showProgress();
    }

    private void loadAvailableDevices() {
        devicesInteractor.getAvailableDevices(this);
    }

    @Override
    public void onGetStoredDevicesError(String errorMessage) {
        // On a load error the saved list is treated as empty, so no found device is filtered out
        // as already saved.
        storedDevices.clear();
    }

    @Override
    public void onGetStoredDevicesSuccess(List<CompositeBluetoothDevice> devices) {
        storedDevices.clear();
        storedDevices.addAll(devices);
    }

    @Override
    public void onNotSavedDevices() {
        storedDevices.clear();
    }

    @Override
    public void onScanComplete(List<CompositeBluetoothDevice> foundDevices) {
        // Scan callbacks may come on another thread; posting keeps list and view updates on the
        // main thread.
        handler.post(() -> handleScanResults(foundDevices));
    }

    private void handleScanResults(List<CompositeBluetoothDevice> foundDevices) {
        updateFoundDevices(foundDevices);
    }

    @Override
    public void onScanCompleted() {
        handler.post(this::hideProgressView);
    }

    private void hideProgressView() {
        getViewState().hideProgress();
    }

    @Override
    public void onScanError(norvavel.tion.ru.domain.core.error.Error error) {
        handler.post(() -> showScanError(error));
    }

    private void showScanError(norvavel.tion.ru.domain.core.error.Error error) {
        getViewState().hideProgress();
        // The error code must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException.
        getViewState().showError(error.getMessage(), new int[]{Integer.parseInt(error.getCode())});
    }

    @Override
    public void onScanStarted() {
        handler.post(this::showScanProgress);
    }

    private void showScanProgress() {
        getViewState().showProgress();
    }


    /**
     * Set the UI mode.
     *
     * @param mode - pairing screen mode
     */
    private void setState(ScreenState mode) {
        this.state = mode;
        // Leaving the connect mode discards the candidate position so a new attempt starts again
        // from the strongest device.
        if (mode != ScreenState.CONNECT) {
            deviceIndex = -1;
        }
        // Entering add mode also asks the view for the permission FAQ or the location settings
        // check before drawing.
        if (mode == ScreenState.ADD) {
            showPermissionOrLocationStep();
        }

        // Every title, subtitle and icon lookup needs the device type, so without it the view is
        // not redrawn.
        if (targetDevice.getDeviceType() == null) return;

        updateViewState();
    }

    private void showPermissionOrLocationStep() {
        if (!PreferencesTion.isPermissionsFaqWatched(context)) {
            getViewState().showFaqPermissionView();
        } else {
            getViewState().checkGeoLocationSettingsState();
        }
    }

    /**
     * Start connection to the device at the current index, or show the error state if none is left.
     */
    private void connectCurrentDevice() {
        // Once the index passes the last candidate the attempt ends in the error state; an empty
        // list fails on the first call.
        if (foundDevices.size() > deviceIndex) {
            CompositeBluetoothDevice device = foundDevices.get(deviceIndex);
            connectToDevice(device);
        }else{
            setState(ScreenState.RESULT_ERROR);
        }
    }

    private void connectNextCandidate() {
        deviceIndex++;
        connectCurrentDevice();
    }

    private void persistDevice(CompositeBluetoothDevice device){
        devicesRepository.saveDevice(device);
    }

    private void persistDeviceAsync(CompositeBluetoothDevice device) {
        // Saving runs on its own thread so the repository call does not block the main thread.
        new Thread(() -> persistDevice(device)).start();
    }

    /**
     * Start searching of available devices.
     */
    void startScanning() {
        // Progress is shown first, saved devices are loaded in the background for filtering, and
        // only then does the scan start reporting here.
        handler.post(this::displayProgress);
        loadAvailableDevicesAsync();
        scanService.setCallback(this);
        scanService.startScan(true);
    }

    private void connectToDevice(CompositeBluetoothDevice device) {
        Timber.d("startConnectionTimer = %s", foundDevices.toString());
        Timber.d("startConnectionTimer device = %s", device.toString());
        // Flags are reset before connecting so a result from the previous candidate cannot count
        // for this one.
        connected = false;
        connectionFailed = false;
        devicesInteractor.connectToDevice(device, new IBleConnectService.ICallback() {
            @Override
            public void onCharacteristicChanged(DeviceType deviceType, byte[] characteristics) {
                connectionFailed = false;
                connected = true;
            }

            @Override
            public void onConnectionStateChanged(ConnectionStatus connectionStatus) {
                Timber.d("onConnectionStateChanged %s", connectionStatus.name());
            }

            @Override
            public void onError(norvavel.tion.ru.domain.core.error.Error error) {
                connectionFailed = true;
                connected = false;
            }

            @Override
            public void startNewConnection() {
            }
        });

        // Polls the connection result; gives up on an error or after three more checks
        Timer timer = new Timer();
        // Recording the timer as current lets a check from an older, not yet cancelled timer
        // recognise itself and return.
        connectionTimer = timer;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Checks run on the main thread, where state, the flags and the view are used.
                handler.post(() -> checkConnectionState(device));
            }

            private void checkConnectionState(CompositeBluetoothDevice device) {
                // Also stops once the user has gone back or a result state is shown.
                if (timer != connectionTimer || ConnectDevicePresenter.this.state != ScreenState.CONNECT) {
                    return;
                }
                if (connected) {
                    getViewState().hideProgress();
                    devicesInteractor.clearAllConnections();
                    timer.cancel();

                    // Setting the success state before saving means any later tick of this timer
                    // already sees a non-connect state.
                    setState(ScreenState.RESULT_SUCCESS);
                    persistDeviceAsync(device);
                    retryCount= 0;
                } else if (connectionFailed || retryCount >= 3) {
                    devicesInteractor.clearAllConnections();
                    // Starting the next candidate replaces connectionTimer before this timer is
                    // cancelled; if none are left the error state is set instead.
                    connectNextCandidate();
                    timer.cancel();
                    retryCount = 0;
                }else {
                    retryCount++;
                }
            }
        }, 0, CONNECTION_WAITING_TIME);

    }

    private void stopScanning() {
        scanService.stopScan();
    }


    /**
     * Handle scan result: keep the devices that are not stored yet.
     *
     * @param devices - list of found devices
     */
    private void updateFoundDevices(List<CompositeBluetoothDevice> devices) {
        // Results are used only while the scan runs, so reports arriving after stopScan do not
        // overwrite the candidate list.
        if (scanService.scanIsRunning()) {
            foundDevices.clear();
            foundDevices.addAll(filterStoredDevices(devices));
            // The first non-empty result in add mode stops scanning and offers the add button, so
            // the candidates are fixed from then on.
            if (!foundDevices.isEmpty() && state == ScreenState.ADD) {
                stopScanning();
                getViewState().hideProgress();
                getViewState().setVisibilityAddBtn(true);
                getViewState().scrollDown();
            }
        }
    }

    private void updateViewState() {
        // Defaults for the add and connect modes; the result modes replace title and subtitle
        // below.
        String title = getTitle();
        String subtitle = getSubtitle();
        int icon = getIconResId();
        switch (state) {
            case ADD:
                getViewState().setVisibilityCancelBtn(true);
                getViewState().setVisibilityAddBtn(false);
                getViewState().setTextAddBtn(R.string.add_device_add_btn);
                break;
            case CONNECT:
                subtitle = context.getString(R.string.connect_device_subtitle);
                getViewState().setVisibilityAddBtn(false);
                getViewState().setVisibilityCancelBtn(false);
                getViewState().startProgressAnimation(CONNECTION_WAITING_TIME);
                break;
            case RESULT_SUCCESS:
                title = context.getString(R.string.connect_device_success_title);
                subtitle = context.getString(R.string.connect_device_success_subtitle);
                getViewState().setVisibilityAddBtn(true);
                getViewState().setVisibilityCancelBtn(false);
                getViewState().setTextAddBtn(R.string.connect_device_success_btn);
                break;
            case RESULT_ERROR:
                title = context.getString(R.string.connect_device_reject_title);
                subtitle = context.getString(R.string.connect_device_reject_subtitle);
                getViewState().setVisibilityAddBtn(true);
                getViewState().setVisibilityCancelBtn(true);
                getViewState().setTextAddBtn(R.string.connect_device_reject_again_btn);
                break;
        }
        // The progress bar is visible only while connecting.
        getViewState().setVisibilityProgressBar(state == ScreenState.CONNECT);
        getViewState().setIconOfDevice(icon);
        getViewState().setTitle(title);
        getViewState().setSubTitle(subtitle);
    }

    /**
     * Works on a copy: drops devices of another type than the target and devices whose Bluetooth
     * address equals the MAC of a saved device.
     */
    private List<CompositeBluetoothDevice> filterStoredDevices(List<CompositeBluetoothDevice> devices) {
        List<CompositeBluetoothDevice> devicesNew = new ArrayList<>(devices);
        ListIterator<CompositeBluetoothDevice> iterator = devicesNew.listIterator();
        while (iterator.hasNext()) {
            CompositeBluetoothDevice currentDevice = iterator.next();
            if (currentDevice.getDeviceType() != targetDevice.getDeviceType()) {
                iterator.remove();
            } else {
                for (CompositeBluetoothDevice storedDevice : storedDevices) {
                    if (storedDevice.getMacAddress().equals(currentDevice.getBluetoothDevice().getAddress())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        return devicesNew;
    }

    private void loadAvailableDevicesAsync() {
        new Thread(this::loadAvailableDevices).start();
    }

    void onCancelClick() {
        // Cancel acts only in the add and error states; in the others it does nothing.
        switch (state) {
            case ADD:
                returnResult(false);
                break;
            case RESULT_ERROR:
                returnResult(false);
                break;
        }
    }

    void onActionButtonClick() {
        switch (state) {
            case ADD:
                // The state must be connect before the first poll runs, and deviceIndex is left at
                // -1 by this state so the next step starts at index 0.
                setState(ScreenState.CONNECT);

                // Sorted in place so that deviceIndex walks from the strongest to the weakest
                // signal.
                Collections.sort(foundDevices, rssiComparator);

                connectNextCandidate();
                break;
            case RESULT_SUCCESS:
                returnResult(true);
                break;
            case RESULT_ERROR:
                setState(ScreenState.ADD);
                break;
        }
    }


    @Override
    public boolean onBackPressed() {
        // Always consumes the back press; each state decides between leaving the screen and
        // returning to add mode.
        switch (state) {
            case ADD:
                returnResult(false);
                break;
            case CONNECT:
                // Cancelling the timer and clearing connections stops the current attempt before
                // add mode is shown again.
                if (connectionTimer != null) {
                    connectionTimer.cancel();
                }
                devicesInteractor.clearAllConnections();
                retryCount = 0;
                setState(ScreenState.ADD);
                break;
            case RESULT_SUCCESS:
                returnResult(true);
                break;
            case RESULT_ERROR:
                setState(ScreenState.ADD);
                break;
        }
        return true;
    }

    private void returnResult(boolean success) {
        if (success) {
            getViewState().returnSuccessResult();
        } else {
            getViewState().returnRejectResult();
        }
    }

    void disconnectOnAppStop(){
        // Connections are cleared only when the app is in the background and the saved
        // disconnection mode is APP_STOP.
        if(!TionApp.isAppInForeground()
                && PreferencesTion.takeDisconnectionMode(context) == DisconnectionMode.APP_STOP) {
            devicesInteractor.clearAllConnections();
        }
    }

    private String getDeviceName() {
        return context.getString(DeviceTypeConnectionValues
                .valueOf(targetDevice.getDeviceType().name())
                .getDeviceNameResId());
    }

    private int getIconResId() {
        // Maps the target's device type by name to its resource set; valueOf throws
        // IllegalArgumentException if no constant has that name.
        DeviceTypeConnectionValues deviceTypeConnectionValues = DeviceTypeConnectionValues.valueOf(targetDevice.getDeviceType().name());
        int iconResKey;
        switch (state) {
            case ADD:
                iconResKey = deviceTypeConnectionValues.getAddingIconResId();
                break;
            case CONNECT:
                iconResKey = deviceTypeConnectionValues.getConnectingIconResId();
                break;
            case RESULT_SUCCESS:
                iconResKey = R.drawable.ic_adding_device_success;
                break;
            case RESULT_ERROR:
                iconResKey = R.drawable.ic_adding_reject;
                break;
            default:
                throw new RuntimeException("Provided wrong device type");
        }
        return iconResKey;
    }

    private String getSubtitle() {
        return context.getString(DeviceTypeConnectionValues
                .valueOf(targetDevice.getDeviceType().name())
                .getAddingSubtitleResId());
    }

    private String getTitle() {
        DeviceTypeConnectionValues deviceTypeConnectionValues = DeviceTypeConnectionValues.valueOf(targetDevice.getDeviceType().name());
        String deviceName = getDeviceName();
        int titleResKey;
        // Add mode uses the adding title, every other mode the connecting one, each formatted with
        // the device name.
        if (state == ScreenState.ADD) {
            titleResKey = deviceTypeConnectionValues.getAddingTitleResId();
        } else {
            titleResKey = deviceTypeConnectionValues.getConnectingTitleResId();
        }

        return context.getString(titleResKey, deviceName);
    }
}

/*
 * Keeps a list of saved Bluetooth devices on screen in step with scan results, device connections
 * and data notified by each connected device. Loading and other Bluetooth work is queued on one
 * background executor; the interactor reports stored devices through the listener methods, which
 * refill the shared devices list and then connect the entries whose service is running. Scan
 * results mark matching entries available and connect them, and each connection callback sorts
 * incoming data by command type into state, timer and turbo-mode updates. View calls are posted to
 * the main thread through mainHandler, and canUpdateUi holds back list redraws for four seconds
 * after the user sends a command.
 */
package norvavel.tion.ru.presentation.availableDevices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.factories.command_type.CommandTypeAbstractFactory;
import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.TimerInfoFromDevice;
import norvavel.tion.ru.data.ble.model.TimersInfoFromDevice;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.model.response.s3.TimersStateResponseParser3S;
import norvavel.tion.ru.data.ble.model.response.s4.ResponseTurboModeInfo4SParser;
import norvavel.tion.ru.data.ble.model.response.s4.TimerStateResponseParser4S;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.data.wrappers.device.DeviceWrapper;
import norvavel.tion.ru.domain.ble.service.connect.IBleConnectService;
import norvavel.tion.ru.domain.ble.service.scan.BleScanService;
import norvavel.tion.ru.domain.ble.service.scan.IBleScanService;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.domain.usecase.FilterEmptyRemindInteractor;
import norvavel.tion.ru.domain.usecase.TimersInteractor;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.model.timer.TimerStatus;
import norvavel.tion.ru.presentation.warningErrorDialog.IWarningErrorDialogView;
import norvavel.tion.ru.utils.firebase.UserPropertyTion;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import moxy.InjectViewState;

import ru.terrakok.cicerone.Router;

import timber.log.Timber;

@InjectViewState
public class AvailableDevicesPresenter extends GeneralPresenter<IAvailableDevicesView> implements ISavedDevicesRepository.OnGetDevicesListener, ISavedDevicesRepository.OnGetDemoDeviceListener {

    private Router router;
    private final AvailableDevicesInteractor interactor;
    private final FilterEmptyRemindInteractor remindInteractor;
    private final TimersInteractor timersInteractor;
    private final BleScanService scanService;
    private SavedDevicesRepository savedDevicesRepository;
    private final Context context;
    private final Handler mainHandler;
    /**
     * Single thread, so queued work such as scan start and stop, connecting, deleting and timer
     * checks runs one task at a time in the order it was submitted.
     */
    private final ExecutorService executor;
    /**
     * Set by mergeScannedDevices; when true, onScanComplete stops the scan. restartScan sets it
     * back to false.
     */
    private boolean allDevicesFound;
    /**
     * REQUEST_PARAMS notifications are handled only while this is true.
     */
    private boolean isViewAttached;
    /**
     * Read and changed from the executor, scan callbacks and the main thread. A copy-on-write list
     * lets each loop walk a snapshot while others add or remove. onGetStoredDevicesSuccess may
     * replace the whole reference.
     */
    private List<CompositeBluetoothDevice> devices = new CopyOnWriteArrayList<>();
    /**
     * Checked before most redraws. It is false from a sent command until enableUpdatesTask runs.
     */
    private boolean canUpdateUi = true;
    /**
     * Kept as one Runnable instance so that removeCallbacks in pauseUpdates can find and cancel
     * the pending re-enable. A fresh lambda on each call would not match.
     */
    private final Runnable enableUpdatesTask = this::enableUpdates;
    /**
     * Filled by onGetDemoDeviceSuccess and copied into the BR_DEMO entry by assignDemoDevice. It
     * stays null until that callback arrives.
     */
    private Device demoDevice;
    /**
     * Every view call is posted to mainHandler, so it runs on the main thread whatever thread the
     * scan service calls back on.
     */
    private IBleScanService.Callback scanCallback = new IBleScanService.Callback() {
        @Override
        public void onScanError(norvavel.tion.ru.domain.core.error.Error error) {
            mainHandler.post(() -> hideProgressAfterScanError());
        }

        @Override
        public void onScanStarted() {
            mainHandler.post(() -> showProgressOnScanStart());
        }

        @Override
        public void onScanComplete(List<CompositeBluetoothDevice> devices) {
            // The merge runs first so that allDevicesFound reflects this batch before the check
            // below.
            mergeScannedDevices(devices);
            // Here devices is the scanned batch parameter, which hides the field. An empty batch
            // skips the redraw and the connect step but still reaches the stop check.
            if (!devices.isEmpty()) {
                notifyDeviceListChanged();
                connectAllDevicesAsync();
                mainHandler.post(() -> hideProgressAfterListScan());
            }
            // Stops scanning once every displayed entry was matched, or once the list holds only
            // the demo entry.
            if (allDevicesFound)
                stopScan();
        }

        @Override
        public void onScanCompleted() {
            mainHandler.post(() -> hideProgressAfterScanCompleted());
        }

        private void hideProgressAfterScanError() {
            getViewState().hideProgress();
        }

        private void showProgressOnScanStart() {
            getViewState().showProgress();
        }

        private void hideProgressAfterListScan() {
            getViewState().hideProgress();
        }

        private void hideProgressAfterScanCompleted() {
            getViewState().hideProgress();
        }
    };

    @Inject
    AvailableDevicesPresenter(Router router, AvailableDevicesInteractor interactor, FilterEmptyRemindInteractor remindInteractor, TimersInteractor timersInteractor,
                              BleScanService scanService, SavedDevicesRepository savedDevicesRepository, Context context) {
        this.router = router;
        this.interactor = interactor;
        this.remindInteractor = remindInteractor;
        this.timersInteractor = timersInteractor;
        this.scanService = scanService;
        this.savedDevicesRepository = savedDevicesRepository;
        this.context = context;
        // Posting to a Handler on the main looper is how background callbacks reach the view.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * For each scanned device, the first displayed entry with the same MAC address is marked
     * available and takes the fresh BluetoothDevice, which later connects use.
     */
    private void mergeScannedDevices(List<CompositeBluetoothDevice> devices) {
        if (this.devices.size() == 1 && this.devices.get(0).getDeviceType() == DeviceType.BR_DEMO) {  // все устройства найдены, если только демо-устройство в списке
            allDevicesFound = true;
            return;
        }

        int count = 0;
        for (CompositeBluetoothDevice scanned : devices) {
            for (CompositeBluetoothDevice displayed : this.devices) {
                if (scanned.getBluetoothDevice().getAddress().equals(displayed.getMacAddress())) {
                    displayed.getDevice().setAvailable(true);
                    displayed.setBluetoothDevice(scanned.getBluetoothDevice());
                    count++;
                    break;
                }
            }
        }
        // Example: with 3 displayed entries, a batch matching 2 of them gives count 2 and leaves
        // the flag false, while matching all 3 sets it true. An empty displayed list gives 0 == 0,
        // which is true.
        allDevicesFound = count == this.devices.size();
    }

    // ночной режим берётся из сохранённой в бд записи устройства, если устройство его поддерживает
    private void updateDeviceState(CompositeBluetoothDevice wrapped, Device device) {
        // The result is true only when the device parameters support night mode and the stored
        // record has it on.
        boolean supportsNightMode = new DeviceWrapper(device).doesHavePurifierNightModeParams();
        // The stored record is used without a null check, so the device needs a saved entry for
        // this address and name.
        DeviceEntity savedDevice = savedDevicesRepository.getDeviceByAddress(wrapped.getMacAddress(), wrapped.getName());
        device.setNightMode(supportsNightMode && savedDevice.isNightModeOn());
        wrapped.setDevice(device);
        savedDevicesRepository.updateDeviceNightModeState(wrapped);
        if (canUpdateUi) notifyDeviceListChanged();
    }

    private void notifyDeviceListChanged() {
        // Posting lets any thread call this; the view reads the devices list when the post runs.
        mainHandler.post(this::renderDeviceList);
    }

    private void handleStateResponse(CompositeBluetoothDevice wrapped, DeviceType deviceType, byte[] data, @Nullable ArrayList<TimerEntity> timers) {
        // sendCommandAndPause sets this flag, so the one state reply that follows a user command
        // is dropped and the locally set values stay shown.
        if (wrapped.isCommandSent()) {
            wrapped.setCommandSent(false);
            return;
        }
        // The parser picked for the device type builds a new Device from the reply, which replaces
        // the entry's previous Device object entirely.
        Device device = DeviceLogicAbstractFactory.getByDeviceType(deviceType).getStateResponseParser(data).parse();
        wrapped.setDevice(device);
        wrapped.getDevice().setConnected(true);
        wrapped.getDevice().setAvailable(true);
        updateReminders(wrapped);
        // Purifiers go through the night-mode merge, which also redraws. Other types redraw,
        // refresh their timer status when stored timers exist, and ask for timers info, which only
        // BR_3S actually sends.
        if (DeviceType.isPurifier(wrapped.getDeviceType())) {
            updateDeviceState(wrapped, device);
        } else {
            if (canUpdateUi) notifyDeviceListChanged();
            if (timers != null) updateTimerStatus(wrapped, timers);
            requestTimersInfo(wrapped);
        }
    }

    private void updateTimerStatus(CompositeBluetoothDevice wrapped, ArrayList<TimerEntity> timers) {
        // An active timer takes priority over a waiting one; with neither, the status is cleared
        // to null.
        if (timersInteractor.findActiveTimer(timers) != null)
            wrapped.setTimerStatus(TimerStatus.ACTIVE);
        else if (timersInteractor.findWaitingTimer(timers) != null)
            wrapped.setTimerStatus(TimerStatus.WAIT);
        else wrapped.setTimerStatus(null);
        // A non-null status here can switch presets on for BR_3S and BR_4S.
        applyPresets(wrapped);
        if (canUpdateUi) notifyDeviceListChanged();
    }

    private void handleTimerResponse(CompositeBluetoothDevice wrapped, byte[] data, @Nullable ArrayList<TimerEntity> timers) {
        TimersInfoFromDevice infoFromDevice;
        switch (wrapped.getDeviceType()) {
            // A BR_4S reply describes a single timer. It is wrapped in a one-element list so both
            // branches hand syncTimers the same TimersInfoFromDevice shape.
            case BR_4S:
                TimerStateResponseParser4S timerParser = new TimerStateResponseParser4S(data);
                TimerInfoFromDevice timerInfo = timerParser.parse();
                List<TimerInfoFromDevice> timerInfos = new ArrayList<>(1);
                timerInfos.add(timerInfo);
                infoFromDevice = new TimersInfoFromDevice(timerInfos);
                break;
            default:
                // Every other type, not just BR_3S, is parsed with the 3S parser.
                TimersStateResponseParser3S timersParser = new TimersStateResponseParser3S(data);
                infoFromDevice = timersParser.parse();
        }
        // With no stored timers, the parsed reply is not used.
        if (timers != null) {
            timersInteractor.syncTimers(timers, infoFromDevice);
            updateTimerStatus(wrapped, timers);
        }
    }

    private void onDevicesReady() {
        // Analytics are reported even when the list is empty.
        reportDeviceTypes();
        if (devices != null && !devices.isEmpty()) {
            // The demo entry gets its Device before the first redraw, then connecting and the
            // permission check follow.
            assignDemoDevice();
            notifyDeviceListChanged();
            connectAvailableDevicesAsync();
            checkPermissions();
        }
    }

    private void handleTurboModeResponse(CompositeBluetoothDevice wrapped, byte[] data) {
        ResponseTurboModeInfo4SParser parser = new ResponseTurboModeInfo4SParser(data);
        // Adds a single WTM warning only when the reply's error flag is 1 and the device has no
        // warnings yet, so repeated replies do not stack warnings.
        if (parser.parse().getErrorExist() == 1 && wrapped.getDevice().getErrorWarning().isEmpty()) {
            List<Device.ErrorWarning> errors = new ArrayList<>(1);
            errors.add(new Device.ErrorWarning("WTM", Device.ErrorWarning.Type.WARNING));
            wrapped.getDevice().setErrorWarning(errors);
            if (canUpdateUi) notifyDeviceListChanged();
        }
    }

    private void startScanning() {
        scanService.startScan(false);
    }

    private void onConnectionsCleared() {
        // Called on the main thread through the post in disconnectAll.
        getViewState().hideProgress();
        markDevicesUnavailable();
        notifyDeviceListChanged();
    }

    private void checkPermissions() {
        // Posted because the view check must run on the main thread, while onDevicesReady is
        // called from the stored-devices listener.
        mainHandler.post(this::checkPermissionsAndLocation);
    }

    private void checkPermissionsAndLocation() {
        // Until the permissions FAQ has been marked watched, that FAQ is shown instead of the
        // geolocation settings check.
        if (!PreferencesTion.isPermissionsFaqWatched(context)) {
            getViewState().showFaqPermissionView();
        } else {
            getViewState().checkGeoLocationSettingsState();
        }
    }

    private void connectAvailableDevices() {
        // Skips the demo entry and entries the interactor reports as having no service. A running
        // device is marked available and connected before connectDevice, which passes its
        // availability check. Other entries are marked offline and their observers are removed.
        for (CompositeBluetoothDevice wrapped : devices) {
            if (wrapped.getDeviceType() == DeviceType.BR_DEMO) continue;
            if (!interactor.hasService(wrapped)) continue;
            if (interactor.isDeviceRunning(wrapped)) {
                wrapped.getDevice().setAvailable(true);
                wrapped.getDevice().setConnected(true);
                connectDevice(wrapped);
            } else {
                wrapped.getDevice().setAvailable(false);
                wrapped.getDevice().setConnected(false);
                interactor.removeObservers(wrapped);
            }
        }
    }

    private void connectAllDevices() {
        // connectDevice still skips entries not marked available, so only entries matched by a
        // scan or marked earlier actually connect.
        for (CompositeBluetoothDevice wrapped : devices) {
            if (wrapped.getDeviceType() != DeviceType.BR_DEMO) connectDevice(wrapped);
        }
    }

    private void showNoDevices() {
        getViewState().setVisibilityNotDevicesLay(true);
        notifyDeviceListChanged();
    }

    private void removeDevice(int position) {
        // The stored record is deleted before the list entry is removed by index. The position
        // must still be valid when the executor runs this task.
        interactor.deleteDevice(devices.get(position));
        devices.remove(position);
        // Removing the last entry resets all connections, which also reloads after a delay, and
        // shows the empty layout.
        if (devices.isEmpty()) {
            resetConnections();
            mainHandler.post(this::showNoDevices);
        } else {
            mainHandler.post(this::notifyDeviceListChanged);
        }
    }

    private void showTimerDisabled(TimerEntity timer) {
        getViewState().showTimerIsOffDialog(String.format(context.getString(R.string.timer_was_disabled), timer.getName()));
    }

    private void disableActiveTimers(CompositeBluetoothDevice wrapped) {
        // The cast expects the interactor to return an ArrayList.
        ArrayList<TimerEntity> timers = (ArrayList<TimerEntity>) timersInteractor.getTimersByMacAddressOfDevice(wrapped.getMacAddress());
        if (timers != null)
            for (TimerEntity timer : timers)
                if (timer.isEnabled() && timersInteractor.timerIsActive(timer)) {
                    interactor.setTimerEnabled(timer, wrapped, false);
                    disableTimerAsync(timer);
                    // The lambda captures this loop's timer, so each dialog names its own timer.
                    mainHandler.post(() -> showTimerDisabled(timer));
                }
    }

    private void subscribeAndLoadDevices() {
        // assignDemoDevice later copies whatever demoDevice holds when the stored list arrives. If
        // the demo callback has not run by then, the demo entry gets null.
        interactor.requestDemoDevice(this);
        interactor.getAvailableDevices(this);
    }

    private void clearConnectionsAndRescan() {
        interactor.clearAllConnections();
        // Clearing runs on the executor. The reload is delayed 2000 ms on the main handler and
        // then queues loading on the executor again.
        mainHandler.postDelayed(this::loadDevicesAsync, 2000);
    }

    private void showLoadError(String errorMessage) {
        getViewState().showError(errorMessage);
    }

    private void showEmptyState() {
        getViewState().setVisibilityNotDevicesLay(true);
        notifyDeviceListChanged();
        getViewState().hideProgress();
    }

    private void enableUpdates() {
        canUpdateUi = true;
    }

    private void saveTimerAsync(TimerEntity timer) {
        // The save runs on the io scheduler and is observed on the main thread. The subscription
        // is registered with unsubscribeOnDestroy.
        unsubscribeOnDestroy(timersInteractor.saveTimer(timer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    void stopScan() {
        // Queued on the executor, so the stop runs after any scan start already queued.
        if (scanService != null) executor.execute(scanService::stopScan);
    }

    void resetConnections() {
        executor.execute(this::clearConnectionsAndRescan);
    }

    void showDeleteDialog(int position) {
        getViewState().showDeviceDeleteDialog(position);
    }

    void openDeviceSettings(int position) {
        router.navigateTo("DEVICE_SETTINGS", devices.get(position));
    }

    void restartScan() {
        // The callback is set again on every restart, before the start is queued, so scan events
        // reach this presenter.
        allDevicesFound = false;
        scanService.setCallback(scanCallback);
        executor.execute(this::startScanning);
    }

    void disconnectAll() {
        // The UI reset is posted to the main thread on its own and is not ordered after the queued
        // clearing.
        executor.execute(interactor::clearAllConnections);
        mainHandler.post(this::onConnectionsCleared);
    }

    public void onBackPressed() {
        router.exit();
    }

    void removeDeviceAsync(int position) {
        executor.execute(() -> removeDevice(position));
    }

    private void connectAvailableDevicesAsync() {
        executor.execute(this::connectAvailableDevices);
    }

    private void renderDeviceList() {
        getViewState().updateDeviceList(devices);
    }

    private void connectDevice(CompositeBluetoothDevice wrapped) {
        // Entries not marked available are not connected. The callback below captures this entry,
        // so every event updates only it.
        if (!wrapped.getDevice().isAvailable()) return;
        IBleConnectService.ICallback callback = new IBleConnectService.ICallback() {

            @Override
            public void startNewConnection() {
                Timber.d("start new connection for device: \n%s", wrapped);
            }

            @Override
            public void onCharacteristicChanged(DeviceType type, byte[] data) {
                // A factory chosen by device type reads the command type from the raw data. A null
                // result means the data is ignored.
                CommandType command = CommandTypeAbstractFactory.getByDeviceType(type, data).getCommandType();
                if (command == null) return;
                // Stored timers for this MAC address are fetched on every notification and passed
                // to the handlers.
                ArrayList<TimerEntity> timers = (ArrayList<TimerEntity>) timersInteractor.getTimersByMacAddressOfDevice(wrapped.getMacAddress());
                switch (command) {
                    case REQUEST_PARAMS:
                        // State is processed only while the view is attached. For BR_4S it also
                        // asks for turbo-mode info, whose reply returns as
                        // REQUEST_TURBO_MODE_INFO.
                        if (isViewAttached) {
                            handleStateResponse(wrapped, type, data, timers);
                            if (type == DeviceType.BR_4S) {
                                interactor.getTurboModeInfo(wrapped);
                            }
                        }
                        break;
                    case REQUEST_OR_SET_TIMER_PARAMS:
                        handleTimerResponse(wrapped, data, timers);
                        break;
                    case REQUEST_TURBO_MODE_INFO:
                        handleTurboModeResponse(wrapped, data);
                        break;
                }
            }

            @Override
            public void onConnectionStateChanged(ConnectionStatus status) {
                // Any of these four statuses marks the entry offline, disconnects it with this
                // callback and restarts the scan so the device can be found again. Other statuses
                // only redraw.
                switch (status) {
                    case DEVICE_SWITCHED_OFF:
                    case DISCONNECTED:
                    case CONNECTION_TIMEOUT:
                    case CONNECTION_REFUSED_BY_DEVICE:
                        wrapped.getDevice().setConnected(false);
                        wrapped.getDevice().setAvailable(false);
                        interactor.disconnectDevice(wrapped, this);
                        restartScan();
                        break;
                }
                notifyDeviceListChanged();
            }

            @Override
            public void onError(norvavel.tion.ru.domain.core.error.Error error) {
                wrapped.getDevice().setConnected(false);
                // The entry stays available, so a later connect pass still tries it even though it
                // is no longer connected.
                wrapped.getDevice().setAvailable(true);
                notifyDeviceListChanged();
            }

        };

        interactor.connectToDevice(wrapped, callback);

    }

    private void connectAllDevicesAsync() {
        executor.execute(this::connectAllDevices);
    }

    private void preserveDeviceSettings(List<CompositeBluetoothDevice> found) {
        // Copies fan speed, air intake, heater and on/off values from current entries to incoming
        // entries with the same MAC address, so a reload keeps the last known values.
        for (CompositeBluetoothDevice wrapped : devices)
            for (CompositeBluetoothDevice saved : found) {
                try {
                    if (saved.getMacAddress().equals(wrapped.getMacAddress())) {
                        saved.getDevice().setSpeedFan(wrapped.getDevice().getSpeedFan());
                        saved.getDevice().setAirIntake(wrapped.getDevice().getAirIntake());
                        saved.getDevice().setHeaterEnabled(wrapped.getDevice().isHeaterEnabled());
                        saved.getDevice().setEnable(wrapped.getDevice().isEnable());
                    }
                } catch (NullPointerException exception) {
                }
            }
    }

    private boolean hasWtmWarning(CompositeBluetoothDevice wrapped) {
        Device device = wrapped.getDevice();
        // A non-null device must also have a non-null warnings list; requireNonNull throws
        // otherwise.
        if (device != null && !Objects.requireNonNull(device.getErrorWarning()).isEmpty()) {
            for (Device.ErrorWarning ew : device.getErrorWarning()) {
                if (Objects.equals(ew.getCode(), "WTM")) {
                    return true;
                }
            }
        }
        return false;
    }

    void setDeviceEnabled(int position, boolean enabled) {
        CompositeBluetoothDevice wrapped = devices.get(position);
        if (wrapped != null && wrapped.getDevice() != null) {
            wrapped.getDevice().setEnable(enabled);
            // Turning a device on with a fan speed of 0 or less sets it to 1, so it does not start
            // with the fan stopped.
            if (enabled && wrapped.getDevice().getSpeedFan() <= 0) {
                wrapped.getDevice().setSpeedFan(1);
            }
            // The demo entry changes only locally; nothing is sent and no timer check runs.
            if (wrapped.getDeviceType() == DeviceType.BR_DEMO) return;
            sendCommandAndPause(wrapped);
            scheduleTimerCheck(wrapped);
        }
    }

    private void pauseUpdates() {
        canUpdateUi = false;
        // Each call replaces any pending re-enable, so updates resume 4 s after the latest send.
        mainHandler.removeCallbacks(enableUpdatesTask);
        mainHandler.postDelayed(enableUpdatesTask, 4000);
    }

    private void requestTimersInfo(CompositeBluetoothDevice wrapped) {
        // Only BR_3S devices are asked for timers info; all other types do nothing.
        switch (wrapped.getDeviceType()) {
            case BR_3S:
                interactor.getTimersInfoFromDevice(wrapped);
                break;
            default:
                break;
        }
    }

    private void scheduleTimerCheck(CompositeBluetoothDevice wrapped) {
        // After a manual on/off change, the check that switches off active timers runs on the
        // executor for BR_3S and BR_4S only.
        switch (wrapped.getDeviceType()) {
            case BR_3S:
            case BR_4S:
                executor.execute(() -> disableActiveTimers(wrapped));
                break;
            default:
                break;
        }
    }

    private void disableTimerAsync(TimerEntity timer) {
        // Queued on the executor; the save itself then moves to the io scheduler.
        executor.execute(() -> saveTimerAsync(timer));
    }

    void showErrorDialog(int position) {
        getViewState().showErrorWarningDialog(devices.get(position), IWarningErrorDialogView.Type.ERROR_DIALOG);
    }

    void openControl(int position) {
        CompositeBluetoothDevice wrapped = devices.get(position);
        // Control opens only for an entry that is available, connected and switched on.
        if (wrapped != null && wrapped.getDevice().isAvailable() && wrapped.getDevice().isConnected() && wrapped.getDevice().isEnable()) {
            DeviceType type = wrapped.getDeviceType();
            // The entry passed on carries only the Bluetooth device, type, name and MAC address,
            // not the parsed Device state. The demo entry's state is saved first.
            CompositeBluetoothDevice candidate = new CompositeBluetoothDevice(wrapped.getBluetoothDevice(), type);
            candidate.setName(wrapped.getName());
            candidate.setMacAddress(wrapped.getMacAddress());
            if (type == DeviceType.BR_DEMO) interactor.saveDemoDevice(wrapped.getDevice());
            if (DeviceType.isPurifier(type)) router.navigateTo("CONTROL_IQ_DEVICE", candidate);
            else router.navigateTo("CONTROL_DEVICE", candidate);
        }
    }

    private void applyPresets(CompositeBluetoothDevice wrapped) {
        switch (wrapped.getDeviceType()) {
            case BR_3S:
            case BR_4S:
                Device device = wrapped.getDevice();
                // For BR_3S and BR_4S, presets are switched on and sent once a timer is active or
                // waiting, MagicAir is not connected, and presets are still off. Once presets are
                // on, nothing is resent.
                if (!device.isMagicAirConnected() && wrapped.getTimerStatus() != null && !device.isPresetsOn()) {
                    device.setPresetsOn(true);
                    interactor.applyDeviceParams(wrapped);
                }
                break;
        }
    }

    private void reportDeviceTypes() {
        // Each flag records whether at least one entry of that type is in the list; the result is
        // sent as a single analytics user property.
        boolean foundS3 = false;
        boolean foundS4 = false;
        boolean foundLite = false;
        boolean foundIq200 = false;
        boolean foundIq400 = false;
        if (devices != null) {
            for (CompositeBluetoothDevice wrapped : devices) {
                switch (wrapped.getDeviceType()) {
                    case BR_3S:
                        foundS3 = true;
                        break;
                    case BR_4S:
                        foundS4 = true;
                        break;
                    case BR_LITE:
                        foundLite = true;
                        break;
                    case IQ_200:
                        foundIq200 = true;
                        break;
                    case IQ_400:
                        foundIq400 = true;
                        break;
                }
            }
        }
        UserPropertyTion.TypeOfDevice type = resolveDeviceType(foundS3, foundLite, foundS4, foundIq200, foundIq400);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty("type_of_devices", type.toString());
    }

    private void sendCommandAndPause(CompositeBluetoothDevice wrapped) {
        // The flag is set before the send so handleStateResponse drops the next state reply.
        wrapped.setCommandSent(true);
        interactor.applyDeviceParams(wrapped);
        // Starts the four-second window in which automatic redraws are held back.
        pauseUpdates();
    }

    void loadDevicesAsync() {
        executor.execute(this::subscribeAndLoadDevices);
    }

    @Override
    public void onGetStoredDevicesSuccess(List<CompositeBluetoothDevice> devices) {
        // Hides the empty layout before the list is refilled.
        mainHandler.post(() -> getViewState().setVisibilityNotDevicesLay(false));
        // If the new list is shorter, the field becomes a new empty list and no settings are
        // carried over. Otherwise the current settings are copied onto the incoming entries before
        // the old ones are cleared. Example: 3 shown and 2 returned gives a fresh list of 2 with
        // no preserved values.
        if (this.devices.size() > devices.size()) this.devices = new CopyOnWriteArrayList<>();
        else {
            preserveDeviceSettings(devices);
            this.devices.clear();
        }
        this.devices.addAll(devices);
        onDevicesReady();
    }

    @Override
    public void onGetStoredDevicesError(String error) {
        mainHandler.post(() -> showLoadError(error));
    }

    @Override
    public void onGetDemoDeviceSuccess(@NonNull Device demoDevice) {
        this.demoDevice = demoDevice;
    }

    @Override
    public void onNotSavedDevices() {
        // Reports analytics from the current list, then clears it and shows the empty state on the
        // main thread.
        reportDeviceTypes();
        devices.clear();
        mainHandler.post(this::showEmptyState);
    }

    private UserPropertyTion.TypeOfDevice resolveDeviceType(boolean s3, boolean lite, boolean s4, boolean iq200, boolean iq400) {
        // ALL needs all five types. Otherwise the first match wins in the order S3, S4, Lite,
        // IQ200, IQ400; for example, S4 plus IQ200 gives S4. With none found, the result is NOT.
        if (s3 && lite && iq200 && iq400 && s4)
            return UserPropertyTion.TypeOfDevice.ALL;
        else if (s3)
            return UserPropertyTion.TypeOfDevice.S3;
        else if (s4)
            return UserPropertyTion.TypeOfDevice.S4;
        else if (lite)
            return UserPropertyTion.TypeOfDevice.LITE;
        else if (iq200)
            return UserPropertyTion.TypeOfDevice.IQ200;
        else if (iq400)
            return UserPropertyTion.TypeOfDevice.IQ400;
        return UserPropertyTion.TypeOfDevice.NOT;
    }

    private void markDevicesUnavailable() {
        for (CompositeBluetoothDevice wrapped : devices) {
            // The demo entry keeps its flags, so it still looks reachable after a disconnect.
            if (wrapped.getDeviceType() != DeviceType.BR_DEMO) {
                wrapped.getDevice().setAvailable(false);
                wrapped.getDevice().setConnected(false);
            }
        }
    }

    private void assignDemoDevice() {
        // Only the first BR_DEMO entry receives demoDevice.
        for (CompositeBluetoothDevice wrappedDevice : devices) {
            if (wrappedDevice.getDeviceType() == DeviceType.BR_DEMO) {
                wrappedDevice.setDevice(demoDevice);
                break;
            }
        }
    }

    private void updateReminders(CompositeBluetoothDevice wrapped) {
        switch (wrapped.getDeviceType()) {
            case BR_3S:
            case BR_LITE:
            case BR_4S:
                // Only BR_3S, BR_LITE and BR_4S get reminders. handleStateResponse marks the
                // device connected just before, so that check passes on that path.
                if (wrapped.getDevice().isConnected()) {
                    if (remindInteractor.createNotificationIsRequired(wrapped)) {
                        remindInteractor.createUpdateReminders(wrapped);
                    }
                }
                break;
            default:
        }
    }

    void showWarningDialog(int position) {
        CompositeBluetoothDevice wrapped = devices.get(position);
        // A WTM warning resets turbo mode on the device before the dialog opens.
        if (hasWtmWarning(wrapped)) interactor.resetTurboMode(wrapped);
        getViewState().showErrorWarningDialog(wrapped, IWarningErrorDialogView.Type.WARNING_DIALOG);
    }

    public void setRouter(Router router) {
        this.router = router;
    }

    @Override
    public void attachView(IAvailableDevicesView view) {
        super.attachView(view);
        isViewAttached = true;
    }

    @Override
    public void detachView(IAvailableDevicesView view) {
        // The scan stops before the flag is cleared, so REQUEST_PARAMS data stops being handled
        // while no view is attached.
        stopScan();
        isViewAttached = false;
        super.detachView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending post, including enableUpdatesTask and the delayed reload queued by
        // clearConnectionsAndRescan.
        mainHandler.removeCallbacksAndMessages(null);
    }
}

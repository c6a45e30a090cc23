/*
 * Runs one GATT connection to one device and passes its events to a list of callbacks. After
 * connect, the GATT callback drives a fixed chain: a connected state starts service discovery;
 * discovery starts a timer that keeps trying to enable notifications; the descriptor write turns
 * notifications on and starts 1.5 s state requests; and an optional 10 s keep-alive restarts those
 * requests. Commands are packed by the device-type logic, cut into frames of frameSize bytes and
 * written one per write completion. The GATT callback and the three Timer threads share these
 * fields.
 */
package norvavel.tion.ru.domain.ble.service.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.constants.DeviceUuids;
import norvavel.tion.ru.data.ble.factories.command.packer.ICommandPacker;
import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.breezerCommand.FrameNumber;
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;
import norvavel.tion.ru.data.ble.model.response.IDeviceResponseLinker;
import norvavel.tion.ru.data.ble.utils.Utils;
import norvavel.tion.ru.data.ble.utils.UuidUtils;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.domain.core.error.Error;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class BleConnectService implements IBleConnectService {

    private final CompositeBluetoothDevice device;
    private final Context context;
    private BluetoothGatt gatt;
    /**
     * A callback appears at most once, because both register methods check contains before adding.
     */
    private ArrayList<ICallback> observers = new ArrayList<>();
    /**
     * Stays null until the first connection state is handled; the connect timeout and the
     * duplicate check in onConnectionStateChange both depend on that.
     */
    private ConnectionStatus connectionStatus = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    /*
            Timers
     */
    private Timer serviceDiscoveryTimer;
    private Timer paramsRequestTimer;
    private Timer keepAliveTimer;

    /**
     * Set by any incoming notification and cleared by wantToGetResponse; the state-request timer
     * stops itself on its first tick after this turns true.
     */
    private boolean responseReceived;
    /**
     * Set by onDescriptorWrite and cleared when a handled state change is not connected;
     * sendCommand and the state requests send nothing while it is false.
     */
    private boolean notificationsEnabled;
    private boolean stateRequestPaused;//flag for pausing send ble-command requests to the device
    /**
     * Set only by connectForUpdate; it keeps onDescriptorWrite from starting the keep-alive timer.
     */
    private boolean connectingForUpdate;
    /*
            Frames and Frame processing
     */
    private final DeviceType deviceType;
    private byte[] commandBytes;

    private int frameSize;
    private int frameIndex;
    private int frameCount;
    /*
            UUIDs - bluetooth services and characteristics
     */
    private UUID deviceUuid;
    private UUID readUuid;
    private UUID writeUuid;
    private UUID notifyDescriptorUuid;
    /*
            Response parsing
     */
    private IDeviceResponseLinker responseLinker;

    @Inject
    public BleConnectService(CompositeBluetoothDevice device, Context context) {
        this.device = device;
        this.deviceType = device.getDeviceType();
        this.context = context;
        // Bytes per frame slice: 20 for BR_3S and 19 for every other type.
        frameSize = deviceType == DeviceType.BR_3S ? 20 : 19;
        initUuids();
    }

    /**
     * Marks a response as received, which stops the state-request timer on its next tick, and
     * feeds each notification to a response linker created once from the device type. Observers
     * hear nothing unless parseCommand returns true, and they then get getFullResponse() rather
     * than the raw value.
     */
    private void handleCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        Timber.d("onCharacteristicChanged value=%s", Utils.hexString(characteristic.getValue()));
        responseReceived = true;

        if (responseLinker == null) {
            DeviceLogicAbstractFactory deviceLogic = DeviceLogicAbstractFactory.getByDeviceType(deviceType);
            responseLinker = deviceLogic.getResponseLinker();
        }
        boolean result = responseLinker.parseCommand(characteristic.getValue());

        if (result) {
            notifyObserversAboutCharacteristicChanges(responseLinker.getFullResponse());
        }
    }

    /**
     * Sets connectionStatus and then notifies every observer. Only CONNECTED starts service
     * discovery; every other listed case stops the notification-setup timer. For 19 the connection
     * is also closed through disconnect(true), so observers see DISCONNECTED before
     * CONNECTION_REFUSED_BY_DEVICE. An unlisted value leaves connectionStatus unchanged, and
     * observers are told that old value again.
     */
    private void handleConnectionState(BluetoothGatt gatt, int newConnectionState) {
        Timber.d("handleNewConnectionState = %s", newConnectionState);
        switch (newConnectionState) {
            case BluetoothGatt.STATE_CONNECTED:
                connectionStatus = ConnectionStatus.CONNECTED;
                gatt.discoverServices();
                break;
            case BluetoothGatt.STATE_DISCONNECTED:
                connectionStatus = ConnectionStatus.DISCONNECTED;
                cancelServiceDiscoveryTimer();
                break;
            case 34:
                connectionStatus = ConnectionStatus.DEVICE_SWITCHED_OFF;
                cancelServiceDiscoveryTimer();
                break;
            case 19:
                connectionStatus = ConnectionStatus.CONNECTION_REFUSED_BY_DEVICE;
                cancelServiceDiscoveryTimer();
                disconnect(true);
                break;
            case 8:
                connectionStatus = ConnectionStatus.CONNECTION_TIMEOUT;
                cancelServiceDiscoveryTimer();
                break;
        }
        notifyObserversAboutConnectionState(connectionStatus);
    }

    private void initUuids() {
        DeviceLogicAbstractFactory deviceLogic = DeviceLogicAbstractFactory.getByDeviceType(deviceType);
        DeviceUuids deviceUuids = deviceLogic.getUuids();
        deviceUuid = UuidUtils.convertFromString(deviceUuids.getDeviceUuid());
        readUuid = UuidUtils.convertFromString(deviceUuids.getNotifyUuid());
        writeUuid = UuidUtils.convertFromString(deviceUuids.getWriteUuid());
        notifyDescriptorUuid = UuidUtils.convertFromString(deviceUuids.getNotifyDescriptorUuid());
    }

    private boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    private void cancelServiceDiscoveryTimer() {
        Timer timer = serviceDiscoveryTimer;
        if (timer != null) {
            timer.cancel();
        }
        serviceDiscoveryTimer = null;
    }

    /**
     * Runs 5 s after connect. If no state has been handled by then, the connection is reported as
     * disconnected; if connectGatt failed and gatt is null, nothing is reported.
     */
    private void handleConnectTimeout() {
        if (connectionStatus == null && gatt != null) {
            handleConnectionState(gatt, BluetoothGatt.STATE_DISCONNECTED);
        }
    }

    /**
     * Frame position is decided from the whole command length. Commands that fit in one frame go
     * as one SINGLE frame, unsliced.
     */
    private void sendNextFrame() {
        DeviceLogicAbstractFactory deviceLogic = DeviceLogicAbstractFactory.getByDeviceType(deviceType);
        ICommandPacker commandPacker = deviceLogic.getCommandPacker();

        BluetoothGattService remoteService = gatt.getService(deviceUuid);
        BluetoothGattCharacteristic characteristic = remoteService.getCharacteristic(writeUuid);

        // The position comes from frameIndex against frameCount, both set by sendCommand. Example
        // with a 45-byte packed command and frameSize 19: frameCount is 3, so index 0 is FIRST
        // with bytes 0 to 18, index 1 is MIDDLE with 19 to 37, and index 2 is LAST with 38 to 44.
        // A SINGLE frame is sent whole and written with response; the frames of a split command
        // are written without response.
        FrameNumber frameNumber = FrameNumber.SINGLE;
        byte[] bytes = this.commandBytes;
        if (frameCount <= 1) {
            frameNumber = FrameNumber.SINGLE;
        } else if (frameIndex == 0) {
            frameNumber = FrameNumber.FIRST;
        } else if (frameIndex == frameCount - 1) {
            frameNumber = FrameNumber.LAST;
        } else {
            frameNumber = FrameNumber.MIDDLE;
        }

        if (frameNumber != FrameNumber.SINGLE) {
            int from = frameIndex * frameSize;
            int to = Math.min(from + frameSize, this.commandBytes.length);
            bytes = Arrays.copyOfRange(this.commandBytes, from, to);
        }

        bytes = commandPacker.repackCommandToFrame(bytes, frameNumber);

        characteristic.setValue(bytes);

        if (frameNumber == FrameNumber.SINGLE) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        } else {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        }
        gatt.writeCharacteristic(characteristic);
        Timber.d("send subCommand = %s", Utils.hexString(bytes));
    }

    private void scheduleConnectTimeout() {
        if (connectionStatus == null) {
            handler.postDelayed(() -> handleConnectTimeout(), 5000L);
        }
    }

    private void startStayActive() {
        // periodically asks the device for its state again
        if (keepAliveTimer == null) {
            keepAliveTimer = new Timer();
            // Fires at once and then every 10 s; each tick clears responseReceived and restarts
            // the state-request timer if it had stopped.
            keepAliveTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    wantToGetResponse();
                }
            }, 0, 10000L);
        }
    }

    /**
     * Sends the device type's params-request command every 1.5 s, starting at once, until a
     * notification sets responseReceived. The task then cancels its own timer and clears the
     * field, so the next wantToGetResponse can start a new one. Ticks before notifications are on,
     * or while paused, send nothing but keep the timer running.
     */
    private void startStateRequests() {
        if (paramsRequestTimer == null) {
            final Timer timer = new Timer();
            paramsRequestTimer = timer;
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (responseReceived) {
                        timer.cancel();
                        paramsRequestTimer = null;
                    } else if (isNotificationsEnabled() && !stateRequestPaused) {
                        DeviceLogicAbstractFactory deviceLogic = DeviceLogicAbstractFactory.getByDeviceType(deviceType);
                        IBreezerCommand command = deviceLogic.getRequestParamsCommand();
                        sendCommand(command);
                    }
                }
            }, 0, 1500L);
        }
    }

    /**
     * Each tick turns on notifications for the notify characteristic locally and writes the enable
     * value to its descriptor. onDescriptorWrite then sets notificationsEnabled, and the next tick
     * cancels the timer. If the service, characteristic or descriptor is missing, the task simply
     * tries again on the next tick.
     */
    private TimerTask createNotificationEnableTask() {
        return new TimerTask() {

            @Override
            public void run() {
                if (isNotificationsEnabled()) {
                    if (serviceDiscoveryTimer != null) {
                        serviceDiscoveryTimer.cancel();
                    }

                } else {
                    try {
                        if (gatt != null && gatt.getService(deviceUuid) != null) {

                            BluetoothGattCharacteristic notifyCharac = gatt.getService(deviceUuid)
                                    .getCharacteristic(readUuid);

                            if (notifyCharac != null && BleConnectService.this.gatt != null) {
                                gatt.setCharacteristicNotification(notifyCharac, true);
                                BluetoothGattDescriptor descriptor = notifyCharac.getDescriptor(notifyDescriptorUuid);
                                if (descriptor != null) {
                                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    gatt.writeDescriptor(descriptor);
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Called on each service discovery. The first call starts the retrying task at a 1.5 s period;
     * a later call stops the existing timer once notifications are on.
     */
    private void scheduleNotificationSetup() {
        if (serviceDiscoveryTimer == null) {
            serviceDiscoveryTimer = new Timer();
            serviceDiscoveryTimer.scheduleAtFixedRate(
                    createNotificationEnableTask(), 0, 1500L);
        } else {
            if (isNotificationsEnabled()) {
                if (serviceDiscoveryTimer != null) {
                    serviceDiscoveryTimer.cancel();
                    serviceDiscoveryTimer.purge();
                }
            }
        }
    }

    /**
     * Same mapping as handleConnectionState, with DISCONNECTED for any other value; it is used
     * only to skip a repeated state.
     */
    private ConnectionStatus toConnectionStatus(int status) {
        switch (status) {
            case BluetoothGatt.STATE_CONNECTED:
                return ConnectionStatus.CONNECTED;
            case BluetoothGatt.STATE_DISCONNECTED:
                return ConnectionStatus.DISCONNECTED;
            case 34:
                return ConnectionStatus.DEVICE_SWITCHED_OFF;
            case 19:
                return ConnectionStatus.CONNECTION_REFUSED_BY_DEVICE;
            case 8:
                return ConnectionStatus.CONNECTION_TIMEOUT;
            default:
                return ConnectionStatus.DISCONNECTED;
        }
    }

    /**
     * Connects with autoConnect set to true. A missing device or BluetoothDevice is reported as an
     * error, and only observers registered by this point receive it. The 5 s timeout is armed even
     * after a failed connectGatt.
     */
    @Override
    public void connect() {
        if (device == null || device.getBluetoothDevice() == null) {
            notifyObserversAboutError(new Error("", context.getString(R.string.error_device_connect_error)));
        } else {
            try {
                this.gatt = device.getBluetoothDevice().connectGatt(context, true, gattCallback);
            } catch (NullPointerException e) {
                notifyObserversAboutError(new Error("", context.getString(R.string.error_device_connect_error)));
            }

            scheduleConnectTimeout();
        }
    }

    @Override
    public void connectForUpdate() {
        connectingForUpdate = true;
        connect();
    }

    /**
     * Both paths close gatt and cancel all three timers. connectionStatus and notificationsEnabled
     * keep their values.
     */
    @Override
    public void disconnect(boolean fromDevice) {
        if (fromDevice) {
            notifyObserversAboutConnectionState(ConnectionStatus.DISCONNECTED);
        }

        if (gatt != null) {
            gatt.close();
            gatt = null;
        }

        cancelServiceDiscoveryTimer();

        if (paramsRequestTimer != null) {
            paramsRequestTimer.cancel();
            paramsRequestTimer = null;
        }

        if (keepAliveTimer != null) {
            keepAliveTimer.cancel();
            keepAliveTimer = null;
        }
    }

    @Override
    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    @Override
    public CompositeBluetoothDevice getDevice() {
        return device;
    }

    @Override
    public List<ICallback> getObservers() {
        return observers;
    }

    @Override
    public boolean isRequestingStateOfDeviceOnPause() {
        return stateRequestPaused;
    }

    /**
     * Each notify method iterates a copy, so a callback may register or remove observers during
     * the call without breaking the loop.
     */
    @Override
    public void notifyObserversAboutCharacteristicChanges(byte[] payload) {
        for (ICallback observer :
                new ArrayList<>(observers)) {
            observer.onCharacteristicChanged(device.getDeviceType(), payload);
        }
    }

    @Override
    public void notifyObserversAboutConnectionState(ConnectionStatus status) {
        ArrayList<ICallback> iCallbacks = new ArrayList<>(observers);
        for (ICallback observer : iCallbacks)
            observer.onConnectionStateChanged(status);
    }

    @Override
    public void notifyObserversAboutError(Error error) {
        for (ICallback observer :
                new ArrayList<>(observers)) {
            observer.onError(error);
        }
    }

    @Override
    public void pauseRequestingStateOfDevice() {
        this.stateRequestPaused = true;
    }

    /**
     * State requests restart before the add, so even a callback that is already present triggers a
     * fresh request.
     */
    @Override
    public void registerObserver(ICallback observer) {
        wantToGetResponse();
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Also stops the keep-alive timer first, which leaves only the state requests, and those stop
     * after one response.
     */
    @Override
    public void registerObserverForUpdate(ICallback observer) {
        if (keepAliveTimer != null) {
            keepAliveTimer.cancel();
            keepAliveTimer = null;
        }
        wantToGetResponse();
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeAllObservers() {
        observers.clear();
    }

    /**
     * When the last callback leaves, the connection is closed without notice and true is returned.
     * Calling this on an already empty list also closes the connection and returns true.
     */
    @Override
    public boolean removeObserver(ICallback observer) {
        observers.remove(observer);
        if (observers.isEmpty()) {
            disconnect(false);
            return true;
        }
        return false;
    }

    @Override
    public void resumeRequestingStateOfDevice() {
        this.stateRequestPaused = false;
    }

    /**
     * Sends nothing until gatt exists and notifications are on. frameCount is the length divided
     * by frameSize and rounded up: 40 bytes at frameSize 20 give 2 frames, and 41 give 3. Only the
     * first frame is written here; onCharacteristicWrite writes the rest. An empty packed command
     * gives frameCount 0 and goes out as one SINGLE frame.
     */
    @Override
    public void sendCommand(IBreezerCommand command) {
        if (gatt != null) {
            DeviceLogicAbstractFactory deviceLogic = DeviceLogicAbstractFactory.getByDeviceType(deviceType);
            ICommandPacker commandPacker = deviceLogic.getCommandPacker();
            if (isNotificationsEnabled()) {
                try {
                    byte[] command1 = commandPacker.createCommandFrame(command);
                    Timber.d("send command = %s, %s", Utils.hexString(command1), command.getClass().getName());
                    commandBytes = command1;
                    frameCount = commandBytes.length / frameSize;
                    if (commandBytes.length % frameSize > 0) {
                        frameCount++;
                    }
                    frameIndex = 0;
                    sendNextFrame();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears responseReceived so the state-request timer, whether new or already running, keeps
     * sending until the next notification arrives.
     */
    @Override
    public void wantToGetResponse() {
        responseReceived = false;
        startStateRequests();
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            handleCharacteristicChanged(characteristic);
        }

        // Each completed write, whatever its status, moves on to the next frame. After the last
        // frame frameIndex equals frameCount and writing stops, so a single-frame command stops
        // here at once.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            frameIndex++;
            if (frameIndex < frameCount) {
                sendNextFrame();
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // On a disconnect, the specific reason codes arrive in status.
            int state = newState == BluetoothGatt.STATE_DISCONNECTED
                    && (status == 34 || status == 19 || status == 8) ? status : newState;
            // For example, newState DISCONNECTED with status 8 becomes 8 and maps to
            // CONNECTION_TIMEOUT. A callback that maps to the current status is ignored, so a
            // repeated STATE_CONNECTED does not restart discovery.
            if (
                    connectionStatus == null ||
                            toConnectionStatus(state) != connectionStatus
            ) {
                handleConnectionState(gatt, state);

                if (newState != BluetoothGatt.STATE_CONNECTED) {
                    notificationsEnabled = false;
                }
            }
        }

        // Sets notificationsEnabled whatever the write status is, then starts state requests and,
        // unless connecting for update, the 10 s keep-alive.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            notificationsEnabled = true;
            startStateRequests();
            if (!connectingForUpdate) {
                startStayActive();
            }
        }

        // The status is not checked; every discovery result goes to scheduleNotificationSetup.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            scheduleNotificationSetup();
        }
    };
}

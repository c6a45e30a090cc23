/*
 * Runs a firmware update over a BLE connection as a chain of command and reply steps. startUpdate
 * loads the image and connects, and each notification in onCharacteristicChanged then triggers the
 * next command. The order is prepare, then start with the total size, then one part per success
 * reply, then finish. Stage changes, progress and failures go to the callback, so setCallback must
 * be called before startUpdate. updateRequired decides separately whether a device's reported
 * version needs the update.
 */
package norvavel.tion.ru.domain.firmware;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.factories.command_type.CommandTypeAbstractFactory;
import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.ble.service.connect.IBleConnectService;
import norvavel.tion.ru.domain.repository.IUpdateFirmwareRepository;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FirmwareUpdateService implements IFirmwareUpdateService, IBleConnectService.ICallback {

    private final IUpdateFirmwareRepository firmwareRepository;
    private IBleConnectService connectService;
    /**
     * Stage is set to PREPARE by startUpdate, moves to UPDATING on the first params reply and to
     * FINISHED on the finish reply. A disconnect is reported as an error unless this reaches
     * FINISHED.
     */
    private IFirmwareUpdateService.Stage stage;
    private final BleConnectionServicesManager servicesManager;
    private final FirmwareUpdateFileReader fileReader;
    private IFirmwareUpdateService.ICallback callback;
    private CompositeBluetoothDevice device;


    @Inject
    FirmwareUpdateService(BleConnectionServicesManager servicesManager,
                          FirmwareUpdateFileReader fileReader,
                          IUpdateFirmwareRepository firmwareRepository) {

        this.servicesManager = servicesManager;
        this.fileReader = fileReader;
        this.firmwareRepository = firmwareRepository;
    }

    private void setStage(Stage stage) {
        this.stage = stage;
        callback.stageChanged(stage);
    }

    /**
     * A target that is not newer counts as compatible. Otherwise both versions must share one
     * pack; for example, current 5, target 7 and pack [5, 7] give true, while pack [5, 6] gives
     * false.
     */
    private boolean isVersionCompatible(int currentFirmwareVersion, int targetFirmwareVersion, List<List<Integer>> compatibleFirmwares) {
        if (targetFirmwareVersion <= currentFirmwareVersion)
            return true;

        if (compatibleFirmwares == null)
            return false;

        for (List<Integer> pack : compatibleFirmwares) {
            boolean packContainsCurrentFirmware = pack.contains(currentFirmwareVersion);
            boolean packContainsTargetFirmware = pack.contains(targetFirmwareVersion);
            if (packContainsCurrentFirmware && packContainsTargetFirmware)
                return true;
        }
        return false;
    }

    @Override
    public void onCharacteristicChanged(DeviceType deviceType, byte[] bytes) {
        // The device-specific parser turns the raw notification bytes into a command type. A null
        // type means the bytes were not recognised, and such notifications are ignored.
        CommandType commandType = CommandTypeAbstractFactory.getByDeviceType(deviceType, bytes).getCommandType();

        DeviceLogicAbstractFactory deviceLogicFactory = DeviceLogicAbstractFactory.getByDeviceType(deviceType);

        if (commandType == null)
            return;

        switch (commandType) {
            case REQUEST_PARAMS:
                // The change to UPDATING is reported only once, but the prepare command is resent
                // on every params reply.
                if (stage == Stage.PREPARE) {
                    setStage(Stage.UPDATING);
                }
                connectService.sendCommand(deviceLogicFactory.getUpdatePrepareCommand());
                break;
            case UPDATE_PREPARE:
                connectService.sendCommand(deviceLogicFactory.getUpdateStartCommand(fileReader.getSize()));
                break;
            case UPDATE_START:
                if (fileReader.hasChunk())
                    connectService.sendCommand(deviceLogicFactory.getUpdateSendPartCommand(fileReader.getNextChunk(), fileReader.getOffset()));
                break;
            case UPDATE_PART_SEND_SUCCESS:
                if (fileReader.hasChunk()) {
                    connectService.sendCommand(deviceLogicFactory.getUpdateSendPartCommand(fileReader.getNextChunk(), fileReader.getOffset()));
                } else {
                    // With no chunks left, the finish command carries the byte total from the
                    // reader rather than the padded chunk length.
                    connectService.sendCommand(deviceLogicFactory.getUpdateFinishCommand(fileReader.getSize()));
                }
                // Progress is reported after each acknowledged part, using the index of the chunk
                // just sent.
                callback.progressChanged(fileReader.getProgress());
                break;
            case UPDATE_PART_SEND_ERROR:
                callback.updateError();
                break;
            case UPDATE_FINISH:
                setStage(Stage.FINISHED);
                stage = Stage.FINISHED;
                break;
        }
    }

    @Override
    public void onConnectionStateChanged(ConnectionStatus status) {
        switch (status) {
            case CONNECTION_TIMEOUT:
            case CONNECTION_REFUSED_BY_DEVICE:
            case DEVICE_SWITCHED_OFF:
            case DISCONNECTED:
                // Every listed loss-of-connection status detaches this service from the device.
                // Because of the FINISHED check, a disconnect after a successful finish is not
                // reported as a failure.
                servicesManager.disconnectFromDevice(device, this);
                if (stage != Stage.FINISHED) {
                    callback.updateError();
                }
                break;
        }
    }

    @Override
    public void onError(norvavel.tion.ru.domain.core.error.Error error) {
        callback.updateError();
    }

    @Override
    public void setCallback(@NonNull IFirmwareUpdateService.ICallback callback) {
        this.callback = callback;
    }

    @Override
    public void startUpdate(@NonNull CompositeBluetoothDevice device) {
        this.device = device;
        // The image is read before connecting, so getSize and the chunks are ready when the
        // device's first replies arrive.
        fileReader.init(device.getDeviceType());
        connectService = servicesManager.getServiceByDevice(device);
        // Observers are cleared from any existing connection to this device, so earlier listeners
        // stop receiving its notifications during the update.
        if (connectService != null)
            connectService.removeAllObservers();
        connectService = servicesManager.connectToDevice(device, this, true);
        // The stage is set directly here, so PREPARE is not reported to the callback.
        stage = Stage.PREPARE;
    }

    @Override
    public void startNewConnection() {

    }

    @Override
    public void stopUpdate() {
        servicesManager.disconnectFromDevice(device, this);
    }

    @Override
    public boolean updateRequired(int firmWareVersion, DeviceType deviceType) {
        Timber.d("version from breezer = %s", firmWareVersion);
        // Only BR_4S has an entry in versionEqualities. For other types the lookup gives null, so
        // only an equal or newer version counts as compatible.
        List<List<Integer>> compatibleFirmwaresForDevice = FirmwareVersion.versionEqualities.get(deviceType);
        switch (deviceType) {
            // IQ devices are never offered this update, whatever version they report.
            case IQ_200:
            case IQ_400:
                return false;
            case BR_4S:
                return !isVersionCompatible(firmWareVersion, FirmwareVersion.S4_VERSION, compatibleFirmwaresForDevice);
            default:
                return !isVersionCompatible(firmWareVersion, FirmwareVersion.LITE_VERSION, compatibleFirmwaresForDevice);
        }
    }
}

/*
 * Defines how a caller runs a device firmware update: register a callback, start and stop the
 * update, and check whether a reported version needs updating.
 */
package norvavel.tion.ru.domain.firmware;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;

public interface IFirmwareUpdateService {
    void setCallback(@NonNull ICallback callback);
    void startUpdate(@NonNull CompositeBluetoothDevice device);
    void stopUpdate();
    boolean updateRequired(int firmWareVersion, DeviceType deviceType);

    /**
     * PREPARE comes first, UPDATING follows the first device reply, and FINISHED follows the
     * finish reply.
     */
    enum Stage {
        PREPARE, UPDATING, FINISHED
    }

    interface ICallback {
        void progressChanged(int percent);
        void updateError();
        void stageChanged(@NonNull Stage stage);
    }
}

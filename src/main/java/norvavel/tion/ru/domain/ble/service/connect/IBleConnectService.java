/*
 * Contract for one device connection shared by several listeners. connect or connectForUpdate
 * opens it, sendCommand writes commands, and wantToGetResponse and the pause and resume pair steer
 * repeated state requests. Events go out to the registered ICallback list.
 * BleConnectionServicesManager finds services by getDevice and replaces entries through
 * getObservers, which in BleConnectService is the service's own list.
 */
package norvavel.tion.ru.domain.ble.service.connect;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.domain.core.error.Error;

import java.util.List;

public interface IBleConnectService {

    interface ICallback {
        void onCharacteristicChanged(DeviceType deviceType, byte[] response);

        void onConnectionStateChanged(ConnectionStatus status);

        void onError(Error error);

        /**
         * The manager calls this only just before it creates a new service for this callback.
         */
        void startNewConnection();
    }

    void connect();

    void connectForUpdate();

    /**
     * true tells callbacks DISCONNECTED before closing; false closes without notice.
     */
    void disconnect(boolean fromDevice);

    ConnectionStatus getConnectionStatus();

    CompositeBluetoothDevice getDevice();

    List<ICallback> getObservers();

    boolean isRequestingStateOfDeviceOnPause();

    void notifyObserversAboutCharacteristicChanges(byte[] payload);

    void notifyObserversAboutConnectionState(ConnectionStatus status);

    void notifyObserversAboutError(Error error);

    void pauseRequestingStateOfDevice();

    void registerObserver(ICallback observer);

    void registerObserverForUpdate(ICallback observer);

    void removeAllObservers();

    /**
     * In BleConnectService, true means the last callback was removed and the connection was
     * closed, and the manager then drops the service.
     */
    boolean removeObserver(ICallback observer);

    void resumeRequestingStateOfDevice();

    void sendCommand(IBreezerCommand command);

    void wantToGetResponse();
}

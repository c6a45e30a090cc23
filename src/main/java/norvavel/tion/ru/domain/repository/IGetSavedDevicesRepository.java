/*
 * Persists saved Bluetooth devices and a separate demo device, answering some lookups directly and
 * others through listener callbacks.
 */
package norvavel.tion.ru.domain.repository;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;

import java.util.List;

public interface IGetSavedDevicesRepository {

    void saveDemoDevice(final Device device);

    boolean containsDemoDevice();

    boolean containsRealDevice();

    void deleteDevice(@NonNull CompositeBluetoothDevice device);

    /**
     * The demo device arrives through the listener rather than as a return value.
     */
    void getDemoDevice(@NonNull final OnGetDemoDeviceListener listener);

    DeviceEntity getDeviceByAddress(@NonNull String macAddress, @NonNull String name);


    void getSavedDevices(@NonNull final OnGetDevicesListener listener);


    void saveDevice(@NonNull CompositeBluetoothDevice device);


    void updateDevice(@NonNull CompositeBluetoothDevice device);

    interface OnGetDemoDeviceListener {
        void onGetDemoDeviceSuccess(@NonNull Device demoDevice);
    }

    /**
     * Loading saved devices ends in one of three callbacks: nothing saved, the stored list, or an
     * error message.
     */
    interface OnGetDevicesListener {
        void onNotSavedDevices();

        void onGetStoredDevicesSuccess(List<CompositeBluetoothDevice> devices);

        void onGetStoredDevicesError(String message);
    }
}

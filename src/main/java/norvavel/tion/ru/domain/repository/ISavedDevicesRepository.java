/*
 * Persists saved Bluetooth devices and a demo device; it offers the operations of
 * IGetSavedDevicesRepository plus lookup by device type and a separate update of a device's night
 * mode state.
 */
package norvavel.tion.ru.domain.repository;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;

import java.util.List;

public interface ISavedDevicesRepository {

    void saveDemoDevice(final Device device);

    boolean containsDemoDevice();

    boolean containsRealDevice();

    void deleteDevice(@NonNull CompositeBluetoothDevice device);

    void getDemoDevice(@NonNull final OnGetDemoDeviceListener listener);

    DeviceEntity getDeviceByAddress(@NonNull String macAddress, @NonNull String name);

    DeviceEntity getDeviceByType(@NonNull DeviceType deviceType);


    void getSavedDevices(@NonNull final OnGetDevicesListener listener);


    void saveDevice(@NonNull CompositeBluetoothDevice device);


    void updateDevice(@NonNull CompositeBluetoothDevice device);

    void updateDeviceNightModeState(@NonNull CompositeBluetoothDevice device);

    /**
     * The demo device is handed over through this callback instead of being returned.
     */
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

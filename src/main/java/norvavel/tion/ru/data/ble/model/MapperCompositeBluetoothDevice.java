/*
 * Converts between database DeviceEntity rows and live CompositeBluetoothDevice objects in both
 * directions, one at a time or list by list, and builds a night-mode-only update record. The
 * stored type string is parsed through DeviceLogicAbstractFactory, while storing writes
 * DeviceType.toString(), so a round trip relies on that parser accepting what toString produces.
 * Demo devices take their display name from SavedDevicesRepository instead of the stored name
 * column.
 */
package norvavel.tion.ru.data.ble.model;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.DeviceNightModeStateUpdate;
import norvavel.tion.ru.presentation.app.TionApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to map stored device (storable devices) <-> real device (live devices)
 */
public final class MapperCompositeBluetoothDevice {

    private static DeviceType parseDeviceType(String breezerType) {
        return DeviceLogicAbstractFactory.getTypeByString(breezerType);
    }

    /**
     * A row whose type parses to BR_DEMO gets the repository's name for that type, whatever its
     * name column holds; every other type uses the stored name unchanged.
     */
    private static String resolveDisplayName(DeviceEntity deviceEntity) {
        DeviceType deviceType = parseDeviceType(deviceEntity.getBreezerType());

        switch (deviceType) {
            case BR_DEMO: {
                return SavedDevicesRepository.getNameByType(TionApp.getInstance(), DeviceType.BR_DEMO);
            }
            default:
                return deviceEntity.getName();
        }
    }

    /**
     * The result has no Bluetooth handle, so mapping it back to storage uses the stored address. A
     * new Device carrying the stored night-mode flag is attached, so mapping back keeps that flag.
     */
    public static CompositeBluetoothDevice map(@NonNull DeviceEntity deviceEntity) {
        CompositeBluetoothDevice compositeBluetoothDevice = new CompositeBluetoothDevice();
        compositeBluetoothDevice.setName(resolveDisplayName(deviceEntity));
        compositeBluetoothDevice.setMacAddress(deviceEntity.getAddress());
        compositeBluetoothDevice.setDevice(new Device());
        compositeBluetoothDevice.getDevice().setNightMode(deviceEntity.isNightModeOn());
        compositeBluetoothDevice.setBreezerType(parseDeviceType(deviceEntity.getBreezerType()));
        compositeBluetoothDevice.setAvatarFilePath(deviceEntity.getAvatarFilePath());

        return compositeBluetoothDevice;
    }

    /**
     * Keeps input order and gives an empty list for empty input; each element goes through
     * map(DeviceEntity), so each result carries its own new Device.
     */
    public static List<CompositeBluetoothDevice> mapListToComposite(@NonNull List<DeviceEntity> storedDevices) {
        List<CompositeBluetoothDevice> compositeDevices = new ArrayList<>(storedDevices.size());
        for (DeviceEntity storedDevice : storedDevices) {
            compositeDevices.add(map(storedDevice));
        }
        return compositeDevices;
    }

    /**
     * Keeps input order and gives an empty list for empty input; each element goes through
     * map(CompositeBluetoothDevice).
     */
    public static List<DeviceEntity> mapListToStored(@NonNull List<CompositeBluetoothDevice> compositeDevices) {
        List<DeviceEntity> storedDevices = new ArrayList<>(compositeDevices.size());
        for (CompositeBluetoothDevice compositeDevice : compositeDevices) {
            storedDevices.add(map(compositeDevice));
        }
        return storedDevices;
    }

    /**
     * Requires getDevice() to be non-null: composites from map(DeviceEntity) always have one,
     * while those built by a constructor have none until setDevice is called.
     */
    public static DeviceNightModeStateUpdate mapToNightModeStateUpdate(@NonNull CompositeBluetoothDevice compositeDevice) {
        return new DeviceNightModeStateUpdate(compositeDevice.getMacAddress(), compositeDevice.getDevice().isNightMode());
    }

    /**
     * The address prefers the live handle: a composite with a handle stores that handle's address,
     * one without (as from map(DeviceEntity)) stores its macAddress.
     */
    public static DeviceEntity map(@NonNull CompositeBluetoothDevice compositeDevice) {
        DeviceEntity deviceEntity = new DeviceEntity();
        deviceEntity.setAddress(compositeDevice.getBluetoothDevice() != null ? compositeDevice.getBluetoothDevice().getAddress() : compositeDevice.getMacAddress());
        deviceEntity.setName(compositeDevice.getName());
        deviceEntity.setBreezerType(compositeDevice.getDeviceType().toString());
        deviceEntity.setAvatarFilePath(compositeDevice.getAvatarFilePath());
        // With no Device attached, the night-mode flag is left at whatever a new DeviceEntity
        // holds.
        if (compositeDevice.getDevice() != null) {
            deviceEntity.setNightModeOn(compositeDevice.getDevice().isNightMode());
        }

        return deviceEntity;
    }
}

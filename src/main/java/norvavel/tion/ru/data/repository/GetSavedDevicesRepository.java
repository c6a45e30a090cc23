/*
 * Manages the saved Bluetooth devices and the single demo device. Real devices are stored in the
 * database through the gateway, while the demo device's state is kept in preferences. saveDevice
 * loads every saved row and, when the device being saved is not the demo, removes the demo entry.
 * It then inserts the device under a generated type-based name, or updates the existing row if the
 * device is already saved. Listing and demo lookups report their results through listener
 * callbacks instead of return values.
 */
package norvavel.tion.ru.data.repository;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.MapperCompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.domain.gateway.IDbGateway;
import norvavel.tion.ru.domain.repository.IGetSavedDevicesRepository;
import norvavel.tion.ru.presentation.common.ui.PreferencesTion;
import norvavel.tion.ru.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetSavedDevicesRepository implements IGetSavedDevicesRepository {

    private final Application application;
    private final IDbGateway dbGateway;

    @Inject
    GetSavedDevicesRepository(
        Application application,
        IDbGateway dbGateway
    ) {
        this.application = application;
        this.dbGateway = dbGateway;
    }

    /**
     * Проверяет, находится ли устройство в коллекции сохраненных устройств,
     * проверка идет на равенство по адресу, а при пустом MAC-адресе — по имени.
     */
    private boolean isDeviceSaved(
        @NonNull CompositeBluetoothDevice device,
        @NonNull List<CompositeBluetoothDevice> savedBluetoothDevices
    ) {
        // Any exception thrown in the loop is caught, and the method returns false, the same
        // result as finding no match.
        try {
            for (CompositeBluetoothDevice savedDevice : savedBluetoothDevices) {
                if (device.getMacAddress().isEmpty() ? savedDevice.getName().equals(device.getName()) :
                        savedDevice.getBluetoothDevice().getAddress().
                                equals(device.getBluetoothDevice().getAddress()))
                    return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Присваивает устройству название по типу с порядковым номером, чтобы оно не повторялось.
     */
    private void assignDeviceName(@NonNull Context context,
                                  @NonNull CompositeBluetoothDevice device,
                                  @NonNull List<CompositeBluetoothDevice> bluetoothDevices) {
        // The count starts at 1 and adds one for each saved device of the same type, so the new
        // device takes the next number: with two saved devices of its type it is named with #3.
        int numberOfSimilarDevices = 1;

        for (CompositeBluetoothDevice savedDevice : bluetoothDevices) {
            if (savedDevice.getDeviceType().equals(device.getDeviceType())) {
                numberOfSimilarDevices++;
            }
        }
        // The demo device gets the plain type name with no number.
        if (device.getDeviceType() == DeviceType.BR_DEMO) {
            device.setName(getNameByType(context, device.getDeviceType()));
        } else {
            device.setName(getNameByType(context, device.getDeviceType()) + " #" + numberOfSimilarDevices);
        }
    }

    private Device createDefaultDemoDevice() {
        // Default demo state: available, connected and enabled; intake open; fan speed 3; heater
        // on at 15; filters at 60 percent with 200 days left; input temperature 20 and output 25.
        Device demoDevice = new Device();
        demoDevice.setAvailable(true);
        demoDevice.setConnected(true);
        demoDevice.setEnable(true);
        demoDevice.setAirIntake(Device.AirIntake.OPEN);
        demoDevice.setSpeedFan(3);
        demoDevice.setHeaterEnabled(true);
        demoDevice.setHeaterTemp(15);
        demoDevice.setResourceFiltersPercentage(60);
        demoDevice.setResourceFiltersInDays(200);
        demoDevice.setInputTemperature(20);
        demoDevice.setOutputTemperature(25);
        return demoDevice;
    }

    /**
     * Удаляет демо устройство из БД, если оно есть в списке.
     */
    private void deleteDemoDevice(@NonNull List<CompositeBluetoothDevice> savedDevices) {
        CompositeBluetoothDevice demoDevice = null;
        for (CompositeBluetoothDevice device : savedDevices) {
            // Only the first demo entry found is deleted, because break ends the scan there.
            if (device.getDeviceType() == DeviceType.BR_DEMO) {
                demoDevice = device;
                break;
            }
        }
        if (demoDevice != null) {
            dbGateway.deleteDevice(demoDevice);
        }
    }

    public static String getNameByType(Context context, DeviceType type) {
        // Names are read through the locale-wrapped context, so they follow the locale that
        // wrapper applies rather than the one on the context passed in.
        Context ctx = LocaleUtils.wrapContextWithLocale(context);
        switch (type) {
            case BR_LITE: return ctx.getString(R.string.breezer_lite_name);
            case BR_3S: return ctx.getString(R.string.breezer_3s_name);
            case BR_DEMO: return ctx.getString(R.string.breezer_demo_name);
            // Any type without its own case falls back to the lite name.
            default:
                return ctx.getString(R.string.breezer_lite_name);
        }
    }

    @Override
    public boolean containsDemoDevice() {
        // Whether a demo device exists is decided by preferences alone, not by the database.
        Device demoDevice = PreferencesTion.getDemoDeviceState(application);
        return demoDevice != null;
    }

    @Override
    public boolean containsRealDevice() {
        return dbGateway.containsRealDevice();
    }

    @Override
    public void deleteDevice(@NonNull CompositeBluetoothDevice device) {
        dbGateway.deleteDevice(device);
    }

    @Override
    public void getDemoDevice(@NonNull OnGetDemoDeviceListener listener) {
        Device demoDevice = PreferencesTion.getDemoDeviceState(application);
        // новое демо устройство
        if (demoDevice == null) demoDevice = createDefaultDemoDevice();
        // одна из температур не задана
        if (demoDevice.getInputTemperature() == 0 || demoDevice.getOutputTemperature() == 0) {
            // Both values are reset together even when only one is zero: a stored input of 0 with
            // an output of 30 becomes 20 and 25.
            demoDevice.setInputTemperature(20);
            demoDevice.setOutputTemperature(25);
        }

        // ресурс фильтров не задан
        if (demoDevice.getResourceFiltersInDays() == 0) {
            demoDevice.setResourceFiltersInDays(200);
        }
        // The callback runs on the calling thread before this method returns.
        listener.onGetDemoDeviceSuccess(demoDevice);
    }

    @Override
    public DeviceEntity getDeviceByAddress(@NonNull String address, @NonNull String name) {
        // An empty address means the device is identified by name, the same rule isDeviceSaved
        // applies.
        if (!address.isEmpty()) {
            return dbGateway.getDeviceByAddress(address);
        } else {
            return dbGateway.getDeviceByName(name);
        }
    }

    @Override
    public void getSavedDevices(@NonNull OnGetDevicesListener listener) {
        List<DeviceEntity> devices = dbGateway.getSavedDevices();
        if (devices.isEmpty()) { // нет сохраненных устройств
            listener.onNotSavedDevices();
        } else {
            List<CompositeBluetoothDevice> mappedDevices = MapperCompositeBluetoothDevice.mapListToComposite(devices);
            listener.onGetStoredDevicesSuccess(mappedDevices);
        }
    }

    @Override
    public void saveDemoDevice(Device demoDevice) {
        PreferencesTion.saveDemoDeviceState(application, demoDevice);
    }

    @Override
    public void saveDevice(@NonNull CompositeBluetoothDevice device) {

        List<CompositeBluetoothDevice> savedDevices = MapperCompositeBluetoothDevice.mapListToComposite(dbGateway.getSavedDevices());

        // If the mapper yields null, an empty list is used, so the checks below find no saved
        // devices.
        if (savedDevices == null) {
            savedDevices = new ArrayList<>();
        }

        if (device.getDeviceType() != DeviceType.BR_DEMO) {
            // Saving any non-demo device deletes the demo row from the database and also passes
            // null as the stored demo state.
            deleteDemoDevice(savedDevices);
            saveDemoDevice(null);
        }

        if (!isDeviceSaved(device, savedDevices)) {
            // The name is assigned before the insert. The count uses the list loaded before this
            // save, so the device is not counted against itself.
            assignDeviceName(application, device, savedDevices);
            dbGateway.saveDevice(device);
        } else {
            // An already saved device is updated from the given object, and no new name is
            // assigned on this path.
            dbGateway.updateDevice(device);
        }
    }

    @Override
    public void updateDevice(@NonNull CompositeBluetoothDevice device) {
        dbGateway.updateDevice(device);
    }
}

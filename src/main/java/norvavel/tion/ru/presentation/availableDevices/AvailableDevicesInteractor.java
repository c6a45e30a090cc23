/*
 * Serves the available-devices screen by tying together saved-device storage, timer storage and
 * the BLE connection services. Most methods look up the connection service for a
 * CompositeBluetoothDevice through the manager and send it one command built from device state.
 * Timer toggling sends a start and an end set-timer command, each after a blocking 700 ms pause.
 * When it disables an active timer, it also copies the timer's end state into the device model and
 * pushes those params. Deleting a device removes its observers, then its timers by MAC address,
 * then its saved record, and clears the stored demo device for the demo type.
 */
package norvavel.tion.ru.presentation.availableDevices;

import android.util.Log;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.factories.command.SetTimerParamsCommandFactory;
import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s3.Breezer3sGetTimerParamsCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SGetTurboModeInfoCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SSetTurboModeParamsCommand;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState;
import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.ble.service.connect.IBleConnectService;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.domain.repository.ITimersRepository;
import norvavel.tion.ru.presentation.model.timer.TimerStatus;

import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

public class AvailableDevicesInteractor {
    private final ISavedDevicesRepository savedDevicesRepository;
    private final ITimersRepository timersRepository;
    private final BleConnectionServicesManager bleConnectionServicesManager;

    @Inject
    AvailableDevicesInteractor(final ISavedDevicesRepository savedDevicesRepository,
                               final ITimersRepository timersRepository, final BleConnectionServicesManager bleConnectionServicesManager) {
        this.savedDevicesRepository = savedDevicesRepository;
        this.timersRepository = timersRepository;
        this.bleConnectionServicesManager = bleConnectionServicesManager;
    }

    /**
     * Blocks the calling thread for ms milliseconds; an interrupt is caught and printed, and the
     * method then returns early without rethrowing.
     */
    private void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null service from the manager stands for "no connection service for this device"; the
     * command-sending methods below return silently in that case.
     */
    boolean hasService(@NonNull CompositeBluetoothDevice device) {
        IBleConnectService service = bleConnectionServicesManager.getServiceByDevice(device);
        return service != null;
    }

    /**
     * Precondition: hasService(device) is true, since the looked-up service is used directly.
     * Running means connected and fan speed above zero, so a connected device at speed 0 counts as
     * not running.
     */
    boolean isDeviceRunning(@NonNull CompositeBluetoothDevice device) {
        IBleConnectService service = bleConnectionServicesManager.getServiceByDevice(device);
        return service.getConnectionStatus() == ConnectionStatus.CONNECTED
                && device.getDevice().getSpeedFan() > 0;

    }

    void disconnectDevice(@NonNull CompositeBluetoothDevice device, @NonNull IBleConnectService.ICallback callback) {
        this.bleConnectionServicesManager.disconnectFromDevice(device, callback);
    }

    public void clearAllConnections() {
        this.bleConnectionServicesManager.clearListOfServices();
    }


    public void connectToDevice(@NonNull CompositeBluetoothDevice device, @NonNull IBleConnectService.ICallback connectCallback) {
        this.bleConnectionServicesManager.connectToDevice(device, connectCallback, false);
    }

    void requestDemoDevice(@NonNull final ISavedDevicesRepository.OnGetDemoDeviceListener listener) {
        savedDevicesRepository.getDemoDevice(listener);
    }

    /**
     * Observers are detached before stored data goes, and timers are deleted by the device's MAC
     * address. For a demo device, the saved demo slot is cleared by saving null.
     */
    public void deleteDevice(@NonNull CompositeBluetoothDevice device) {
        bleConnectionServicesManager.removeAllObserversForDevice(device);
        timersRepository.deleteByMacAddress(device.getMacAddress());
        savedDevicesRepository.deleteDevice(device);
        if (device.getDeviceType() == DeviceType.BR_DEMO) {
            savedDevicesRepository.saveDemoDevice(null);
        }
    }

    void removeObservers(@NonNull CompositeBluetoothDevice device) {
        bleConnectionServicesManager.removeAllObserversForDevice(device);
    }

    /**
     * Sends turbo-mode params (0, 0) when a service exists; without one, nothing is sent.
     */
    void resetTurboMode(CompositeBluetoothDevice device) {
        IBleConnectService service = bleConnectionServicesManager.getServiceByDevice(device);
        if (service != null) {
            service.sendCommand(new Device4SSetTurboModeParamsCommand(0, 0));
        }
    }

    void saveDemoDevice(@NonNull Device device) {
        savedDevicesRepository.saveDemoDevice(device);
    }

    public void getAvailableDevices(final ISavedDevicesRepository.OnGetDevicesListener listener) {
        savedDevicesRepository.getSavedDevices(listener);
    }

    /**
     * Requests the timer params from the device, and is skipped when there is no service or the
     * device model is null.
     */
    public void getTimersInfoFromDevice(final CompositeBluetoothDevice device) {
        IBleConnectService service = bleConnectionServicesManager.getServiceByDevice(device);
        if (service == null || device.getDevice() == null) {
            return;
        }
        service.sendCommand(new Breezer3sGetTimerParamsCommand());
    }

    public void getTurboModeInfo(CompositeBluetoothDevice device) {
        IBleConnectService service = bleConnectionServicesManager.getServiceByDevice(device);
        if (service == null) {
            return;
        }
        service.sendCommand(new Device4SGetTurboModeInfoCommand());
    }

    void applyDeviceParams(CompositeBluetoothDevice device) {
        IBleConnectService service = bleConnectionServicesManager.getServiceByDevice(device);
        if (service == null) {
            return;
        }
        // The set-params command comes from the logic factory chosen by device type.
        DeviceLogicAbstractFactory factory = DeviceLogicAbstractFactory.getByDeviceType(device.getDeviceType());
        Device deviceCopy = device.getDevice().copy();
        Log.d("DEVICE_STATE_ON_SWITch", deviceCopy.isHeaterEnabled() + " " + deviceCopy.getHeaterState());
        // The -1 filter-resource value is set on the object returned by copy(), not on
        // device.getDevice() itself.
        deviceCopy.setResourceFiltersInDays(-1);
        service.sendCommand(factory.getSetParamsCommand(new DeviceParams(deviceCopy, false, false, false)));
    }

    public void setTimerCommand(final int idTimer, final boolean isEnabled, final long timeInMillis, final BreezerForTimerState breezerForTimerState, final CompositeBluetoothDevice device) {
        IBleConnectService service = bleConnectionServicesManager.getServiceByDevice(device);
        if (service == null || device.getDevice() == null) {
            return;
        }
        // Only the local hour and minute of timeInMillis reach the command; date and seconds are
        // dropped. For example, a time of 07:45:30 local sends hours 7 and minutes 45.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        // The sound and light indication flags come from the current device model; every other
        // state value comes from breezerForTimerState.
        IBreezerCommand command = SetTimerParamsCommandFactory.create(
                device.getDeviceType(),
                idTimer,
                isEnabled,
                breezerForTimerState.getBreezerIsOn(),
                breezerForTimerState.getFanSpeed(),
                breezerForTimerState.getAirIntake(),
                breezerForTimerState.getTemperature(),
                hours,
                minutes,
                breezerForTimerState.getHeaterIsOn(),
                device.getDevice().isSoundIndicationEnabled(),
                device.getDevice().isLightIndicationEnabled()
        );
        Timber.tag("Timers").d("set timer command:\n %s", command.toString());
        service.sendCommand(command);
    }

    /**
     * Changes the entity's enabled flag in memory only, with no repository write here. The two
     * sleeps keep the calling thread busy for at least 1.4 s.
     */
    public void setTimerEnabled(TimerEntity timer, CompositeBluetoothDevice device, boolean isEnabled) {
        timer.setEnabled(isEnabled);
        sleep(700);
        // The Calendar starts at the current moment and only hour and minute are overwritten,
        // which are the only fields setTimerCommand reads back. For example, hoursStart 22 and
        // minutesStart 0 give hours 22, minutes 0 on any date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timer.getHoursStart());
        calendar.set(Calendar.MINUTE, timer.getMinutesStart());
        setTimerCommand(timer.getIdTimerStart(), isEnabled, calendar.getTimeInMillis(), timer.getStartBreezerState(), device);
        sleep(700);
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timer.getHoursEnd());
        calendar.set(Calendar.MINUTE, timer.getMinutesEnd());
        setTimerCommand(timer.getIdTimerEnd(), isEnabled, calendar.getTimeInMillis(), timer.getEndBreezerState(), device);
        // When an active timer is switched off, the device model takes the end-state on/off flag,
        // fan speed, air intake, temperature and heater flag. applyDeviceParams then sends them,
        // leaving the device in the timer's end state.
        if (!isEnabled && timer.getTimerStatus() == TimerStatus.ACTIVE) {
            device.getDevice().setEnable(timer.getEndBreezerState().getBreezerIsOn());
            device.getDevice().setSpeedFan(timer.getEndBreezerState().getFanSpeed());
            device.getDevice().setAirIntake(timer.getEndBreezerState().getAirIntake());
            device.getDevice().setHeaterTemp(timer.getEndBreezerState().getTemperature());
            device.getDevice().setHeaterEnabled(timer.getEndBreezerState().getHeaterIsOn());
            applyDeviceParams(device);
        }
    }
}

/*
 * Drives one bound breezer over BLE for the presentation layer. It sends commands built by
 * device-type factories, and it turns the device's notification bytes back into listener
 * callbacks. connectToDevice must run first: it stores the connect service that every command goes
 * through, and it registers this object as that service's callback. Set-params commands are built
 * from a copy of a Device, with selected fields overwritten and resourceFiltersInDays passed as -1
 * on these paths. Timer writes in setTimerSettings are one blocking sequence with sleeps between
 * commands, and periodic state polling is paused around it.
 */
package norvavel.tion.ru.domain.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.data.ble.factories.command.SetTimeBreezerCommandFactory;
import norvavel.tion.ru.data.ble.factories.command.SetTimerParamsCommandFactory;
import norvavel.tion.ru.data.ble.factories.command_type.CommandTypeAbstractFactory;
import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.DeviceInfo;
import norvavel.tion.ru.data.ble.model.TimeInfoFromDevice;
import norvavel.tion.ru.data.ble.model.TimerInfoFromDevice;
import norvavel.tion.ru.data.ble.model.TimersInfoFromDevice;
import norvavel.tion.ru.data.ble.model.TurboModeInfoFromDevice;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s3.Breezer3sGetTimerParamsCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SGetTimeInfoCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SGetTimerParamsCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SGetTurboModeInfoCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SSetTurboModeParamsCommand;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams;
import norvavel.tion.ru.data.ble.model.response.DeviceInfoResponseParser;
import norvavel.tion.ru.data.ble.model.response.ResponseStateBreezerParser;
import norvavel.tion.ru.data.ble.model.response.s3.TimersStateResponseParser3S;
import norvavel.tion.ru.data.ble.model.response.s4.ResponseTimeInfo4SParser;
import norvavel.tion.ru.data.ble.model.response.s4.ResponseTurboModeInfo4SParser;
import norvavel.tion.ru.data.ble.model.response.s4.TimerStateResponseParser4S;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState;
import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.ble.service.connect.IBleConnectService;
import norvavel.tion.ru.domain.firmware.FirmwareUpdateService;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.domain.repository.ITimersRepository;
import norvavel.tion.ru.domain.repository.IUpdateFirmwareRepository;
import norvavel.tion.ru.presentation.controlDevice.IqDeviceTimerRepository;
import norvavel.tion.ru.presentation.controlDevice.IqTimerEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * One instance both issues commands and receives the connect service's callbacks, so replies to
 * its own requests come back through onCharacteristicChanged on this same object.
 */
public class ControlDeviceInteractor implements IBleConnectService.ICallback {

    public static final Long SEND_TIMER_COMMAND_DURATION_MILLISEC = 3100L;

    /**
     * The device this interactor is bound to. Its type chooses every command factory here. Its
     * Device snapshot supplies the unchanged fields of set-params copies and the live sound and
     * light flags.
     */
    private final CompositeBluetoothDevice compositeDevice;
    private final BleConnectionServicesManager connectionServicesManager;
    private final ISavedDevicesRepository savedDevicesRepository;
    private final IUpdateFirmwareRepository updateFirmwareRepository;
    private final FirmwareUpdateService firmwareUpdateService;
    private final ITimersRepository timersRepository;
    private final IqDeviceTimerRepository iqDeviceTimerRepository;

    /**
     * Each listener is optional, and most callbacks for an unset listener are dropped.
     * requestTimerParams is the exception: it calls timersInfoListener directly when given an
     * empty id list.
     */
    private IConnectionDeviceListener connectionDeviceListener;
    private IDeviceParamsListener deviceParamsListener;
    private IDeviceInfoListener deviceInfoListener;
    private ITimersInfoListener timersInfoListener;
    private ITurboModeInfoListener turboModeInfoListener;
    private ITimeInfoListener timeInfoListener;

    /**
     * Stays null until connectToDevice. requestTimeInfoForBreezer4S, the DeviceType overload of
     * sendDeviceControlCommand, setTimerSettings and requestTimerParams call it without a check,
     * so they need a connection first.
     */
    private IBleConnectService bleConnectService;

    @Inject
    ControlDeviceInteractor(CompositeBluetoothDevice compositeDevice,
                            BleConnectionServicesManager connectionServicesManager,
                            ISavedDevicesRepository savedDevicesRepository,
                            IUpdateFirmwareRepository updateFirmwareRepository,
                            FirmwareUpdateService firmwareUpdateService,
                            ITimersRepository timersRepository,
                            IqDeviceTimerRepository iqDeviceTimerRepository) {
        this.compositeDevice = compositeDevice;
        this.connectionServicesManager = connectionServicesManager;
        this.savedDevicesRepository = savedDevicesRepository;
        this.updateFirmwareRepository = updateFirmwareRepository;
        this.firmwareUpdateService = firmwareUpdateService;
        this.timersRepository = timersRepository;
        this.iqDeviceTimerRepository = iqDeviceTimerRepository;
    }

    /**
     * Clears the manager's service list; the bleConnectService reference held here is not reset by
     * this call.
     */
    public void clearAllConnections() {
        connectionServicesManager.clearListOfServices();
    }

    /**
     * Must run before any command method that lacks a null check. Passing this as the callback
     * routes later notifications and connection events into this class, and the returned service
     * replaces the stored one.
     */
    public void connectToDevice() {
        bleConnectService = connectionServicesManager.connectToDevice(compositeDevice, this, false);
    }

    /**
     * Steps run in this order: observers for the device are removed, then its stored timers keyed
     * by MAC, then the saved device record. The argument need not be the bound compositeDevice.
     */
    public void deleteDevice(@NonNull CompositeBluetoothDevice device) {
        connectionServicesManager.removeAllObserversForDevice(device);
        timersRepository.deleteByMacAddress(device.getMacAddress());
        savedDevicesRepository.deleteDevice(device);
    }

    /**
     * Used by setTimerSettings before the timer points are written. It resends the current
     * snapshot with the sound flag false. On BR_3S the heater flag is sent as false whatever the
     * snapshot holds, and -1 is passed for filter days.
     */
    private void disableSoundIndication() {
        boolean is3sDevice = getDeviceType() == DeviceType.BR_3S;

        // отключаем звук
        sendDeviceControlCommand(
                compositeDevice.getDevice().isEnable(),//enable,
                compositeDevice.getDevice().getSpeedFan(),//speedFan,
                is3sDevice ? false : compositeDevice.getDevice().isHeaterEnabled(),//heaterEnabled,
                compositeDevice.getDevice().getHeaterTemperature(),//heaterTemperature,
                -1,//resourceFiltersInDays,
                compositeDevice.getDevice().getAirIntake(),//airIntake,
                false,//skipSettings,
                false,//resetFilters,
                false/*soundIndicationEnabled*/
        );
    }

    /**
     * Passes this so the manager can detach this callback; bleConnectService is not cleared here.
     */
    public void disconnectFromDevice() {
        connectionServicesManager.disconnectFromDevice(compositeDevice, this);
    }

    public void getDemoDevice(@NonNull ISavedDevicesRepository.OnGetDemoDeviceListener listener) {
        savedDevicesRepository.getDemoDevice(listener);
    }

    public DeviceEntity getDevice(@NonNull String savedDeviceMac, @NonNull String savedDeviceName) {
        return savedDevicesRepository.getDeviceByAddress(savedDeviceMac, savedDeviceName);
    }

    public String getDeviceMacAddress() {
        return compositeDevice.getMacAddress();
    }

    public String getDeviceName() {
        return compositeDevice.getName();
    }

    public DeviceType getDeviceType() {
        return compositeDevice.getDeviceType();
    }

    public IqTimerEntity getIqTimer() {
        return iqDeviceTimerRepository.getDeviceTimer(compositeDevice.getMacAddress());
    }

    /**
     * Sends the 3S timer query whatever the bound type is and whether or not polling is paused.
     * The list overload further down chooses the query by type and respects the pause.
     */
    public void getTimersInfoFromDevice() {
        if (bleConnectService != null && compositeDevice.getDevice() != null) {
            IBreezerCommand command = new Breezer3sGetTimerParamsCommand();
            bleConnectService.sendCommand(command);
        }
    }

    /**
     * Sends the 4S turbo query without checking the device type. The reply comes back as
     * REQUEST_TURBO_MODE_INFO in onCharacteristicChanged.
     */
    public void getTurboModeInfo() {
        if (bleConnectService != null) {
            IBreezerCommand command = new Device4SGetTurboModeInfoCommand();
            bleConnectService.sendCommand(command);
        }
    }

    @Override
    public void onCharacteristicChanged(DeviceType deviceType, byte[] value) {
        // Both factories are chosen per frame from the type the service reports, not from
        // compositeDevice.
        DeviceLogicAbstractFactory factory = DeviceLogicAbstractFactory.getByDeviceType(deviceType);
        CommandType type = CommandTypeAbstractFactory.getByDeviceType(deviceType, value).getCommandType();

        // Frames for which no command type resolves are ignored.
        if (type == null) {
            return;
        }
        // There is no default branch, so frames of any other CommandType produce no callback.
        switch (type) {
            case REQUEST_PARAMS:
                if (deviceParamsListener != null) {
                    ResponseStateBreezerParser parser = factory.getStateResponseParser(value);
                    deviceParamsListener.onDeviceParamsReceived(parser.parse());
                }
                break;
            case GET_DEVICE_INFO:
                if (deviceInfoListener != null) {
                    DeviceInfoResponseParser parser = factory.getDeviceInfoResponseParser(value);
                    deviceInfoListener.onDeviceInfoReceived(parser.parse());
                }
                break;
            // Timer replies are checked against their own listener and parsed per device type in
            // handleTimersResponse.
            case REQUEST_OR_SET_TIMER_PARAMS:
                handleTimersResponse(deviceType, value);
                break;
            // Turbo replies are parsed with the 4S parser for every device type.
            case REQUEST_TURBO_MODE_INFO:
                if (turboModeInfoListener != null) {
                    ResponseTurboModeInfo4SParser parser = new ResponseTurboModeInfo4SParser(value);
                    turboModeInfoListener.onTurboModeInfoReceived(parser.parse());
                }
                break;
            // The frame is parsed even when no time listener is set; handleTimeInfo handles a null
            // result and a missing listener.
            case REQUEST_TIME_INFO:
                ResponseTimeInfo4SParser parser = new ResponseTimeInfo4SParser(value);
                TimeInfoFromDevice timeInfo = parser.parse();
                handleTimeInfo(timeInfo);
                break;
        }
    }

    @Override
    public void onConnectionStateChanged(ConnectionStatus status) {
        if (connectionDeviceListener != null) {
            connectionDeviceListener.onConnectionStateChanged(status);
        }
    }

    /**
     * Connect-service errors go only to the connection listener, never to the data listeners.
     */
    @Override
    public void onError(norvavel.tion.ru.domain.core.error.Error error) {
        if (connectionDeviceListener != null) {
            connectionDeviceListener.onConnectionDeviceError(error);
        }
    }

    public void removeIqTimer() {
        iqDeviceTimerRepository.removeDeviceTimer(compositeDevice.getMacAddress());
    }

    /**
     * Has no null check, so it needs connectToDevice first. The reply arrives as REQUEST_TIME_INFO
     * and reaches the listener through handleTimeInfo.
     */
    public void requestTimeInfoForBreezer4S() {
        IBreezerCommand command = new Device4SGetTimeInfoCommand();
        bleConnectService.sendCommand(command);
    }

    /**
     * A null device is ignored rather than passed to the repository.
     */
    public void saveDemoDevice(Device device) {
        if (device != null) {
            savedDevicesRepository.saveDemoDevice(device);
        }
    }

    public void saveDevice(@NonNull CompositeBluetoothDevice device) {
        savedDevicesRepository.updateDevice(device);
    }

    public void saveFirmwareVersion(String firmwareVersion) {
        updateFirmwareRepository.saveCurrentFirmwareVersion(firmwareVersion);
    }

    public void saveNightModeState(@NotNull CompositeBluetoothDevice device) {
        savedDevicesRepository.updateDeviceNightModeState(device);
    }

    /**
     * Resends the given device's state with filter days set to -1 and all three DeviceParams flags
     * false. The factory comes from the bound compositeDevice's type, not from the argument's.
     */
    public void sendCurrentBreezerState(CompositeBluetoothDevice device) {
        if (bleConnectService != null && device.getDevice() != null) {
            Device copyDevice = device.getDevice().copy();
            copyDevice.setResourceFiltersInDays(-1);
            final DeviceParams deviceParams = new DeviceParams(copyDevice, false, false, false);
            DeviceLogicAbstractFactory factory = DeviceLogicAbstractFactory.getByDeviceType(compositeDevice.getDeviceType());
            IBreezerCommand command = factory.getSetParamsCommand(deviceParams);
            bleConnectService.sendCommand(command);
        }
    }

    /**
     * The factory is chosen from compositeDevice's type, and params are sent exactly as given, so
     * the caller sets filter days itself. There is no null check, so it needs connectToDevice
     * first.
     */
    public void sendDeviceControlCommand(DeviceType deviceType, DeviceParams params) {
        DeviceLogicAbstractFactory factory = DeviceLogicAbstractFactory.getByDeviceType(compositeDevice.getDeviceType());
        IBreezerCommand command = factory.getSetParamsCommand(params);
        bleConnectService.sendCommand(command);
    }

    /**
     * Maps a stored timer state onto a set-params command. Sound indication comes from the live
     * device snapshot, not from the state, and -1 is passed for filter days.
     */
    public void sendDeviceControlCommandFromBreezerState(BreezerForTimerState breezerState) {
        sendDeviceControlCommand(
                breezerState.getBreezerIsOn(),//enable,
                breezerState.getFanSpeed(),//speedFan,
                breezerState.getHeaterIsOn(),//heaterEnabled,
                breezerState.getTemperature(),//heaterTemperature,
                -1,//resourceFiltersInDays,
                breezerState.getAirIntake(),//airIntake,
                false,//skipSettings,
                false,//resetFilters,
                compositeDevice.getDevice().isSoundIndicationEnabled()//soundIndicationEnabled
        );
    }

    /**
     * Every full-state write in this class funnels through here. Nothing is sent when there is no
     * connection or no Device snapshot. Only the listed fields are overwritten on the copy; all
     * other fields keep the snapshot's values.
     */
    public void sendDeviceControlCommand(boolean deviceEnable,
                                         int fanSpeed,
                                         boolean heaterEnabled,
                                         int heaterTemperature,
                                         int resourceFiltersInDays,
                                         Device.AirIntake airIntake,
                                         boolean skipSettings,
                                         boolean resetFilters,
                                         boolean soundIndicationEnabled) {
        Device device = compositeDevice.getDevice();
        if (bleConnectService != null && device != null) {
            // heaterEnabled picks the heater state: true gives WARMING, and false gives
            // MAINTENANCE.
            Device.HeaterState heaterState = heaterEnabled ? Device.HeaterState.WARMING : Device.HeaterState.MAINTENANCE;

            Device copyDevice = device.copy();
            copyDevice.setEnable(deviceEnable);
            copyDevice.setSpeedFan(fanSpeed);
            copyDevice.setHeaterEnabled(heaterEnabled);
            // The same temperature value feeds both the output temperature and the heater
            // temperature.
            copyDevice.setOutputTemperature(heaterTemperature);
            copyDevice.setHeaterTemp(heaterTemperature);
            copyDevice.setAirIntake(airIntake);
            copyDevice.setResourceFiltersInDays(resourceFiltersInDays);
            copyDevice.setSoundIndicationEnabled(soundIndicationEnabled);
            copyDevice.setHeaterState(heaterState);

            // The third DeviceParams flag is always false from this method; skipSettings and
            // resetFilters pass through from the caller.
            final DeviceParams deviceParams = new DeviceParams(copyDevice, skipSettings, resetFilters, false);

            DeviceLogicAbstractFactory factory = DeviceLogicAbstractFactory.getByDeviceType(compositeDevice.getDeviceType());
            IBreezerCommand command = factory.getSetParamsCommand(deviceParams);
            bleConnectService.sendCommand(command);
        }
    }

    public void sendDeviceInfoRequestCommand() {
        if (bleConnectService != null) {
            DeviceLogicAbstractFactory factory = DeviceLogicAbstractFactory.getByDeviceType(compositeDevice.getDeviceType());
            IBreezerCommand command = factory.getDeviceInfoCommand();
            bleConnectService.sendCommand(command);
        }
    }

    /**
     * Turning turbo off is sent as fan speed 0 with the given duration. For example,
     * enabled=false, fanSpeed=5, duration=10 sends (0, 10), while enabled=true sends (5, 10).
     */
    public void sendTurboModeCommand(boolean enabled, int fanSpeed, int turboModeDuration) {
        if (bleConnectService != null) {
            int sentFanSpeed = enabled ? fanSpeed : 0;
            bleConnectService.sendCommand(new Device4SSetTurboModeParamsCommand(sentFanSpeed, turboModeDuration));
        }
    }

    public void setConnectionDeviceListener(IConnectionDeviceListener connectionDeviceListener) {
        this.connectionDeviceListener = connectionDeviceListener;
    }

    public void setDeviceInfoListener(IDeviceInfoListener deviceInfoListener) {
        this.deviceInfoListener = deviceInfoListener;
    }

    /**
     * Works on the passed Device rather than compositeDevice's snapshot. It changes only light
     * indication and filter days (-1), then builds the command with the bound device's factory.
     */
    public void setDeviceLightIndicationState(boolean lightIndication, Device device) {
        if (bleConnectService != null && device != null) {

            Device copyDevice = device.copy();
            copyDevice.setResourceFiltersInDays(-1);
            copyDevice.setLightIndicationEnabled(lightIndication);

            final DeviceParams deviceParams = new DeviceParams(copyDevice, false, false, false);

            DeviceLogicAbstractFactory factory = DeviceLogicAbstractFactory.getByDeviceType(compositeDevice.getDeviceType());
            IBreezerCommand command = factory.getSetParamsCommand(deviceParams);
            bleConnectService.sendCommand(command);
        }
    }

    public void setDeviceParamsListener(IDeviceParamsListener deviceParamsListener) {
        this.deviceParamsListener = deviceParamsListener;
    }

    /**
     * Same pattern as the light variant, but it changes only sound indication on a copy of the
     * passed Device.
     */
    public void setDeviceSoundIndicationState(boolean soundIndication, Device device) {
        if (bleConnectService != null && device != null) {

            Device copyDevice = device.copy();
            copyDevice.setResourceFiltersInDays(-1);
            copyDevice.setSoundIndicationEnabled(soundIndication);

            final DeviceParams deviceParams = new DeviceParams(copyDevice, false, false, false);

            DeviceLogicAbstractFactory factory = DeviceLogicAbstractFactory.getByDeviceType(compositeDevice.getDeviceType());
            IBreezerCommand command = factory.getSetParamsCommand(deviceParams);
            bleConnectService.sendCommand(command);
        }
    }


    /**
     * The timer id is stored against the bound device's MAC address, and the same key is used by
     * getIqTimer and removeIqTimer.
     */
    public void setIqTimer(int timerId) {
        iqDeviceTimerRepository.saveDeviceTimer(compositeDevice.getMacAddress(), timerId);
    }

    public void setTimeInfoListener(ITimeInfoListener timeInfoListener) {
        this.timeInfoListener = timeInfoListener;
    }

    /**
     * Only the hour and minute of time reach the command; the date part is dropped. Sound and
     * light flags come from the live snapshot, not from state. Nothing is sent without a
     * connection and a snapshot.
     */
    public void setTimerCommand(int idTimer, boolean enabled, long time, BreezerForTimerState state) {
        if (bleConnectService != null && compositeDevice.getDevice() != null) {
            // The calendar uses the default time zone, the same as toTodayMillis, so the hour and
            // minute read back equal the ones that were set.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            IBreezerCommand command = SetTimerParamsCommandFactory.create(getDeviceType(), idTimer,
                    enabled, //enabled
                    state.getBreezerIsOn(), // breezerIsOn
                    state.getFanSpeed(), // fanSpeed
                    state.getAirIntake(), // outside in
                    state.getTemperature(), // heaterTemperature
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    state.getHeaterIsOn(), // heaterUp
                    compositeDevice.getDevice().isSoundIndicationEnabled(),
                    compositeDevice.getDevice().isLightIndicationEnabled()
            );

            Timber.tag("SET_TIMER_PARAMS").d("set timer command:\n %s", command.toString());

            bleConnectService.sendCommand(command);
        }
    }

    /**
     * Метод полностью синхронный
     */
    public void setTimerSettings(TimerEntity timerEntity, boolean enabled, @Nullable BreezerForTimerState state) {
        // A null state makes the whole call a no-op. Otherwise the method needs a connection and a
        // snapshot, since both are used unchecked. It blocks the caller for 3300 ms of sleeps
        // (400+400+1000+1500), plus 400 ms more when applyBreezerState takes a branch that pauses.
        if (state != null) {
            // The indication flags are captured before disableSoundIndication sends sound off, so
            // applyBreezerState can restore the earlier sound setting at the end.
            final boolean soundIndicationEnabled = compositeDevice.getDevice().isSoundIndicationEnabled();
            final boolean lightIndicationEnabled = compositeDevice.getDevice().isLightIndicationEnabled();
            final boolean applyHeaterUp = state.getHeaterIsOn();

            // The start point is given the device's current sound and light flags. The end point
            // keeps whatever flags the entity already stores.
            timerEntity.getStartBreezerState().setSoundIsOn(soundIndicationEnabled);
            timerEntity.getStartBreezerState().setLightIsOn(lightIndicationEnabled);

            // The end state is rebuilt from its own values, with its indication flags left as
            // stored, and is passed separately to setTimerPoints.
            BreezerForTimerState timerEndState = timerEntity.getEndBreezerState().copy(
                    timerEntity.getEndBreezerState().getBreezerIsOn(),
                    timerEntity.getEndBreezerState().getHeaterIsOn(),
                    timerEntity.getEndBreezerState().getSoundIsOn(),
                    timerEntity.getEndBreezerState().getLightIsOn(),
                    timerEntity.getEndBreezerState().getFanSpeed(),
                    timerEntity.getEndBreezerState().getTemperature(),
                    timerEntity.getEndBreezerState().getAirIntake()
            );

            // The same enabled value is written into the entity and sent with both timer points.
            timerEntity.setEnabled(enabled);

            // Periodic state requests are paused so that polling traffic and the list overload of
            // getTimersInfoFromDevice do not interleave with this sequence. Resuming happens only
            // after the last write.
            bleConnectService.pauseRequestingStateOfDevice();

            Timber.tag("SET_TIMER_PARAMS").d("sync time");
            // The device clock is set from phone time first, because timer points carry only an
            // hour and a minute.
            synchronizeDeviceTimeRequestCommand();

            // The fixed pauses space out consecutive BLE writes; the end of setTimerPoints is
            // followed by a longer 1500 ms gap.
            sleep(400);
            Timber.tag("SET_TIMER_PARAMS").d("disable sound indication");
            disableSoundIndication();
            sleep(400);
            setTimerPoints(timerEntity, enabled, timerEndState);

            sleep(1500);
            Timber.tag("SET_TIMER_PARAMS").d("sendDeviceControlCommand = %s", state.toString());

            // Reapplies the requested state last, with the heater flag and the sound setting
            // captured before sound was switched off.
            applyBreezerState(state, applyHeaterUp, soundIndicationEnabled);
            bleConnectService.resumeRequestingStateOfDevice();

        }
    }

    public void setTimersInfoListener(ITimersInfoListener timersInfoListener) {
        this.timersInfoListener = timersInfoListener;
    }

    public void setTurboModeInfoListener(ITurboModeInfoListener turboModeInfoListener) {
        this.turboModeInfoListener = turboModeInfoListener;
    }

    /**
     * An interrupt ends the wait early; the exception is printed and the caller's sequence goes on
     * with the next command.
     */
    public void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startNewConnection() {
        if (connectionDeviceListener != null) {
            connectionDeviceListener.startNewConnection();
        }
    }

    /**
     * Uses the phone's current time in the default zone. The factory builds the command for the
     * bound device type.
     */
    public void synchronizeDeviceTimeRequestCommand() {
        if (bleConnectService != null) {
            Calendar calendar = Calendar.getInstance();

            IBreezerCommand piCommand = SetTimeBreezerCommandFactory.create(compositeDevice.getDeviceType(), calendar);
            bleConnectService.sendCommand(piCommand);
        }
    }

    /**
     * The bound device type is passed along, so the service judges the version number per device
     * type.
     */
    public boolean updateRequired(int firmwareVersion) {
        return firmwareUpdateService.updateRequired(firmwareVersion, compositeDevice.getDeviceType());
    }

    /**
     * Start and end are two separate device timers, addressed by idTimerStart and idTimerEnd. Both
     * are sent with the same enabled flag, 1 s apart.
     */
    private void setTimerPoints(TimerEntity timerEntity, boolean enabled, BreezerForTimerState timerEndState) {
        Timber.tag("SET_TIMER_PARAMS").d("set time point START = %s", timerEntity.getStartBreezerState());
        //set start timer params
        setTimerCommand(timerEntity.getIdTimerStart(),
                enabled,
                toTodayMillis(timerEntity.getHoursStart(), timerEntity.getMinutesStart()),//time
                timerEntity.getStartBreezerState()
        );

        sleep(1_000L);
        Timber.tag("SET_TIMER_PARAMS").d("set time point END = %s", timerEndState);
        setTimerCommand(
                timerEntity.getIdTimerEnd(),
                enabled,
                toTodayMillis(timerEntity.getHoursEnd(), timerEntity.getMinutesEnd()),//time
                timerEndState
        );
    }

    /**
     * applySoundIndication is the sound flag captured before the timer writes. The branch taken
     * depends on the target on/off state and on applyHeaterUp.
     */
    private void applyBreezerState(@NonNull BreezerForTimerState breezerState, boolean applyHeaterUp, boolean applySoundIndication) {
        // An off target is sent as an "on" command carrying the target settings, followed 400 ms
        // later by an "off" command with the same settings. The device therefore ends off.
        if (!breezerState.getBreezerIsOn()) {
            //включаем и отключаем устройство
            sendDeviceControlCommand(
                    true,//deviceEnable,
                    breezerState.getFanSpeed(),//fanSpeed,
                    applyHeaterUp,//heaterEnabled,
                    breezerState.getTemperature(),//heaterTemperature,
                    -1,//resourceFiltersInDays,
                    breezerState.getAirIntake(),//airIntake,
                    false,
                    false,
                    applySoundIndication
            );

            sleep(400);
            sendDeviceControlCommand(
                    false,//deviceEnable,
                    breezerState.getFanSpeed(),//fanSpeed,
                    applyHeaterUp,//heaterEnabled,
                    breezerState.getTemperature(),//heaterTemperature,
                    -1,//resourceFiltersInDays,
                    breezerState.getAirIntake(),//airIntake,
                    false,//skipSettings,
                    false,//resetFilters,
                    applySoundIndication//soundIndicationEnabled
            );

        } else {
            //если устройство включено, перезаписываем конфиг
            if (applyHeaterUp) {
                // When the heater is wanted, a first write forces the heater on and sound off.
                // After 400 ms the full state follows. For example, a state that is on with heater
                // on and sound on sends (heater on, sound off), then (heater on, sound on).
                sendDeviceControlCommand(breezerState.getBreezerIsOn(),//deviceEnable,
                        breezerState.getFanSpeed(),//fanSpeed,
                        true,//heaterEnabled,
                        breezerState.getTemperature(),//heaterTemperature,
                        -1,//resourceFiltersInDays,
                        breezerState.getAirIntake(),//airIntake,
                        false,//skipSettings,
                        false,//resetFilters,
                        false//soundIndicationEnabled
                );
                sleep(400);
            }
            sendDeviceControlCommand(
                    breezerState.getBreezerIsOn(),//deviceEnable,
                    breezerState.getFanSpeed(),//fanSpeed,
                    applyHeaterUp,//heaterEnabled,
                    breezerState.getTemperature(),//heaterTemperature,
                    -1,//resourceFiltersInDays,
                    breezerState.getAirIntake(),//airIntake,
                    false,//skipSettings,
                    false,//resetFilters,
                    applySoundIndication//soundIndicationEnabled
            );
        }


    }

    /**
     * Nothing is sent while state polling is paused. This is the case during setTimerSettings and
     * requestTimerParams, so a timer query never starts inside one of those sequences.
     */
    public void getTimersInfoFromDevice(@Nullable List<Integer> timerIdList) {
        if (bleConnectService != null && compositeDevice.getDevice() != null
                && !bleConnectService.isRequestingStateOfDeviceOnPause()) {
            switch (compositeDevice.getDeviceType()) {
                case BR_3S:
                    bleConnectService.sendCommand(new Breezer3sGetTimerParamsCommand());
                    break;
                case BR_4S:
                    // A 4S device is queried once per timer id. A null list sends nothing, while
                    // an empty list yields an empty result to the listener.
                    if (timerIdList != null) {
                        requestTimerParams(timerIdList);
                    }
                    break;
                // Device types other than BR_3S and BR_4S get no timer request.
                default:
                    break;
            }
        }
    }

    /**
     * Only the hour and minute are replaced; today's date, seconds and milliseconds stay as they
     * are now. For example, called at 14:05:30 with (7, 0), it returns today at 07:00:30.
     */
    private long toTodayMillis(int hoursStart, int minutesStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hoursStart);
        calendar.set(Calendar.MINUTE, minutesStart);
        return calendar.getTimeInMillis();
    }

    /**
     * A null parse result produces no callback.
     */
    private void handleTimeInfo(@Nullable TimeInfoFromDevice timeInfo) {
        if (timeInfo != null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            // The device value is treated as Unix seconds and read in GMT; for example, 1500
            // becomes 1,500,000 ms. The 1000L literal makes the product a long, so it cannot
            // overflow as an int.
            calendar.setTimeInMillis(timeInfo.getUnixTime() * 1000L);

            if (timeInfoListener != null) {
                timeInfoListener.onTimeInfoReceived(calendar);
            }
        }
    }

    /**
     * A 3S frame parses straight to a TimersInfoFromDevice. A 4S frame parses to a single
     * TimerInfoFromDevice, which is wrapped in a one-element list so listeners always receive the
     * same type. Nothing is parsed when no listener is set.
     */
    private void handleTimersResponse(DeviceType deviceType, byte[] response) {
        if (timersInfoListener != null) {
            switch (deviceType) {
                case BR_3S:
                    TimersStateResponseParser3S timers3sParser = new TimersStateResponseParser3S(response);
                    TimersInfoFromDevice timers3SParsed = timers3sParser.parse();
                    timersInfoListener.onTimersFromDeviceReceived(timers3SParsed);
                    break;
                case BR_4S:
                    TimerStateResponseParser4S timerParser = new TimerStateResponseParser4S(response);
                    final TimerInfoFromDevice timer4sParsed = timerParser.parse();

                    // A null 4S parse result is dropped without notifying the listener.
                    if (timer4sParsed != null) {
                        Timber.tag("SET_TIMER_PARAMS").d("parseTimersInfo with ID = %s", timer4sParsed.getId());
                        List<TimerInfoFromDevice> timerInfoFromDeviceList = new ArrayList<>(1);
                        timerInfoFromDeviceList.add(timer4sParsed);
                        timersInfoListener.onTimersFromDeviceReceived(new TimersInfoFromDevice(timerInfoFromDeviceList));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends one query per id, 100 ms apart, with polling paused. The 4S replies then arrive one by
     * one through handleTimersResponse; for example, ids [1, 2, 3] send three commands over about
     * 300 ms. The method blocks the caller during this.
     */
    private void requestTimerParams(@NonNull List<Integer> timerIdList) {
        // An empty list is answered at once with an empty result, calling the listener without a
        // null check. The pause and resume below still run afterwards.
        if (timerIdList.isEmpty()) {
            timersInfoListener.onTimersFromDeviceReceived(new TimersInfoFromDevice(new ArrayList<>()));
        }

        bleConnectService.pauseRequestingStateOfDevice();

        for (Integer timerId : timerIdList) {
            Timber.tag("SET_TIMER_PARAMS").d("Request timer info with ID = %s", timerId);
            Device4SGetTimerParamsCommand getTimerParamsCommand = new Device4SGetTimerParamsCommand(timerId);
            bleConnectService.sendCommand(getTimerParamsCommand);
            sleep(100);
        }

        bleConnectService.resumeRequestingStateOfDevice();
    }

    /**
     * Receives the connection-level events that this class forwards from the connect service's
     * callbacks.
     */
    public interface IConnectionDeviceListener {
        void onConnectionStateChanged(ConnectionStatus status);

        void startNewConnection();

        /**
         * Выброс ошибки
         */
        void onConnectionDeviceError(norvavel.tion.ru.domain.core.error.Error e);
    }

    public interface IDeviceParamsListener {
        void onDeviceParamsReceived(Device device);
    }

    public interface IDeviceInfoListener {
        void onDeviceInfoReceived(DeviceInfo deviceInfo);
    }

    public interface ITimersInfoListener {
        void onTimersFromDeviceReceived(TimersInfoFromDevice timersInfo);
    }

    public interface ITurboModeInfoListener {
        void onTurboModeInfoReceived(TurboModeInfoFromDevice turboModeInfo);
    }

    /**
     * Receives the device clock as a calendar in the GMT zone.
     */
    public interface ITimeInfoListener {
        void onTimeInfoReceived(Calendar calendar);
    }


}

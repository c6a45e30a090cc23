/*
 * Packs the main control settings of a 3s breezer into a 20-byte set-parameters frame, built once
 * in the constructor. Values come either directly or from a DeviceParams object. createCommandData
 * turns the air intake into a numeric code and folds the heater, power and sound flags into one
 * bit field. It writes these after the header and command type, with a filter reset bit and a skip
 * flag at fixed positions.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s3;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams;

public class Breezer3sSetParamsCommand extends BaseBreezerCommand {

    private final static byte[] header = {0x3D};
    private final static byte[] trailer = {0x5A};

    private final boolean enabled;
    private final boolean heaterEnabled;
    private int fanSpeed;
    private final int heaterTemperature;
    private final Device.AirIntake airIntake;
    private final boolean skipSettings;
    private final boolean resetFilters;
    private final int filterDays;
    private final boolean soundIndication;


    /**
     * Reads power, heater, timer, fan, temperature, intake, filter days and sound from the wrapped
     * Device, and the skip and reset flags from DeviceParams itself.
     */
    public Breezer3sSetParamsCommand(DeviceParams deviceParams) {
        this(deviceParams.getDevice().isEnable(),
                deviceParams.getDevice().isHeaterEnabled(),
                deviceParams.getDevice().isTimerOn(),
                deviceParams.getDevice().getSpeedFan(),
                deviceParams.getDevice().getHeaterTemperature(),
                deviceParams.getDevice().getAirIntake(),
                deviceParams.getSkipSettings(),
                deviceParams.getResetFilters(),
                deviceParams.getDevice().getResourceFiltersInDays(),
                deviceParams.getDevice().isSoundIndicationEnabled()
        );
    }

    public Breezer3sSetParamsCommand(boolean enabled,
                                     boolean heaterEnabled,
                                     boolean timerOn,
                                     int fanSpeed,
                                     int heaterTemperature,
                                     Device.AirIntake airIntake,
                                     boolean skipSettings,
                                     boolean resetFilters,
                                     int filterDays,
                                     boolean soundIndication
    ) {
        this.enabled = enabled;
        this.heaterEnabled = heaterEnabled;
        this.fanSpeed = fanSpeed;
        this.heaterTemperature = heaterTemperature;
        this.airIntake = airIntake;
        this.skipSettings = skipSettings;
        this.resetFilters = resetFilters;
        this.filterDays = filterDays;
        this.soundIndication = soundIndication;
        // Runs after every field is set, since createCommandData reads them, so the frame reflects
        // the values given at construction time.
        createCommandData();
    }


    /**
     * Maps CLOSED to 0, MIXED to 1, and null or any other intake value to 2.
     */
    private int airIntakeCode(Device.AirIntake airIntake) {
        int result = 2;

        if(airIntake != null) {
            switch (airIntake){
                case CLOSED:
                    result = 0;
                    break;
                case MIXED:
                    result = 1;
                    break;
                default:
                    result = 2;
                    break;
            }
        }

        return result;
    }

    @Override
    protected void createCommandData() {
        commandDataArr = new byte[20];
        int airIntake = airIntakeCode(this.airIntake);
        // Flag bits are bit 0 for the heater, bit 1 for powered on and bit 3 for sound indication;
        // heater and power on with sound off give 0b00000011 = 3.
        byte params = 0b00000000;
        //heater
        if (heaterEnabled) {
            params |= 0b00000001;
        }
        //state
        if (enabled) {
            params |= 0b00000010;
        }
        //sound_indication
        if (soundIndication) {
            params |= 0b00001000;
        }
        byte timerID = 0b00000001;
        int count = 0;
        for (byte b : header) {
            commandDataArr[count] = b;
            count++;
        }
        for (byte b : getCommandTypeArr()) {
            commandDataArr[count] = b;
            count++;
        }
        // The payload right after the command type is fan speed, heater temperature, intake code,
        // flag byte and timer id; the int casts keep only the low 8 bits, so 200 becomes the byte
        // -56.
        commandDataArr[count] = (byte) this.fanSpeed;
        commandDataArr[count + 1] = (byte) heaterTemperature;
        commandDataArr[count + 2] = (byte) airIntake;
        commandDataArr[count + 3] = params;
        commandDataArr[count + 4] = timerID;
        // Sets bit 1 (value 2) of the byte at absolute index 7 with OR, keeping whatever was
        // already written there.
        if (resetFilters) {
            commandDataArr[7] |= 1 << 1;

        }
        // The skip flag goes to absolute index 10 as 1 or 0, overwriting that slot.
        commandDataArr[10] = (byte) (skipSettings?1:0);
        count = commandDataArr.length - trailer.length;
        for (byte b : trailer) {
            commandDataArr[count] = b;
            count++;
        }
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.SET_CONTROL_PARAMS;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.Breezer3s.SET_PARAMS;
    }

}

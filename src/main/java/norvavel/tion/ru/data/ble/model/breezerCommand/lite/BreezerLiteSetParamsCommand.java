/*
 * Packs a Breezer Lite control state into a 14-byte set-parameters payload tagged
 * SET_CONTROL_PARAMS with the Lite set-params code. The DeviceParams constructor reads each value
 * from the params and its device and passes them to the field-by-field constructor. That
 * constructor stores them and then builds the payload, so the payload reflects the values held at
 * construction. Temperature, speed and presets are each cast to one byte, keeping only their low 8
 * bits.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.lite;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BreezerLiteSetParamsCommand extends BaseBreezerCommand {
    private final boolean isEnabled;
    private final boolean heaterEnabled;
    /**
     * This field is not final because createCommandData replaces a zero speed with 1 before
     * encoding it.
     */
    private int speedFan;
    private final int heaterTemperature;
    private final boolean skipSettings;
    private final boolean resetFilters;
    private final int firstTempPreset;
    private final int secondTempPreset;
    private final int thirdTempPreset;
    private final int firstFanPreset;
    private final int secondFanPreset;
    private final int thirdFanPreset;
    private int resourceFiltersInDays = -1;
    final boolean soundIndicationEnabled;
    final boolean lightIndicationEnabled;

    /*
    isEnabled - byte0 / bit0
    soundIndicationEnabled - byte0 / bit 1
    lightIndicationEnabled - byte0 / bit 2
    heaterEnabled - byte0 / bit 4
    skipSettings - byte0 / bit 6
    resetFilters - byte1, filter resource in bytes 11 and 12
     */

    public BreezerLiteSetParamsCommand(DeviceParams params) {
        // Both params and params.getDevice() must be non-null. getDevice() is called again for
        // each value, so every value is read from whatever that call returns at that moment.
        this(params.getDevice().isEnable(),
                params.getDevice().isHeaterEnabled(),
                params.getDevice().getSpeedFan(),
                params.getDevice().getHeaterTemperature(),
                params.getSkipSettings(),
                params.getResetFilters(),
                params.getDevice().getFirstTempPreset(),
                params.getDevice().getSecondTempPreset(),
                params.getDevice().getThirdTempPreset(),
                params.getDevice().getFirstFanPreset(),
                params.getDevice().getSecondFanPreset(),
                params.getDevice().getThirdFanPreset(),
                params.getDevice().getResourceFiltersInDays(),
                params.getDevice().isSoundIndicationEnabled(),
                params.getDevice().isLightIndicationEnabled()
        );
    }

    @Override
    protected void createCommandData() {
        // A fan speed of zero is sent as 1, while negative speeds pass through unchanged.
        if (speedFan == 0) speedFan = 1;
        byte flags = 0;
        byte filterBytes = 0;
        // The array starts as four zero bytes, so bytes 11 and 12 stay 0 when the filters are not
        // being reset.
        byte[] filterResourceBytes = new byte[]{0b00000000, 0b00000000, 0b00000000, 0b00000000};


        // Example: enabled with heater and skipSettings gives flags = 1|16|64 = 81.
        if (this.isEnabled) flags = (byte) (flags | 0b00000001);
        if (this.soundIndicationEnabled) flags = (byte) (flags | 0b00000010);
        if (this.lightIndicationEnabled) flags = (byte) (flags | 0b00000100);
        if (this.heaterEnabled) flags = (byte) (flags | 0b00010000);
        if (this.skipSettings) flags = (byte) (flags | 0b01000000);

        // A reset sets byte 1 to 1 and writes 181 in little-endian order. That gives 0xB5 (-75 as
        // a signed byte) at index 11 and 0 at index 12; only the low two of the four bytes are
        // sent.
        if (this.resetFilters) {
            filterBytes = 1;
            filterResourceBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(181).array();
        }


        // Byte 2 is 2 when the speed or the heater temperature is positive, and 1 otherwise.
        // Because a zero speed has already become 1, byte 2 is 1 only when the speed is negative
        // and the temperature is at most 0. Example: speed 0 and temperature 0 give speed 1, so
        // byte 2 is 2 and byte 4 is 1. The last byte is always 0.
        commandDataArr = new byte[]{
                flags,
                filterBytes,
                (byte) (speedFan > 0 || heaterTemperature > 0 ? 2 : 1),
                (byte) heaterTemperature,
                (byte) speedFan,
                (byte) firstTempPreset,
                (byte) secondTempPreset,
                (byte) thirdTempPreset,
                (byte) firstFanPreset,
                (byte) secondFanPreset,
                (byte) thirdFanPreset,
                filterResourceBytes[0],
                filterResourceBytes[1],
                (byte) 0};
    }

    @Override
    protected void createCommandType() {
        this.commandType = CommandType.SET_CONTROL_PARAMS;
    }

    @Override
    protected void createCommandTypeArr() {
        this.commandTypeArr = Commands.BreezerLite.SET_PARAMS;
    }

    public BreezerLiteSetParamsCommand(boolean isEnabled, boolean heaterEnabled,
                                       int speedFan, int heaterTemperature, boolean skipSettings,
                                       boolean resetFilters,
                                       int firstTempPreset, int secondTempPreset, int thirdTempPreset,
                                       int firstFanPreset, int secondFanPreset, int thirdFanPreset,
                                       int resourceFiltersInDays,
                                       boolean soundIndicationEnabled, boolean lightIndicationEnabled) {
        this.isEnabled = isEnabled;
        this.heaterEnabled = heaterEnabled;
        this.speedFan = speedFan;
        this.heaterTemperature = heaterTemperature;
        this.skipSettings = skipSettings;
        this.resetFilters = resetFilters;
        this.firstTempPreset = firstTempPreset;
        this.secondTempPreset = secondTempPreset;
        this.thirdTempPreset = thirdTempPreset;
        this.firstFanPreset = firstFanPreset;
        this.secondFanPreset = secondFanPreset;
        this.thirdFanPreset = thirdFanPreset;
        this.resourceFiltersInDays = resourceFiltersInDays;
        this.soundIndicationEnabled = soundIndicationEnabled;
        this.lightIndicationEnabled = lightIndicationEnabled;
        // This call runs last so that every field, including the final flags, is assigned before
        // the payload reads them. Called earlier, it would see false and 0.
        createCommandData();
    }
}

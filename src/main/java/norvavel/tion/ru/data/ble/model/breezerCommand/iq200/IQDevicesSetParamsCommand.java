/*
 * Encodes a DeviceParams snapshot into the 10-byte IQ200 set-parameters payload, tagged
 * SET_CONTROL_PARAMS with the IQ200 set-params code; the constructor stores params and builds the
 * payload at once.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.iq200;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams;
import norvavel.tion.ru.data.constants.light_and_sound.LightAndSoundMode;

public class IQDevicesSetParamsCommand extends BaseBreezerCommand{
    private DeviceParams params;

    public IQDevicesSetParamsCommand(DeviceParams params) {
        this.params = params;
        createCommandData();
    }

    @Override
    protected void createCommandData() {
        // With null params the payload is not built, and commandDataArr keeps whatever value it
        // already had.
        if (params == null) return;

        // The device and its light-and-sound mode must be non-null here, or a NullPointerException
        // is thrown.
        Device device = params.getDevice();
        byte byte1 = 0, byte2 = 0, byte3, byte4 = 0, byte5 = 0;
        if (device.isEnable()) byte1 = (byte)(byte1|1);//enable
        if (device.isAutoMode()) byte2 = (byte) (byte2|(1<<4));//1<<4 == 16
        if (device.isLocked()) byte1 = (byte)(byte1|(1<<4));

        LightAndSoundMode lightAndSoundMode = device.getLightAndSoundMode();
        // The sound value goes at bit 1 and the light value at bit 2. Example: enabled, locked,
        // sound 1 and light 1 give byte1 = 1|2|4|16 = 23.
        byte1 = (byte)(byte1|(lightAndSoundMode.getSoundIntValue()<<1));
        byte1 = (byte)(byte1|(lightAndSoundMode.getLightIntValue()<<2));

        byte3 = (byte)device.getSpeedFan();
        if (device.isTimerOn()) {
            byte2 = (byte)(byte2|(1<<5));//1<<5==32
            // The timer byte is set only when the timer is on and otherwise stays 0. The cast
            // keeps the low 8 bits, so 200 is sent as -56 (0xC8).
            byte4 = (byte)device.getTimer();
        }
        // The bytes are the flags, the mode flags, the fan speed and the timer, followed by six
        // zero bytes.
        commandDataArr = new byte[]{byte1, byte2, byte3, byte4, byte5, 0,0,0,0,0};
    }

    @Override
    protected void createCommandType() {
        this.commandType = CommandType.SET_CONTROL_PARAMS;
    }

    @Override
    protected void createCommandTypeArr() {
        this.commandTypeArr = Commands.IQ200.SET_PARAMS;
    }
}

/*
 * Builds the 20-byte pairing frame for a 3s breezer: header, the PAIRING_DEVICE command bytes, a
 * two-byte payload of 1 then 0, and a trailer in the final byte; its category is reported as
 * PAIRING.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s3;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

public class Breezer3sPairingCommand extends BaseBreezerCommand {

    private final static byte[] header = {0x3D};
    private final static byte[] trailer = {0x5A};

    @Override
    protected void createCommandData() {
        commandDataArr = new byte[20];
        int count = 0;
        for (byte b : header) {
            commandDataArr[count] = b;
            count++;
        }
        for (byte b : getCommandTypeArr()) {
            commandDataArr[count] = b;
            count++;
        }
        // The payload follows straight after the command type bytes; count is not advanced here,
        // so the two values go to count and count + 1.
        commandDataArr[count] = 1;
        commandDataArr[count + 1] = 0;
        count = commandDataArr.length - trailer.length;
        for (byte b : trailer) {
            commandDataArr[count] = b;
            count++;
        }
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.PAIRING;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.Breezer3s.PAIRING_DEVICE;
    }
}

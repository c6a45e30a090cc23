/*
 * Builds the 20-byte frame that asks a 3s breezer for its timer settings. After the header come
 * the shared timer set/request command bytes, then a single zero payload byte and a trailer in the
 * final slot.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s3;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

public class Breezer3sGetTimerParamsCommand extends BaseBreezerCommand {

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
        // Java zero-fills new arrays, so this slot is already 0; the byte right after the command
        // type is the only payload and carries 0.
        commandDataArr[count] = 0;
        count = commandDataArr.length - trailer.length;
        for (byte b : trailer) {
            commandDataArr[count] = b;
            count++;
        }
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.REQUEST_PARAMS;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.Breezer3s.SET_OR_REQUEST_TIMER_PARAMS;
    }

}

/*
 * Builds the 20-byte frame that requests a 3s breezer's parameters. It holds a header byte at
 * index 0 and the Commands.Breezer3s.REQUEST_PARAMS bytes right after it, then zeros and a trailer
 * byte in the last slot.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s3;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

public class Breezer3sGetParamsCommand extends BaseBreezerCommand {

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
        // Count is reset to the end of the array, so the one-byte trailer lands at index 19
        // however many command type bytes were written before it.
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
        commandTypeArr = Commands.Breezer3s.REQUEST_PARAMS;
    }

}

/*
 * Wraps one chunk of update data for the Breezer Lite, tagged UPDATE_PART_SEND_SUCCESS with the
 * Lite send-part code. The payload is the part number as four little-endian bytes followed by the
 * chunk. The constructor stores both values and builds the payload at once.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.lite;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

import java.nio.ByteBuffer;

public class BreezerLiteUpdateSendPartCommand extends BaseBreezerCommand {
    private final byte[] data;
    private final int partNumber;

    public BreezerLiteUpdateSendPartCommand(byte[] data, int partNumber) {
        this.data = data;
        this.partNumber = partNumber;
        createCommandData();
    }

    @Override
    protected void createCommandData() {
        // With null data no payload is built, and commandDataArr keeps its previous value.
        if (data != null) {
            byte[] fullData = new byte[data.length + 4];
            byte[] numberArr = ByteBuffer.allocate(4).putInt(partNumber).array();

            for (int i = 0; i < numberArr.length; i++) {
                // Copying the big-endian bytes in reverse gives little-endian order, so part 2
                // becomes 02 00 00 00.
                fullData[i] = numberArr[numberArr.length - 1 - i];
            }

            // The chunk starts at offset 4, so the payload is data.length + 4 bytes long.
            System.arraycopy(data, 0, fullData, 4, data.length);
            commandDataArr = fullData;
        }
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.UPDATE_PART_SEND_SUCCESS;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.BreezerLite.REQUEST_UPDATE_SEND_PART;
    }
}

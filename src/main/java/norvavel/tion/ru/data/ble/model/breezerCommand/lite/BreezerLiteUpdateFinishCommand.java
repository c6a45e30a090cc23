/*
 * Builds the Breezer Lite update-finish command, tagged UPDATE_FINISH. Its 132-byte payload holds
 * the constructor's number in the first four bytes, big-endian, and the other 128 bytes are zero.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.lite;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

import java.nio.ByteBuffer;

public class BreezerLiteUpdateFinishCommand extends BaseBreezerCommand {
    private final int value;

    public BreezerLiteUpdateFinishCommand(int partNumber) {
        this.value = partNumber;
        createCommandData();
    }

    @Override
    protected void createCommandData() {
        byte[] data = new byte[132];
        // ByteBuffer defaults to big-endian order, so part number 5 gives 00 00 00 05. Unlike the
        // start and send-part commands, the bytes are copied without being reversed.
        byte[] valueBytes = ByteBuffer.allocate(4).putInt(value).array();
        for (int i = 0; i < 132; i++) {
            if (valueBytes.length > i) {
                data[i] = valueBytes[i];
            }
        }
        commandDataArr = data;
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.UPDATE_FINISH;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.BreezerLite.REQUEST_UPDATE_FINISH;
    }
}

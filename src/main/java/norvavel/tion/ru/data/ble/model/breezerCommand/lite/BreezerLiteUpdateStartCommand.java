/*
 * Builds the Breezer Lite update-start command, tagged UPDATE_START. Its 132-byte payload carries
 * the given byte count plus 130 in the first four bytes.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.lite;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

import java.nio.ByteBuffer;

public class BreezerLiteUpdateStartCommand extends BaseBreezerCommand {
    private final int value;

    public BreezerLiteUpdateStartCommand(int bytesCount) {
        // Adds 130 to the count. A count near Integer.MAX_VALUE overflows to a negative value.
        this.value = bytesCount + 130;
        createCommandData();
    }

    @Override
    protected void createCommandData() {
        byte[] data = new byte[132];
        byte[] valueBytes = ByteBuffer.allocate(4).putInt(value).array();
        for (int i = 0; i < 132; i++) {
            if (valueBytes.length > i) {
                // The bytes are reversed into little-endian order. A count of 1000 gives 1130 =
                // 0x046A, sent as 6A 04 00 00.
                data[i] = valueBytes[valueBytes.length - 1 - i];
            } else {
                // The remaining bytes hold their own index, from 4 up to 131. The cast wraps 128
                // to 131 into -128 to -125.
                data[i] = (byte) i;
            }
        }
        commandDataArr = data;
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.UPDATE_START;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.BreezerLite.REQUEST_UPDATE_START;
    }
}

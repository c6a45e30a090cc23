/*
 * Packs a command into a complete framed byte array for one device family, then prefixes each
 * chunk to be sent with a one-byte position marker. createCommandFrame draws fresh random values
 * for the frame number, session id and nonce on every call. It sizes the frame with
 * computeFrameLength and writes the fields in a fixed order. repackCommandToFrame is applied
 * afterwards to each chunk. The two methods share only constants, so no state carries between
 * calls.
 */
package norvavel.tion.ru.data.ble.factories.command.packer;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.constants.BreezerConst;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.FrameNumber;
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;

import java.security.SecureRandom;

public class CommandPackerTionSmarty implements ICommandPacker {

    /**
     * Each helper makes a new SecureRandom and fills a fresh array: four bytes here and for the
     * session id, and one byte for the frame number.
     */
    private static byte[] randomNonce() {
        SecureRandom random = new SecureRandom();

        byte[] bytes = new byte[4];
        random.nextBytes(bytes);
        return bytes;
    }

    private static byte randomByte() {
        SecureRandom random = new SecureRandom();

        byte[] bytes = new byte[1];
        random.nextBytes(bytes);
        return bytes[0];
    }

    private static byte[] randomSessionId() {
        SecureRandom random = new SecureRandom();

        byte[] bytes = new byte[4];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * Adds the header parts, then the nonce for every type except four that carry none, then the
     * data and the checksum. With a 2-byte type, 4-byte session id, 4-byte nonce and 3 data bytes:
     * 2+1+1+2+4+4+3+2 = 19.
     */
    private static int computeFrameLength(int frameLength,
                                          int frameNumberLength,
                                          int magicNumberLength,
                                          int commandTypeLength,
                                          int sessionIdLength,
                                          int nonceLength,
                                          int commandSize,
                                          int checkSumm,
                                          CommandType commandType) {
        int length = frameLength
                + frameNumberLength
                + magicNumberLength
                + commandTypeLength
                + sessionIdLength;

        // This exclusion list must match the one in createCommandFrame. If they disagree, the
        // computed size and the bytes actually written differ, and the write loop either overruns
        // the array or leaves trailing zeros.
        if ((commandType != CommandType.UPDATE_START)
                && (commandType != CommandType.UPDATE_PREPARE)
                && (commandType != CommandType.GET_DEVICE_INFO)
                && (commandType != CommandType.UPDATE_PART_SEND_SUCCESS)) {
            length += nonceLength;
        }

        length += commandSize + checkSumm;

        return length;
    }

    @Override
    public byte[] createCommandFrame(@NonNull IBreezerCommand command) {
        // New random values on every call, so two frames built for the same command differ and no
        // session id is reused.
        final byte frameNumber = randomByte();
        final byte[] sessionId = randomSessionId();
        final byte[] nonce = randomNonce();

        final int commandTypeLength = command.getCommandTypeArr().length;
        final int sessionIdLength = sessionId.length;
        final int nonceLength = nonce.length;
        final int commandSize = command.getCommandDataArr() == null ? 0 : command.getCommandDataArr().length;
        // Lengths in bytes of the checksum trailer and of the length, frame-number and magic
        // fields.
        final int checkSumLength = 2;
        final int singleSize = 1;

        final int frameLength = 2;
        final int frameNumberLength = singleSize;
        final int magicNumberLength = singleSize;

        final int packetSize = computeFrameLength(
                frameLength,
                frameNumberLength,
                magicNumberLength,
                commandTypeLength,
                sessionIdLength,
                nonceLength,
                commandSize,
                checkSumLength,
                command.getCommandType());

        // The size includes its own 2-byte length field. Values above 65535 lose their high bits
        // in the cast.
        byte[] packetSizeArr = toBigEndianShort(packetSize);

        final byte[] commandFrame = new byte[packetSize];
        int currentElement = 0;

        // Walking the big-endian pair backwards stores the length low byte first, so 19 is written
        // as 0x13, 0x00.
        for (int i = packetSizeArr.length - 1; i >= 0; i--) {

            commandFrame[currentElement] = packetSizeArr[i];
            currentElement++;
        }

        //magic number
        commandFrame[currentElement] = BreezerConst.Lite.MAGIC_NUMBER;
        currentElement++;

        //frameNumber
        commandFrame[currentElement] = frameNumber;
        currentElement++;

        //command id
        for (int i = command.getCommandTypeArr().length - 1; i >= 0; i--) {
            commandFrame[currentElement] = command.getCommandTypeArr()[i];
            currentElement++;
        }

        //session id
        for (int i = sessionId.length - 1; i >= 0; i--) {
            commandFrame[currentElement] = sessionId[i];
            currentElement++;
        }

        //nonce
        if ((command.getCommandType() != CommandType.UPDATE_START)
                && (command.getCommandType() != CommandType.UPDATE_PREPARE)
                && (command.getCommandType() != CommandType.GET_DEVICE_INFO)
                && (command.getCommandType() != CommandType.UPDATE_PART_SEND_SUCCESS)) {

            for (int i = nonce.length - 1; i >= 0; i--) {
                commandFrame[currentElement] = nonce[i];
                currentElement++;
            }
        }

        //command data
        if (command.getCommandDataArr() != null) {
            for (byte commandData : command.getCommandDataArr()) {

                commandFrame[currentElement] = commandData;
                currentElement++;
            }
        }

        //checksumm
        for (int i = BreezerConst.Lite.CHECK_SUMM.length - 1; i >= 0; i--) {

            commandFrame[currentElement] = BreezerConst.Lite.CHECK_SUMM[i];
            currentElement++;
        }

        return commandFrame;
    }

    @Override
    public byte[] repackCommandToFrame(@NonNull byte[] commandArr, FrameNumber commandFrameNumber) {
        // Maps the chunk position to its marker byte. Any FrameNumber value other than FIRST,
        // MIDDLE or LAST gets SINGLE_POCKET_ID.
        byte packetNumber;
        switch (commandFrameNumber) {
            case FIRST:
                packetNumber = BreezerConst.Lite.FIRST_POCKET_ID;
                break;
            case MIDDLE:
                packetNumber = BreezerConst.Lite.MIDDLE_POCKET_ID;
                break;
            case LAST:
                packetNumber = BreezerConst.Lite.END_POCKET_ID;
                break;
            default:
                packetNumber = BreezerConst.Lite.SINGLE_POCKET_ID;
                break;
        }

        // The result is one byte longer, with the marker first and then the unchanged chunk. LAST
        // with {1, 2} gives {0xC0, 1, 2}.
        byte[] finalCommandArr = new byte[commandArr.length + 1];

        System.arraycopy(new byte[]{packetNumber}, 0, finalCommandArr, 0, 1);
        System.arraycopy(commandArr, 0, finalCommandArr, 1, commandArr.length);

        return finalCommandArr;
    }

    /**
     * High byte first: 19 gives {0x00, 0x13}. Bits above 16 are dropped by the byte casts.
     */
    private static byte[] toBigEndianShort(int value) {
        return new byte[] {
                (byte) (value >>> 8),
                (byte) value
        };
    }

}

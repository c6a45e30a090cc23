/*
 * Joins a response split over several packets, using the first byte of each packet to place it:
 * -128 is a complete single packet, 0 opens a sequence, -64 closes it and any other value marks a
 * middle packet. The opening packet and the payloads gathered from middle packets are kept in
 * fields between calls, so packets must arrive in order, and parseCommand returns true only once
 * fullResponse holds the joined result.
 */
package norvavel.tion.ru.data.ble.model.response.lite;

import norvavel.tion.ru.data.ble.factories.ResponseFactory;
import norvavel.tion.ru.data.ble.model.response.IDeviceResponseLinker;

public class DeviceResponseTionSmartyLinker implements IDeviceResponseLinker {
    private byte[] command;

    private byte[] pendingPayload;
    private byte[] fullResponse;

    @Override
    public byte[] getFullResponse() {
        return fullResponse;
    }

    @Override
    public boolean parseCommand(byte[] inputCommand) {
        // An empty array throws ArrayIndexOutOfBoundsException here.
        if (inputCommand[0] == -128) {
            fullResponse = inputCommand;
            return true;
        } else if (inputCommand[0] == 0) {
            // Первый пакет последовательности
            command = inputCommand;
            // A new opening packet discards any middle payloads left over from an unfinished
            // sequence.
            pendingPayload = null;
            return false;
        } else if (inputCommand[0] == -64) {
            // Последний пакет последовательности, собираем полный ответ
            byte[] nextPackage = ResponseFactory.removeFrameIdFromPackage(inputCommand);
            // command is whatever the most recent opening packet set, and it is null if none has
            // arrived yet.
            fullResponse =  ResponseFactory.getFullCommand(command, pendingPayload, nextPackage);
            return true;
        } else {
            // Промежуточный пакет: дописываем его payload в конец накопленного
            byte[] nextPackage = ResponseFactory.removeFrameIdFromPackage(inputCommand);
            int lastPackageSize = pendingPayload == null ? 0 : pendingPayload.length;
            // Example: 10 pending bytes plus an 8-byte stripped packet give an 18-byte array, with
            // the older bytes first.
            byte[] newPendingPayload = new byte[lastPackageSize + nextPackage.length];
            if (pendingPayload != null && pendingPayload.length > 0) {
                System.arraycopy(pendingPayload, 0, newPendingPayload, 0, pendingPayload.length);
            }
            System.arraycopy(nextPackage, 0, newPendingPayload, lastPackageSize, nextPackage.length);
            pendingPayload = newPendingPayload;
            return false;
        }
    }

}

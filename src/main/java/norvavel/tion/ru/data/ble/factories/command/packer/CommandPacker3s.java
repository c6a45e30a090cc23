package norvavel.tion.ru.data.ble.factories.command.packer;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.breezerCommand.FrameNumber;
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;

/***
 * Класс используется для упаковки данных команды для BR3s и совместимых с ними устройств
 */
public class CommandPacker3s implements ICommandPacker {
    /**
     * 3s frames are the raw command data, with no header or checksum added.
     */
    @Override
    public byte[] createCommandFrame(@NonNull IBreezerCommand command) {
        return command.getCommandDataArr();
    }

    /**
     * The packet position is ignored and the frame is returned unchanged.
     */
    @Override
    public byte[] repackCommandToFrame(@NonNull byte[] frame, FrameNumber iter) {
        return frame;
    }
}

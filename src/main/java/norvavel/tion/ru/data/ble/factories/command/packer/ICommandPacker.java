package norvavel.tion.ru.data.ble.factories.command.packer;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.breezerCommand.FrameNumber;
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;

/**
 * Device-specific framing. createCommandFrame builds the complete frame, and repackCommandToFrame
 * adds packet-position marking. An implementation may return its input unchanged.
 */
public interface ICommandPacker {
    /***
     * Метод для создания данных комманды для устройства
     * @param command комманда, для которого создаются данные.
     * @return готовый массив данных для передачи на устройство
     */
    byte[] createCommandFrame(@NonNull IBreezerCommand command);

    /***
     * Метод для преобразования массива команды и номера пакета,
     * в котором она будет передана на устройство, в массив готовых от правки данных
     * @param commandArr команда в виде массива байтов
     * @param commandFrame порядок отправляемого пакета
     * @return готовая, к отправке, данные на устройство
     */
    byte[] repackCommandToFrame(@NonNull byte[] commandArr, FrameNumber commandFrame);
}

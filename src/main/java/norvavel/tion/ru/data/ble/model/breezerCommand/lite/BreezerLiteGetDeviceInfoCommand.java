/*
 * Describes the Breezer Lite device-info request. It has no payload, only the GET_DEVICE_INFO type
 * and the Lite request-device-info code taken from Commands.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.lite;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

public class BreezerLiteGetDeviceInfoCommand extends BaseBreezerCommand{
    @Override
    protected void createCommandData() {
        // A null payload means the request is the command code alone.
        commandDataArr = null;
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.GET_DEVICE_INFO;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.BreezerLite.REQUEST_DEVICE_INFO;
    }
}

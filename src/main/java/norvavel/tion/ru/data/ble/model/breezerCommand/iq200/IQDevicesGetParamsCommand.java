/*
 * Describes the IQ200 request for current parameters. It carries no payload, only the
 * REQUEST_PARAMS command type and the IQ200 request-params code taken from Commands.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.iq200;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

public class IQDevicesGetParamsCommand extends BaseBreezerCommand {


    @Override
    protected void createCommandData() {
        // A null payload means the request is the command code alone.
        commandDataArr = null;
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.REQUEST_PARAMS;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.IQ200.REQUEST_PARAMS;
    }
}

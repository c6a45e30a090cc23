/*
 * Describes the Breezer Lite request for current parameters. It has no payload, only the
 * REQUEST_PARAMS type and the Lite request-params code from Commands.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.lite;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

public class BreezerLiteGetParamsCommand extends BaseBreezerCommand{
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
        commandTypeArr = Commands.BreezerLite.REQUEST_PARAMS;
    }
}

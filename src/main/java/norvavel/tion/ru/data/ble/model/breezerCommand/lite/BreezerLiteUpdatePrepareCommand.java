/*
 * Describes the Breezer Lite update-prepare request. It has no payload, only the UPDATE_PREPARE
 * type and the Lite request-update-prepare code from Commands.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.lite;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

public class BreezerLiteUpdatePrepareCommand extends BaseBreezerCommand {
    @Override
    protected void createCommandData() {
        // A null payload means the command code alone is sent.
        commandDataArr = null;
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.UPDATE_PREPARE;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.BreezerLite.REQUEST_UPDATE_PREPARE;
    }
}

/*
 * Builds the S4 request for main parameters as a command without a payload: the data array is set
 * to null, the type is REQUEST_PARAMS and the command bytes come from
 * Commands.Breezer4s.REQUEST_PARAMS.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

/**
 * Class for request main parameters from S4 device
 */
class Breezer4sGetParamsCommand : BaseBreezerCommand() {
    override fun createCommandData() {
        commandDataArr = null
    }

    override fun createCommandType() {
        commandType = CommandType.REQUEST_PARAMS
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_PARAMS
    }
}

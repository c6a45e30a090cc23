/*
 * Builds the S4 time-information request with no payload: the data array is null, the type is
 * REQUEST_TIME_INFO and the command bytes come from Commands.Breezer4s.REQUEST_TIME_INFO.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class Device4SGetTimeInfoCommand : BaseBreezerCommand() {

    override fun createCommandData() {
        commandDataArr = null
    }

    override fun createCommandType() {
        commandType = CommandType.REQUEST_TIME_INFO
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_TIME_INFO
    }
}

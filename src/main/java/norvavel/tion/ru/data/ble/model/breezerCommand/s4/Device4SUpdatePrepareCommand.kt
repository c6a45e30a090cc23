/*
 * Builds the 4S update-prepare request with no data bytes, the UPDATE_PREPARE command type and the
 * Breezer4s REQUEST_UPDATE_PREPARE bytes from Commands.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class Device4SUpdatePrepareCommand: BaseBreezerCommand(){
    override fun createCommandData() {
        // Null data means this request has no payload at all, not even an empty array.
        commandDataArr = null
    }

    override fun createCommandType() {
        commandType = CommandType.UPDATE_PREPARE
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_UPDATE_PREPARE
    }

}

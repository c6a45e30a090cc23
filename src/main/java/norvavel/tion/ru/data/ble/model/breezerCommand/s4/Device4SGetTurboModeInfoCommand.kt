/*
 * Builds the S4 turbo-mode information request with no payload and the REQUEST_TURBO_MODE_INFO
 * type.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

import timber.log.Timber

class Device4SGetTurboModeInfoCommand : BaseBreezerCommand() {

    override fun createCommandData() {
        commandDataArr = null
    }

    override fun createCommandType() {
        commandType = CommandType.REQUEST_TURBO_MODE_INFO
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.GET_TURBO_MODE_PARAMS
        // Writes a debug line under the TURBO_MODE_DEBUG tag each time the command bytes are
        // assigned.
        Timber.tag("TURBO_MODE_DEBUG").d("Get turbo mode info")
    }
}

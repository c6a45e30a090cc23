/*
 * Builds the S4 request for one timer's parameters, filling its one-byte payload in the
 * constructor so it is ready once the object exists.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class Device4SGetTimerParamsCommand(private val timerId: Int? = null) : BaseBreezerCommand() {

    init {
        createCommandData()
    }

    override fun createCommandData() {
        // A null id leaves the data untouched; otherwise the id is cut to one byte, so 3 gives
        // [0x03] and 300 gives [0x2C].
        timerId
            ?.run { commandDataArr = byteArrayOf(toByte()) }
    }

    override fun createCommandType() {
        commandType = CommandType.REQUEST_OR_SET_TIMER_PARAMS
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_TIMER_PARAMS
    }
}

/*
 * Builds the S4 timers-state request with no payload; it shares the REQUEST_OR_SET_TIMER_PARAMS
 * type with the timer commands and differs from them only by the REQUEST_TIMERS_STATE command
 * bytes.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class Device4SGetTimersStateCommand : BaseBreezerCommand() {

    override fun createCommandData() {
        commandDataArr = null
    }

    override fun createCommandType() {
        commandType = CommandType.REQUEST_OR_SET_TIMER_PARAMS
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_TIMERS_STATE
    }
}

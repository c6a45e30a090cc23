/*
 * Names the command that a breezer 3S response answers, using only the packet's second byte as the
 * key.
 */
package norvavel.tion.ru.data.ble.factories.command_type

import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class CommandTypeBr3SFactory(data: ByteArray) : CommandTypeAbstractFactory(data) {
    override fun getCommandType(): CommandType? {
        return when {
            // Both the set and the request parameter responses map to REQUEST_PARAMS. The elvis
            // operator binds tighter than ||, so a null key makes each side false.
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer3s.RESPONSE_SET_PARAMS) ?: false ||
                    getCommandTypeByteArray()?.contentEquals(Commands.Breezer3s.RESPONSE_REQUEST_PARAMS) ?: false -> {
                CommandType.REQUEST_PARAMS
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer3s.RESPONSE_SET_OR_REQUEST_TIMER_PARAMS) ?: false -> {
                CommandType.REQUEST_OR_SET_TIMER_PARAMS
            }
            else -> null
        }
    }

    /**
     * A packet of one byte or fewer has no index 1 and gives null, so getCommandType then returns
     * null too.
     */
    override fun getCommandTypeByteArray(): ByteArray? {
        return if (data.size > 1) byteArrayOf(data[1]) else null
    }
}

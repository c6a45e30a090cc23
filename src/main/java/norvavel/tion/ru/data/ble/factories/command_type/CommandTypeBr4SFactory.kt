/*
 * Names the command that a breezer 4S response answers, covering parameters, timers, device info,
 * time, turbo mode and the firmware update steps. The key is two bytes read from positions 6 and
 * 5. getCommandType tests it against each response constant in turn and rebuilds it for every
 * branch, so the first match wins and no match gives null.
 */
package norvavel.tion.ru.data.ble.factories.command_type

import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class CommandTypeBr4SFactory(data: ByteArray) : CommandTypeAbstractFactory(data) {
    override fun getCommandType(): CommandType? {
        return when {
            // getCommandTypeByteArray builds a new array on each call, so each branch compares
            // contents rather than identity, and a null key fails every branch.
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_RECEIVE_PARAMS) ?: false -> {
                CommandType.REQUEST_PARAMS
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_REQUEST_TIMER_PARAMS) ?: false -> {
                CommandType.REQUEST_OR_SET_TIMER_PARAMS
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_REQUEST_DEVICE_INFO) ?: false -> {
                CommandType.GET_DEVICE_INFO
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_UPDATE_PREPARE) ?: false -> {
                CommandType.UPDATE_PREPARE
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_UPDATE_START) ?: false -> {
                CommandType.UPDATE_START
            }
            // Sending an update part has two outcomes, told apart only by which response code
            // comes back.
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_UPDATE_SEND_PART) ?: false -> {
                CommandType.UPDATE_PART_SEND_SUCCESS
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_ERROR_UPDATE_SEND_PART) ?: false -> {
                CommandType.UPDATE_PART_SEND_ERROR
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_UPDATE_FINISH) ?: false -> {
                CommandType.UPDATE_FINISH
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_REQUEST_TIMER_PARAMS) ?: false -> {
                CommandType.REQUEST_OR_SET_TIMER_PARAMS
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_REQUEST_TIMERS_STATE) ?: false -> {
                CommandType.REQUEST_TIMERS_STATE
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_REQUEST_TIME_INFO) ?: false -> {
                CommandType.REQUEST_TIME_INFO
            }
            getCommandTypeByteArray()?.contentEquals(Commands.Breezer4s.RESPONSE_TURBO_MODE_PARAMS) ?: false -> {
                CommandType.REQUEST_TURBO_MODE_INFO
            }
            else -> null
        }
    }

    /**
     * The bytes are taken in reverse order: a packet with byte 5 = 0x12 and byte 6 = 0x34 yields
     * the key [0x34, 0x12]. A packet shorter than seven bytes yields null.
     */
    override fun getCommandTypeByteArray(): ByteArray? {
        return if (data.size > 6) byteArrayOf(data[6], data[5]) else null
    }
}

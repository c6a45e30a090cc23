/*
 * Names the command that a breezer Lite response answers, covering the firmware update steps,
 * parameter replies and device info. It reads the same two-byte key as the 4S parser and checks it
 * against each response constant in order, returning the first match or null.
 */
package norvavel.tion.ru.data.ble.factories.command_type

import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class CommandTypeLiteFactory(data: ByteArray) : CommandTypeAbstractFactory(data) {
    override fun getCommandType(): CommandType? {
        return when {
            getCommandTypeByteArray()?.contentEquals(Commands.BreezerLite.RESPONSE_UPDATE_PREPARE) ?: false -> {
                CommandType.UPDATE_PREPARE
            }
            getCommandTypeByteArray()?.contentEquals(Commands.BreezerLite.RESPONSE_UPDATE_START) ?: false -> {
                CommandType.UPDATE_START
            }
            getCommandTypeByteArray()?.contentEquals(Commands.BreezerLite.RESPONSE_UPDATE_FINISH) ?: false -> {
                CommandType.UPDATE_FINISH
            }
            // Success and error replies to a sent part differ only in their response code, so each
            // needs its own branch.
            getCommandTypeByteArray()?.contentEquals(Commands.BreezerLite.RESPONSE_UPDATE_SEND_PART) ?: false -> {
                CommandType.UPDATE_PART_SEND_SUCCESS
            }
            getCommandTypeByteArray()?.contentEquals(Commands.BreezerLite.RESPONSE_ERROR_UPDATE_SEND_PART) ?: false -> {
                CommandType.UPDATE_PART_SEND_ERROR
            }
            getCommandTypeByteArray()?.contentEquals(Commands.BreezerLite.RESPONSE_RECEIVE_PARAMS) ?: false -> {
                CommandType.REQUEST_PARAMS
            }
            getCommandTypeByteArray()?.contentEquals(Commands.BreezerLite.RESPONSE_REQUEST_DEVICE_INFO) ?: false -> {
                CommandType.GET_DEVICE_INFO
            }
            else -> null
        }
    }

    /**
     * Reverses bytes 5 and 6 into the key; with fewer than seven bytes it returns null, and every
     * branch above then fails.
     */
    override fun getCommandTypeByteArray(): ByteArray? {
        return if (data.size > 6) byteArrayOf(data[6], data[5]) else null
    }
}

/*
 * Names the command that an IQ_200 or IQ_400 response answers; only parameter and device info
 * replies are recognized, and all others give null.
 */
package norvavel.tion.ru.data.ble.factories.command_type

import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class CommandTypeIqFactory(data: ByteArray) : CommandTypeAbstractFactory(data) {
    override fun getCommandType(): CommandType? {
        return when {
            getCommandTypeByteArray()?.contentEquals(Commands.IQ200.RESPONSE_REQUEST_PARAMS) ?: false -> {
                CommandType.REQUEST_PARAMS
            }
            getCommandTypeByteArray()?.contentEquals(Commands.IQ200.RESPONSE_DEVICE_INFO) ?: false -> {
                CommandType.GET_DEVICE_INFO
            }
            else -> null
        }
    }

    /**
     * Uses the same key layout as the 4S and Lite parsers: byte 6 then byte 5, or null for packets
     * under seven bytes.
     */
    override fun getCommandTypeByteArray(): ByteArray? {
        return if (data.size > 6) byteArrayOf(data[6], data[5]) else null
    }
}

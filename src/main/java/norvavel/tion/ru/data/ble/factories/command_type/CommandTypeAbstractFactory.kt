/*
 * Picks, by device type, a parser for a raw response packet. Each subclass cuts a one- or two-byte
 * key from data and matches it against its model's response constants, giving null for a short or
 * unknown packet.
 */
package norvavel.tion.ru.data.ble.factories.command_type

import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.constants.device.DeviceType

abstract class CommandTypeAbstractFactory {

    val data: ByteArray

    abstract fun getCommandType(): CommandType?
    protected abstract fun getCommandTypeByteArray(): ByteArray?


    constructor(data: ByteArray) {
        this.data = data
    }

    companion object {
        /**
         * IQ_200 and IQ_400 share one parser, and unlisted types get null, so callers must check
         * both the factory and the command type it returns.
         */
        @JvmStatic
        fun getByDeviceType(type: DeviceType, data: ByteArray): CommandTypeAbstractFactory? {
            return when (type) {
                DeviceType.IQ_200, DeviceType.IQ_400 -> {
                    CommandTypeIqFactory(data)
                }
                DeviceType.BR_LITE -> {
                    CommandTypeLiteFactory(data)
                }
                DeviceType.BR_3S -> {
                    CommandTypeBr3SFactory(data)
                }
                DeviceType.BR_4S -> {
                    CommandTypeBr4SFactory(data)
                }
                else -> null
            }
        }
    }
}

/*
 * Builds the S4 turbo-mode write in the constructor as a 20-byte payload. Bytes 0–3 hold period in
 * little-endian order and byte 5 holds errorExistFlag, 0 by default. All other bytes, byte 4
 * included, stay zero. The array is logged in hex.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands
import norvavel.tion.ru.data.ble.utils.Utils

import java.nio.ByteBuffer

import timber.log.Timber

class Device4SSetTurboModeParamsCommand(
        private val period: Int,
        private val errorExistFlag: Int = 0
) : BaseBreezerCommand() {

    init {
        createCommandData()
    }

    override fun createCommandData() {
        val arr = ByteArray(20)
        val longBytes = ByteBuffer.allocate(4).putInt(period).array()
        var idx = 0
        // Example: a period of 600 (0x258) is written as 58 02 00 00.
        for (i in longBytes.indices.reversed()) {
            arr[idx++] = longBytes[i]
        }
        arr[5] = errorExistFlag.toByte()
        commandDataArr = arr
        Timber.tag("TURBO_MODE_DEBUG").d("Set turbo period = %s", Utils.hexString(arr))
    }

    override fun createCommandType() {
        commandType = CommandType.SET_CONTROL_PARAMS
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.SET_TURBO_MODE_PARAMS
    }
}

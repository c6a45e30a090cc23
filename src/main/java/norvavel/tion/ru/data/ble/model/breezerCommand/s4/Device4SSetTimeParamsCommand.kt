/*
 * Builds the S4 clock-sync command in the constructor. The given unixTime becomes a 20-byte
 * payload: the first eight bytes hold the value in little-endian order and the remaining twelve
 * stay zero. The array is logged in hex.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands
import norvavel.tion.ru.data.ble.utils.Utils

import java.nio.ByteBuffer

import timber.log.Timber

class Device4SSetTimeParamsCommand(private val unixTime: Long) : BaseBreezerCommand() {

    init {
        createCommandData()
    }

    override fun createCommandData() {
        val arr = ByteArray(20)
        val longBytes = ByteBuffer.allocate(8).putLong(unixTime).array()
        var idx = 0
        // Reads the big-endian buffer backwards, so 0x0102 is written as 02 01 followed by zeros.
        for (i in longBytes.indices.reversed()) {
            arr[idx++] = longBytes[i]
        }
        commandDataArr = arr
        Timber.d("sync time = %s", Utils.hexString(arr))
    }

    override fun createCommandType() {
        commandType = CommandType.SET_CONTROL_PARAMS
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.SET_TIME_PARAMS
    }
}

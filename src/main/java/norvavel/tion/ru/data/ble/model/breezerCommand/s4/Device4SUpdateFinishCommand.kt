/*
 * Builds the S4 firmware-update finish command in the constructor as a 132-byte payload: an
 * adjusted size followed by filler.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

import java.nio.ByteBuffer

class Device4SUpdateFinishCommand(sizeOfFirmWare: Int) : BaseBreezerCommand() {
    private var sizeOfFirmWare = sizeOfFirmWare

    init {
        // The stored size is the given size plus 130, so 1000 becomes 1130 (0x46A), which is
        // encoded as 6A 04 00 00.
        this.sizeOfFirmWare = sizeOfFirmWare + 130
        createCommandData()
    }

    override fun createCommandData() {
        val data = ByteArray(132)
        val sizeArr = ByteBuffer.allocate(4).putInt(sizeOfFirmWare).array()
        // Bytes 0–3 hold the size in little-endian order; each later byte holds its own index, so
        // bytes 4 to 131 run from 0x04 to 0x83.
        for (i in data.indices) {
            if (sizeArr.size > i) {
                data[i] = sizeArr[sizeArr.size - 1 - i]
            } else {
                data[i] = i.toByte()
            }
        }
        commandDataArr = data
    }

    override fun createCommandType() {
        commandType = CommandType.UPDATE_FINISH
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_UPDATE_FINISH
    }
}

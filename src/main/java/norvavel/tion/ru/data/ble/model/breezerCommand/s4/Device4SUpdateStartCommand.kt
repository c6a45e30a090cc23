/*
 * Builds the 4S update-start request. Its fixed 132-byte data array begins with the firmware size
 * plus 130 in little-endian order. The type is UPDATE_START and the type bytes are
 * REQUEST_UPDATE_START.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

import java.nio.ByteBuffer

class Device4SUpdateStartCommand(sizeOfFirmWare: Int): BaseBreezerCommand(){

    private var firmwareSize = sizeOfFirmWare

    init {
        // This must be set before createCommandData runs, because the payload reads the adjusted
        // size. For example, 1000 becomes 1130 (0x46A) and is sent as 6A 04 00 00.
        firmwareSize = sizeOfFirmWare + 130
        createCommandData()
    }

    override fun createCommandData() {
        val sizeArr = ByteBuffer.allocate(4).putInt(firmwareSize).array()
        val payload = ByteArray(132)
        // little-endian size first, then the remaining bytes are filled with their index
        for(i in 0 until 132) {
            // Index bytes wrap when converted to Byte, so positions 128 to 131 hold -128 to -125.
            payload[i] = if(sizeArr.size > i) sizeArr[sizeArr.size -1 - i] else i.toByte()
        }
        commandDataArr = payload
    }

    override fun createCommandType() {
        commandType = CommandType.UPDATE_START
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_UPDATE_START
    }

}

/*
 * Builds one firmware chunk for a 4S update. The data array is a 4-byte little-endian offset
 * followed by the chunk's bytes. The command type is UPDATE_PART_SEND_SUCCESS and the type bytes
 * are REQUEST_UPDATE_SEND_PART.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

import java.nio.ByteBuffer

class Device4SUpdateSendPartCommand(val data: ByteArray?, val offset: Int): BaseBreezerCommand(){

    init {
        // The data array is built here from the constructor arguments, so it matches the data and
        // offset passed in.
        createCommandData()
    }

    override fun createCommandData() {

        // A null chunk skips the block, and commandDataArr is left unchanged.
        data?.let {
            val head = 4

            val byteArray = ByteArray(head + data.size)

            // offset is written little-endian in front of the part
            val offsetArray = ByteBuffer.allocate(head).putInt(offset).array()
            // ByteBuffer writes big-endian, so copying the bytes in reverse gives little-endian.
            // For example, offset 256 is written as 00 00 01 00 and stored as 00 01 00 00.
            offsetArray.forEachIndexed { index, byte ->
                byteArray[index] = offsetArray[offsetArray.size - 1 - index]
            }
            // The chunk goes after the 4 header bytes, so the array is always data.size + 4 long.
            System.arraycopy(data, 0, byteArray, head, data.size)
            commandDataArr = byteArray
        }

    }

    override fun createCommandType() {
        commandType = CommandType.UPDATE_PART_SEND_SUCCESS
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_UPDATE_SEND_PART
    }

}

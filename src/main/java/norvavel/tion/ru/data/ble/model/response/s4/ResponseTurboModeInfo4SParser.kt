/*
 * Extracts the payload of a 4S turbo-mode response and builds TurboModeInfoFromDevice from it. The
 * three values are a flag from byte 0, a value from bytes 1 and 2, and byte 3 as an Int. A missing
 * payload gives null.
 */
package norvavel.tion.ru.data.ble.model.response.s4

import norvavel.tion.ru.data.ble.model.TurboModeInfoFromDevice
import norvavel.tion.ru.data.ble.utils.Utils

class ResponseTurboModeInfo4SParser(val data: ByteArray?) {

    private fun extractPayload(): ByteArray? {
        return try {
            val payloadLength = data!!.size - 15 - 2
            val payload = ByteArray(payloadLength)
            var c = 0
            for (i in 15 until data.size - 2) {
                payload[c] = data[i]
                c++
            }
            payload
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }
    }

    private fun readTimeLeft(commandData: ByteArray?): Int {
        return if (commandData != null) {
            // Byte 2 is passed before byte 1, so the pair is read in reversed order.
            Utils.byteArrayToInt(byteArrayOf(commandData[2], commandData[1]))
        } else{
            0
        }
    }

    fun parse(): TurboModeInfoFromDevice? {
        extractPayload()?.let {
            // Only a byte 0 of exactly 1 sets the flag, and the payload needs at least 4 bytes.
            return TurboModeInfoFromDevice(it[0].toInt() == 1, readTimeLeft(it), it[3].toInt())
        }
        return null
    }
}

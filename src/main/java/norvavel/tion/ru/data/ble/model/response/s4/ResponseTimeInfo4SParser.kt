/*
 * Extracts the payload of a 4S time response, reads its first 8 bytes as a little-endian Long and
 * wraps that number in TimeInfoFromDevice. parse returns null when the payload cannot be
 * extracted.
 */
package norvavel.tion.ru.data.ble.model.response.s4

import norvavel.tion.ru.data.ble.model.TimeInfoFromDevice

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ResponseTimeInfo4SParser(val data: ByteArray?) {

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

    private fun readTimeSeconds(commandData: ByteArray?): Long {
        var resources: Long = 0
        if (commandData != null) {
            // The payload needs at least 8 bytes. For example, 10 00 00 00 00 00 00 00 reads as
            // 16.
            resources = ByteBuffer.wrap(byteArrayOf(
                commandData[0],
                commandData[1],
                commandData[2],
                commandData[3],
                commandData[4],
                commandData[5],
                commandData[6],
                commandData[7])
            ).order(ByteOrder.LITTLE_ENDIAN).long
        }
        return resources
    }

    fun parse(): TimeInfoFromDevice? {
        // A null payload skips this block and falls through to null.
        extractPayload()?.let {
            return TimeInfoFromDevice(readTimeSeconds(it))
        }
        return null
    }
}

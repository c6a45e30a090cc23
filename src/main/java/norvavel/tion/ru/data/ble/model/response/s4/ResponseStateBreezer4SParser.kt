/*
 * Turns a raw 4S state response into a Device. It first strips a 15-byte header and a 2-byte
 * trailer. Then it reads flag bits from the first two payload bytes and single-byte values from
 * fixed positions. It decodes the filter resource, a little-endian seconds count, into seconds,
 * clamped days and a percentage. It matches a 32-bit error word against the ErrorConstants.s4
 * masks. If the payload cannot be extracted, parse returns a Device with default values and logs
 * it.
 */
package norvavel.tion.ru.data.ble.model.response.s4

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.ble.model.response.ErrorConstants
import norvavel.tion.ru.data.ble.model.response.ResponseStateBreezerParser

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

import timber.log.Timber

class ResponseStateBreezer4SParser(data: ByteArray?) : ResponseStateBreezerParser(data) {

    /**
     * The upper limit for filter days, and the divisor for the percentage.
     */
    private val maxDays = 180

    // strips the 15-byte header and the 2-byte trailer
    private fun extractPayload(): ByteArray? {
        return try {
            // For example, a 50-byte message gives a 33-byte payload copied from indices 15 to 47.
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

    private fun readResourceSeconds(commandData: ByteArray?): Int {
        var resources = 0
        if (commandData != null) {
            // Reads payload bytes 17 to 20 as a signed little-endian Int, so a set top bit gives a
            // negative count.
            resources = ByteBuffer.wrap(byteArrayOf(commandData[17], commandData[18], commandData[19], commandData[20])).order(ByteOrder.LITTLE_ENDIAN).int
        }
        return resources
    }

    private fun readErrorWarnings(commandData: ByteArray?) : List<Device.ErrorWarning> {
        val result = mutableListOf<Device.ErrorWarning>()
        commandData?.let { data ->
            for (i in ErrorConstants.s4.errorsWarningsMask.indices) {
                val errors = ByteBuffer.wrap(byteArrayOf(data[25], data[26], data[27], data[28])).order(ByteOrder.LITTLE_ENDIAN).int
                val current = ErrorConstants.s4.errorsWarningsMask[i]
                val bit = errors and current
                // A mask matches only when all of its bits are set in the error word.
                if (bit == current) {
                    val code = ErrorConstants.s4.errorWarningsCodes[i]
                    val error = Device.ErrorWarning()
                    error.code = code

                    // Codes containing "EC" count as errors and every other code counts as a
                    // warning.
                    if(code.contains("EC")) {
                        error.type = Device.ErrorWarning.Type.ERROR
                    }else {
                        error.type = Device.ErrorWarning.Type.WARNING
                    }

                    result.add(error)
                }
            }
        }
        return result
    }

    private fun readFiltersDays(commandData: ByteArray?): Int {
        // Seconds are cut down to whole days.
        var resources = TimeUnit.SECONDS.toDays(readResourceSeconds(commandData).toLong()).toInt()
        // Zero, negative, or more than 181 days gives 1, and exactly 181 is then clamped to 180.
        // For example, 200 days gives 1.
        if (resources <= 0 || resources > maxDays + 1) resources = 1
        if (resources > maxDays) resources = maxDays
        return resources
    }

    private fun readFiltersPercentage(commandData: ByteArray?): Int {
        val resources = TimeUnit.SECONDS.toDays(readResourceSeconds(commandData).toLong()).toInt()
        // This uses the same range check as the days value but divides without clamping. For
        // example, 90 days gives 50 and 181 days gives 100.
        if (resources <= 0 || resources > maxDays + 1) return 1
        return resources * 100 / maxDays
    }

    private fun readHeaterExist(byte0Bits: CharArray, byte1Bits: CharArray):
            Boolean
            {
                // The heater counts as present if byte 1 bit 1, byte 1 bit 0 or byte 0 bit 7 is
                // set.
                val short = byte1Bits[1] == '1'
                val breaker = byte1Bits[0] == '1'
                val bashIntake = byte0Bits[7] == '1'
                return short || breaker || bashIntake
            }

    private fun readHeaterState(arr: CharArray): Device.HeaterState {
        return if (arr[4] == '0') Device.HeaterState.WARMING else Device.HeaterState.MAINTENANCE
    }

    override fun parse(): Device {
        val device = Device()
        val payload = extractPayload()
        if (payload != null) {
            val length = 8
            val stateArr = CharArray(length)
            val byte0Binary = Integer.toBinaryString(payload[0].toInt())
            val byte0Reversed = StringBuffer(byte0Binary).reverse()
            val byte0BitsLsbFirst = byte0Reversed.toString()
            val byte0BitCount = if (byte0BitsLsbFirst.length > length) length else byte0BitsLsbFirst.length
            byte0BitsLsbFirst.toCharArray(stateArr, 0, 0, byte0BitCount)
            val extraArr1 = CharArray(length)
            val byte1Binary = Integer.toBinaryString(payload[1].toInt())
            val byte1Reversed = StringBuffer(byte1Binary).reverse()
            val byte1BitsLsbFirst = byte1Reversed.toString()
            val byte1BitCount = if (byte1BitsLsbFirst.length > length) length else byte1BitsLsbFirst.length
            byte1BitsLsbFirst.toCharArray(extraArr1, 0, 0, byte1BitCount)
            device.isEnable = stateArr[0] == '1'
            device.isSoundIndicationEnabled = stateArr[1] == '1'
            device.isLightIndicationEnabled = stateArr[2] == '1'
            device.heaterState = readHeaterState(stateArr)
            device.isHeaterExist = readHeaterExist(stateArr, extraArr1)
            device.isHeaterEnabled = device.isHeaterExist && device.heaterState == Device.HeaterState.WARMING
            device.isMagicAirConnected = extraArr1[2] == '1'
            device.isTimerOn = extraArr1[4] == '1'
            // Any non-zero value in byte 2 means CLOSED.
            device.airIntake = if (payload[2].toInt() == 0) Device.AirIntake.OPEN else Device.AirIntake.CLOSED
            // Bytes are converted with sign extension, so raw values above 127 come out negative.
            device.heaterTemperature = payload[3].toInt()
            device.speedFan = payload[4].toInt()
            device.inputTemperature = payload[5].toInt()
            device.outputTemperature = payload[6].toInt()
            device.resourceFiltersInSeconds = readResourceSeconds(payload)
            device.resourceFiltersInDays = readFiltersDays(payload)
            device.resourceFiltersPercentage = readFiltersPercentage(payload)
            // The payload must have at least 30 bytes here and for the error word at bytes 25 to
            // 28.
            device.maxAvailableSpeed = payload[29].toInt()
            device.errorWarning = readErrorWarnings(payload)
            // This runs last, so a closed intake overrides the heater-enabled result computed
            // above.
            if (device.airIntake == Device.AirIntake.CLOSED) device.isHeaterEnabled = false
        }

        Timber.tag("4S_DEBUG").d(
            "parse state:\n%s",
            device.toString())
        return device
    }

}

/*
 * Logs the raw 4S timer response as hex, then extracts the payload and fills a
 * TimerInfoFromDevice. It reads the id, hours and minutes from single bytes. It unpacks the
 * breezer state flags from byte 4, least significant bit first, and takes temperature, fan speed
 * and air intake from bytes 5 to 7. A missing payload gives null.
 */
package norvavel.tion.ru.data.ble.model.response.s4

import norvavel.tion.ru.data.ble.model.TimerInfoFromDevice
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.ble.utils.Utils

import timber.log.Timber

class TimerStateResponseParser4S(val data: ByteArray?) {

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

    fun parse(): TimerInfoFromDevice? {
        Timber.tag("SET_TIMER_PARAMS").d("parse response = %s", Utils.hexString(data))
        extractPayload()?.let {
            val timer = TimerInfoFromDevice()
            timer.id = it[0].toInt()
            // Byte 1 of the payload is not read.
            timer.hours = it[2].toInt()
            timer.minutes = it[3].toInt()
            val breezerStateArray = CharArray(8)

            val firstSt = Integer.toBinaryString(it[4].toInt())
            val stateString = StringBuffer(firstSt).reverse()
            val stateReversed = stateString.toString()
            val stateLength = if (stateReversed.length >= 8) 7 else stateReversed.length
            stateReversed.toCharArray(breezerStateArray, 0, 0, stateLength)
            timer.breezerState.breezerIsOn = breezerStateArray[0] == '1'
            timer.breezerState.soundIsOn = breezerStateArray[1] == '1'
            timer.breezerState.lightIsOn =  breezerStateArray[2] == '1'
            // The heater flag is inverted: it is on unless bit 3 is set, so a missing slot also
            // counts as on.
            timer.breezerState.heaterIsOn =  breezerStateArray[3] != '1'
            timer.timerIsOn =  breezerStateArray[4] == '1'
            timer.breezerState.temperature = it[5].toInt()
            timer.breezerState.fanSpeed = it[6].toInt()
            // Here only the value 1 means CLOSED. The state parser, by contrast, treats any
            // non-zero intake byte as CLOSED.
            timer.breezerState.airIntake = if (it[7].toInt() == 1) Device.AirIntake.CLOSED else Device.AirIntake.OPEN
            return timer
        }
        return null
    }
}

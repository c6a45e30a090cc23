/*
 * Encodes one S4 timer entry in the constructor from explicit values rather than a Device. Five
 * flags are packed into one byte in the same way as the parameter write. The eight-byte payload is
 * timer id, day of week, hours, minutes, flags, temperature, fan speed and air-intake code, with
 * each int cut to its low byte. The arguments are logged through toString and the payload in hex.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.ble.utils.Utils

import timber.log.Timber

class Device4SSetTimerParamsCommand(
        private val timerId: Int,
        private val dayOfWeek: Int,
        private val hours: Int,
        private val minutes: Int,
        private val isPowerEnabled: Boolean,
        private val isSoundIndicationEnabled: Boolean,
        private val isLightIndicationEnabled: Boolean,
        private val heaterState: Device.HeaterState,
        private val isTimerEnabled: Boolean,
        private val temperature: Int,
        private val fanSpeed: Int,
        private val airIntake: Device.AirIntake
) : BaseBreezerCommand() {

    init {
        createCommandData()
    }

    /**
     * Packs eight booleans per byte, with the first element worth 128 and the last worth 1; inputs
     * that do not fill a whole byte are ignored.
     */
    private fun packBits(booleans: BooleanArray): ByteArray {
        val arr = ByteArray(booleans.size / 8)
        for (i in arr.indices) {
            var b = 0
            val i8 = i * 8
            b = b or if (booleans[i8 + 0]) 128 else 0
            b = b or if (booleans[i8 + 1]) 64 else 0
            b = b or if (booleans[i8 + 2]) 32 else 0
            b = b or if (booleans[i8 + 3]) 16 else 0
            b = b or if (booleans[i8 + 4]) 8 else 0
            b = b or if (booleans[i8 + 5]) 4 else 0
            b = b or if (booleans[i8 + 6]) 2 else 0
            b = b or if (booleans[i8 + 7]) 1 else 0
            arr[i] = b.toByte()
        }
        return arr
    }

    /**
     * Reversed before packing so that flag index n ends up in bit n.
     */
    private fun reverseBits(bits: BooleanArray): BooleanArray {
        val result = BooleanArray(bits.size)
        var idx = 0
        for (i in result.indices.reversed()) {
            result[idx++] = bits[i]
        }
        return result
    }

    override fun createCommandData() {
        if (airIntake == null) return
        Timber.tag("SET_TIMER_PARAMS").d(toString())


        val bits = BooleanArray(8)
        if (isPowerEnabled) bits[0] = true
        if (isSoundIndicationEnabled) bits[1] = true
        if (isLightIndicationEnabled) bits[2] = true
        // Bit 3 is set for OFF and MAINTENANCE and left clear for WARMING.
        when (heaterState) {
            Device.HeaterState.OFF, Device.HeaterState.MAINTENANCE -> bits[3] = true
            Device.HeaterState.WARMING -> bits[3] = false
        }
        if (isTimerEnabled) bits[4] = true
        // Example: with only power and the timer enabled the flags are 0x11; adding sound gives
        // 0x13.
        var packBits = packBits(reverseBits(bits))
        // MIXED is sent the same as CLOSED, as 1; only OPEN gives 0.
        val airIntakeB = when (airIntake) {
            Device.AirIntake.OPEN -> 0
            Device.AirIntake.CLOSED -> 1
            Device.AirIntake.MIXED -> 1
        }
        // Example: timer 2 on day 1 at 07:30 encodes its first four bytes as 02 01 07 1E.
        commandDataArr = byteArrayOf(
                timerId.toByte(),
                dayOfWeek.toByte(),
                hours.toByte(),
                minutes.toByte(),
                packBits[0],
                temperature.toByte(),
                fanSpeed.toByte(),
                airIntakeB.toByte()
        ).also {
            Timber.tag("SET_TIMER_PARAMS").d("command timer = %s", Utils.hexString(it))
        }
    }

    override fun createCommandType() {
        commandType = CommandType.REQUEST_OR_SET_TIMER_PARAMS
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.SET_TIMER_PARAMS
    }

    /**
     * Lists every constructor value; createCommandData logs this string before it encodes.
     */
    override fun toString(): String {
        return "Device4SSetTimerParamsCommand(timerId=$timerId, dayOfWeek=$dayOfWeek, hours=$hours, minutes=$minutes, isPowerEnabled=$isPowerEnabled, isSoundIndicationEnabled=$isSoundIndicationEnabled, isLightIndicationEnabled=$isLightIndicationEnabled, heaterState=$heaterState, isTimerEnabled=$isTimerEnabled, temperature=$temperature, fanSpeed=$fanSpeed, airIntake=$airIntake)"
    }

}

/*
 * Encodes an S4 control-parameter write from a DeviceParams snapshot into a seven-byte payload,
 * built in the constructor. Boolean settings become eight flags packed into one status byte. That
 * byte is followed by a zero byte, the air-intake code, the heater temperature, the fan speed and
 * two filter-resource bytes. A null DeviceParams or a missing air intake leaves the payload unset.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams

import java.nio.ByteBuffer
import java.nio.ByteOrder

class Device4SSetParamsCommand(val deviceParams: DeviceParams?) : BaseBreezerCommand() {

    init {
        createCommandData()
    }

    /**
     * Packs each group of eight booleans into one byte, with the first element in the top bit;
     * eight inputs give exactly one byte, and any remainder past a multiple of eight is dropped.
     */
    private fun packBits(booleans: BooleanArray): ByteArray {
        val arr = ByteArray(booleans.size / 8)
        for (i in arr.indices) {
            var b = 0
            val i8 = i * 8
            b = b or if (booleans[i8 + 0]) 1.shl(7) else 0
            b = b or if (booleans[i8 + 1]) 1.shl(6) else 0
            b = b or if (booleans[i8 + 2]) 1.shl(5) else 0
            b = b or if (booleans[i8 + 3]) 1.shl(4) else 0
            b = b or if (booleans[i8 + 4]) 1.shl(3) else 0
            b = b or if (booleans[i8 + 5]) 1.shl(2) else 0
            b = b or if (booleans[i8 + 6]) 1.shl(1) else 0
            b = b or if (booleans[i8 + 7]) 1.shl(0) else 0
            arr[i] = b.toByte()
        }
        return arr
    }

    /**
     * Reverses the flags so that after packing, flag index n lands in bit n.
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
        if (deviceParams == null) return
        val device = deviceParams.device
        if (device.airIntake == null) return
        // A fan speed of 0 is raised to 1, and this change is written back into the caller's
        // Device.
        if (device.speedFan == 0) device.speedFan = 1

        val bits = BooleanArray(8)
        var resTime = byteArrayOf(0, 0)
        if (device.isEnable) bits[0] = true
        if (device.isSoundIndicationEnabled) bits[1] = true
        if (device.isLightIndicationEnabled) bits[2] = true
        // Bit 3 is set for OFF and MAINTENANCE and cleared for WARMING; with no heater state it
        // falls back to the inverse of isHeaterEnabled.
        bits[3] = when (device.heaterState) {
            Device.HeaterState.OFF, Device.HeaterState.MAINTENANCE -> true
            Device.HeaterState.WARMING -> false
            null -> !device.isHeaterEnabled
        }
        bits[4] = true
        if (deviceParams.skipSettings) bits[5] = true
        if (deviceParams.resetErrors) bits[6] = true
        if (deviceParams.resetFilters) {
            bits[7] = true
            device.resourceFiltersInDays
            // filter resource is reset to a fixed 181 days, little-endian
            resTime = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(181).array()
        }
        // Example: an enabled device with no other optional flags gives 0x11, from bit 0 plus the
        // always-set bit 4.
        val packBits = packBits(reverseBits(bits))
        // Only CLOSED encodes as 1; every other value, MIXED included, encodes as 0.
        val airIntakeB = if (device.airIntake == Device.AirIntake.CLOSED) 1 else 0
        val heaterTemperatureB = device.heaterTemperature
        val speedFanB = device.speedFan
        // Only the low two bytes are sent, so 181 goes out as 0xB5, 0x00; without a filter reset
        // both bytes are zero.
        val resTimeB0 = resTime[0]
        val resTimeB1 = resTime[1]
        commandDataArr = byteArrayOf(
            packBits[0],
            0,
            airIntakeB.toByte(),
            heaterTemperatureB.toByte(),
            speedFanB.toByte(),
            resTimeB0,
            resTimeB1
        )
    }

    override fun createCommandType() {
        commandType = CommandType.SET_CONTROL_PARAMS
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.SET_PARAMS
    }
}

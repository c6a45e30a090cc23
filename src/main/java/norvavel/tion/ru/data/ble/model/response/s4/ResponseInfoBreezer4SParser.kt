/*
 * Reads the firmware version from bytes 16 and 17 of the raw info response. It returns it both as
 * an Int and as a hex string without spaces, inside a new DeviceInfo.
 */
package norvavel.tion.ru.data.ble.model.response.s4

import norvavel.tion.ru.data.ble.model.DeviceInfo
import norvavel.tion.ru.data.ble.model.response.DeviceInfoResponseParser
import norvavel.tion.ru.data.ble.utils.Utils

class ResponseInfoBreezer4SParser(data: ByteArray) : DeviceInfoResponseParser(data) {

    private fun readVersionFirmware(): Int {
        return Utils.byteArrayToInt(
            byteArrayOf(data[17], data[16])
        )
    }

    override fun parse(): DeviceInfo {
        val deviceInfo = DeviceInfo()
        deviceInfo.versionFirmware = readVersionFirmware()
        // The hex string uses the same reversed byte order as the Int, and the regex removes every
        // space that hexString puts in.
        deviceInfo.versionFirmwareHex = Utils.hexString(byteArrayOf(data[17], data[16])).replace(" ".toRegex(), "")
        return deviceInfo
    }
}

/*
 * Reads the firmware version from bytes 16 and 17 of a device-info frame, both as a number and as
 * a hex string with spaces removed.
 */
package norvavel.tion.ru.data.ble.model.response.lite;

import norvavel.tion.ru.data.ble.model.DeviceInfo;
import norvavel.tion.ru.data.ble.model.response.DeviceInfoResponseParser;
import norvavel.tion.ru.data.ble.utils.Utils;

public class DeviceInfoResponseParserLite extends DeviceInfoResponseParser {

    public DeviceInfoResponseParserLite(byte[] data) {
        super(data);
    }

    private int getFirmwareVersion() {
        // Byte 17 is passed before byte 16, the reverse of frame order; a frame shorter than 18
        // bytes throws ArrayIndexOutOfBoundsException.
        return Utils.byteArrayToInt(new byte[]{getData()[17], getData()[16]});
    }

    @Override
    public DeviceInfo parse() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setVersionFirmware(getFirmwareVersion());
        deviceInfo.setVersionFirmwareHex(Utils.hexString(new byte[]{getData()[17], getData()[16]}).replaceAll(" ", ""));
        return deviceInfo;
    }

}

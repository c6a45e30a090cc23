/*
 * Decodes a state frame into a Device. parse cuts the payload from byte 15 up to two bytes before
 * the end and stores it in a field, then reads flags from bits of byte 0, signed single bytes for
 * the temperatures, fan speed and presets, a little-endian uptime at bytes 16 to 19 and a
 * little-endian error word at bytes 24 to 27. The uptime feeds both the filter days and the filter
 * percentage, and the error word is matched against the Lite tables in ErrorConstants.
 */
package norvavel.tion.ru.data.ble.model.response.lite;

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.model.response.ErrorConstants;
import norvavel.tion.ru.data.ble.model.response.ResponseStateBreezerParser;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StateResponseStateBreezerParserLite extends ResponseStateBreezerParser {
    /**
     * Valid only after parse assigns it; the readers index up to byte 53, so a payload under 54
     * bytes throws ArrayIndexOutOfBoundsException out of parse.
     */
    private byte[] payload;

    public StateResponseStateBreezerParserLite(byte[] data) {
        super(data);
    }

    private byte[] extractPayload() {
        try {
            byte[] responsePayload = new byte[getData().length - 15 - 2];
            int destPos = 0;
            for (int i = 15; i < getData().length - 2; i++) {
                responsePayload[destPos] = getData()[i];
                destPos++;
            }
            return responsePayload;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    private int readUptimeSeconds() {
        byte[] uptime = new byte[4];
        uptime[0] = payload[16];
        uptime[1] = payload[17];
        uptime[2] = payload[18];
        uptime[3] = payload[19];

        // Example: bytes 00 4F 1A 00 read little-endian give 0x001A4F00, which is 1724160 seconds,
        // or 19 whole days.
        ByteBuffer wrapp = ByteBuffer.wrap(uptime).order(ByteOrder.LITTLE_ENDIAN);
        return wrapp.getInt();
    }

    private int readFirstFanPreset() {
        return payload[51];
    }

    private int readFirstTempPreset() {
        return payload[48];
    }

    private int readInputTemperature() {
        return payload[5];
    }

    private int readSecondFanPreset() {
        return payload[52];
    }

    private int readSecondTempPreset() {
        return payload[49];
    }

    private int isHeaterExist() {
        // Shifting and then masking picks out bit 7 even though the byte is signed, because the
        // mask drops the copied sign bits.
        return (payload[0] >> 7) & 0x1;
    }

    private int isHeaterEnabled() {
        return (payload[0] >> 6) & 0x1;
    }

    private int isLightIndicationEnabled() {
        return (payload[0] >> 2) & 0x1;
    }

    private int isEnabled() {
        return payload[0] & 0x1;
    }

    private int isSoundIndicationEnabled() {
        return (payload[0] >> 1) & 0x1;
    }

    private int readHeaterTemp() {
        // Signed byte, so a raw value above 127 comes out negative; the other single-byte readers
        // behave the same way.
        return payload[3];
    }

    private int readThirdFanPreset() {
        return payload[53];
    }

    private int readThirdTempPreset() {
        return payload[50];
    }

    private int readSpeedFan() {
        return payload[4];
    }

    private List<Device.ErrorWarning> readErrorWarnings() {
        List<Device.ErrorWarning> errorWarningList = new ArrayList<>();
        for (int i = 0; i < ErrorConstants.Lite.errorsWarningsMask.length; i++) {
            byte[] deviceErrors = new byte[4];
            // The same four bytes are read and decoded on each pass, so every mask is tested
            // against one word.
            deviceErrors[0] = payload[24];
            deviceErrors[1] = payload[25];
            deviceErrors[2] = payload[26];
            deviceErrors[3] = payload[27];
            ByteBuffer wrappErr = ByteBuffer.wrap(deviceErrors).order(ByteOrder.LITTLE_ENDIAN);
            int intDeviceErrors = wrappErr.getInt();
            // A mask matches only when all its bits are set; example: a word of 0x01000001 matches
            // index 0 and index 11, giving EC01 as an error and WS01 as a warning.
            if ((intDeviceErrors & ErrorConstants.Lite.errorsWarningsMask[i]) == ErrorConstants.Lite.errorsWarningsMask[i]) {
                String errorCode = ErrorConstants.Lite.errorWarningsCodes[i];
                Device.ErrorWarning errorWarning = new Device.ErrorWarning();
                errorWarning.setCode(errorCode);
                if (errorCode.contains("EC")) {
                    errorWarning.setType(Device.ErrorWarning.Type.ERROR);
                } else {
                    errorWarning.setType(Device.ErrorWarning.Type.WARNING);
                }
                errorWarningList.add(errorWarning);
            }
        }
        return errorWarningList;
    }

    private int readFilterDays() {
        int filterDays = (int) TimeUnit.SECONDS.toDays(readUptimeSeconds());
        // A zero, negative or over-181-day uptime gives 1, and 181 is lowered to 180, so the
        // result always falls between 1 and 180.
        if (filterDays > 0 && filterDays <= 181) {
            if (filterDays == 181) {
                filterDays = 180;
            }
            return filterDays;
        } else {
            return 1;
        }
    }

    private int readFilterPercentage() {
        int filterDays = (int) TimeUnit.SECONDS.toDays(readUptimeSeconds());
        if (filterDays > 0 && filterDays <= 181) {
            // Example: 19 days gives 1900 / 180 = 10, and 181 days gives 100 after integer
            // division; outside 1 to 181 days the result is 1.
            return (filterDays * 100) / 180;
        } else {
            return 1;
        }
    }

    @Override
    public Device parse() {
        Device device = new Device();
        // Must come before the readers below, since they all index into this field.
        payload = extractPayload();
        if (payload != null) {
            device.setEnable(isEnabled() == 1);
            device.setAirIntake(null);
            device.setSoundIndicationEnabled(isSoundIndicationEnabled() == 1);
            device.setLightIndicationEnabled(isLightIndicationEnabled() == 1);
            device.setHeaterExist(isHeaterExist() == 1);
            device.setHeaterEnabled(isHeaterEnabled() == 1);
            device.setHeaterTemp(readHeaterTemp());
            device.setSpeedFan(readSpeedFan());
            device.setInputTemperature(readInputTemperature());
            device.setFirstTempPreset(readFirstTempPreset());
            device.setSecondTempPreset(readSecondTempPreset());
            device.setThirdTempPreset(readThirdTempPreset());
            device.setFirstFanPreset(readFirstFanPreset());
            device.setSecondFanPreset(readSecondFanPreset());
            device.setThirdFanPreset(readThirdFanPreset());
            device.setResourceFiltersPercentage(readFilterPercentage());
            device.setResourceFiltersInDays(readFilterDays());
            device.setErrorWarning(readErrorWarnings());
        }
        return device;
    }

}

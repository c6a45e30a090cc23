/*
 * Decodes a state frame into a Device. parse first cuts the payload out of the frame and stores it
 * in a field, and every reader method then picks bits or bytes out of that field, so the readers
 * only work after parse has set it. Flags sit in bits of payload bytes 0 and 1, fan speed and
 * timer in single bytes, and the PM, VOC and uptime values in byte groups handed to
 * Utils.byteArrayToInt in reverse of their payload order.
 */
package norvavel.tion.ru.data.ble.model.response.iq200;

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.model.response.ResponseStateBreezerParser;
import norvavel.tion.ru.data.ble.utils.Utils;
import norvavel.tion.ru.data.constants.light_and_sound.LightAndSoundMode;

import org.jetbrains.annotations.NotNull;

public class StateResponseStateParserIQDevices extends ResponseStateBreezerParser {
    /**
     * Set by parse from extractPayload; when it comes back null, parse skips every reader and
     * returns a Device with nothing set from the frame.
     */
    private byte[] payload;

    public StateResponseStateParserIQDevices(byte[] data) {
        super(data);
    }

    private byte[] extractPayload() {
        try {
            // Example: a 40-byte frame gives a 23-byte payload copied from data[15] through
            // data[37], dropping the 15 leading and 2 trailing bytes.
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

    /**
     * Возвращает количество дней работы прибора:
     * секунды из uptime переводятся в дни
     * @return количество дней
     */
    private int getWorkDays() {
        // Integer division truncates: 950400 seconds gives 11 days, while 950399 gives 10.
        return readUptimeSeconds() / 60 / 60 / 24;
    }

    /**
     * Читает время работы из байтов 17–20 в обратном порядке
     * @return время работы в секундах
     */
    private int readUptimeSeconds() {
        byte[] uptime = new byte[4];
        uptime[0] = payload[20];
        uptime[1] = payload[19];
        uptime[2] = payload[18];
        uptime[3] = payload[17];
        return Utils.byteArrayToInt(uptime);
    }

    private boolean isAutoMode (){
        // Bit 2 of payload byte 1; the shift carries the byte's sign, but the mask leaves a single
        // bit, so a negative byte still yields 0 or 1.
        return ((payload[1] >> 2) & 0x1) == 1;
    }

    private int getLockState (){
        return (payload[0] >> 4) & 0x1;
    }

    private boolean isTimerOnFlag (){
        return ((payload[1] >> 3) & 0x1) == 1;
    }

    @NotNull
    private LightAndSoundMode getLightAndSoundMode() {
        return LightAndSoundMode.getFromValues(getSoundBit(), getLightAndSoundBits());
    }

    private int getLightAndSoundBits() {
        // Bits 2 and 3 of byte 0 as a value from 0 to 3, which getLightAndSoundMode combines with
        // the sound bit in bit 1.
        return (payload[0] >> 2) & 0x3;
    }

    private int getPmValue() {
        byte[] pmValBuf = new byte[2];
        // Byte 6 goes first and byte 5 second, the reverse of their order in the payload; the VOC
        // reader below does the same with bytes 8 and 7.
        pmValBuf[0] = payload[6];
        pmValBuf[1] = payload[5];
        return Utils.byteArrayToInt(pmValBuf);
    }

    private int getSoundBit() {
        return (payload[0] >> 1) & 0x1;
    }

    private int getEnableBit() {
        return payload[0] & 0x1;
    }

    private int getTimer() {
        return payload[4] == 0 ? 0 : (int) payload[4];
    }

    private int getSpeedFan() {
        // Returned as a signed byte, so a raw value above 127 comes out negative.
        return payload[3];
    }

    private float getVocValue() {
        byte[] vocValBuf = new byte[2];
        vocValBuf[0] = payload[8];
        vocValBuf[1] = payload[7];
        // The int from byteArrayToInt is widened to float with no scaling.
        return Utils.byteArrayToInt(vocValBuf);
    }

    @Override
    public Device parse() {
        Device device = new Device();
        // Must run before any reader, since they all index into this field.
        payload = extractPayload();
        if (payload != null) {
            device.setEnable(getEnableBit() == 1);
            device.setLocked(getLockState() == 1);
            device.setSpeedFan(getSpeedFan());
            device.setPmValue(getPmValue());
            device.setVocValue(getVocValue());
            device.setAutoMode(isAutoMode());
            device.setTimer(getTimer());
            device.setTimerOn(isTimerOnUnsupported());
            int filterDays = getWorkDays();
            device.setResourceFiltersInDays(filterDays);
            device.setResourceFiltersPercentage(calculateFilterPercentage(filterDays));
            device.setLightAndSoundMode(getLightAndSoundMode());
            device.setTimerOn(isTimerOnFlag());
            device.setTimer(getTimer());
        }
        return device;
    }

    /**
     * Подсчитывает ресурс фильтров в процентах от 180 дней
     * @param filterDays количество дней работы
     * @return ресурс в процентах
     */
    private int calculateFilterPercentage(int filterDays) {
        // Example: 90 days gives 50, and 200 days gives 111, since nothing caps the result at 100.
        return (int) (((float) filterDays / 180) * 100);
    }

    /**
     * Отсутствующий таймер выключения
     * @return всегда false
     */
    private boolean isTimerOnUnsupported() {
        return false;
    }
}

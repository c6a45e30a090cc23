/*
 * The set command 0x1230 needs at least 14 data bytes; it copies six preset bytes and resets the
 * filter days only when d[1] is 1. The state report returns those presets at bytes 48–53.
 */
package norvavel.tion.ru.standin.ble;

import norvavel.tion.ru.data.ble.constants.TionSmartyUuids;

/**
 * Stands in for a Breezer Lite (OUTSIDE.md §2.6–2.9, Lite): answers GetParams 0x1232 and SetParams
 * 0x1230 with its 54-byte state 0x1231, device info 0x4009 with 0x400A, and takes firmware updates.
 */
public class BreezerLite extends StandInDevice {

    private final byte[] presets = {10, 15, 20, 1, 2, 4};

    public BreezerLite(String mac) {
        this("Br Lite", mac);
    }

    public BreezerLite(String name, String mac) {
        super(name, mac, new TionSmartyUuids(), true);
        firmware = 0x0570;
        fan = 3;
        heater = true;
        intake = null;
    }

    @Override
    protected void command(int code, byte[] d) {
        switch (code) {
            case 0x1232:
                reply(0x1231, state());
                break;
            case 0x1230:
                if (d.length >= 14) synchronized (this) {
                    on = (d[0] & 1) != 0;
                    sound = (d[0] & 2) != 0;
                    light = (d[0] & 4) != 0;
                    heater = (d[0] & 0x10) != 0;
                    temp = d[3];
                    fan = d[4];
                    System.arraycopy(d, 5, presets, 0, 6);
                    if (d[1] == 1) filterSeconds = le(d, 11, 2) * 86400L;
                }
                reply(0x1231, state());
                break;
            case 0x4009:
                reply(0x400A, new byte[]{0, (byte) firmware, (byte) (firmware >> 8)});
                break;
            default:
                update(code, d, true);
        }
    }

    @Override
    protected void reportState() {
        broadcast(() -> reply(0x1231, state()));
    }

    private synchronized byte[] state() {
        byte[] p = new byte[54];
        p[0] = (byte) (bit(on, 0) | bit(sound, 1) | bit(light, 2) | bit(heater, 6) | bit(true, 7));
        p[3] = (byte) temp;
        p[4] = (byte) fan;
        p[5] = (byte) inTemp;
        put(p, 16, intLe(filterSeconds), 4);
        put(p, 24, intLe(errorMask(4)), 4);
        System.arraycopy(presets, 0, p, 48, 6);
        return p;
    }
}

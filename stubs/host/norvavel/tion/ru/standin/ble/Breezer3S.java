/*
 * Applies each 20-byte frame to the shared state: code 0x01 only reads, and 0x02 sets fan,
 * temperature, intake, flag bits and, with f[7] bit 1, 360 filter days. Code 0x03 keeps the given
 * time as an offset from the host clock and sends no reply. Code 0x04 stores a timer only when
 * f[2] is 1. Other codes are ignored. The state puts the first EC code from 1 to 15 at payload
 * index 11.
 */
package norvavel.tion.ru.standin.ble;

import norvavel.tion.ru.data.ble.constants.Breezer3sUuids;

/**
 * Stands in for a Breezer 3S (OUTSIDE.md §2.6–2.7, 3S): fixed 20-byte frames; answers GetParams
 * and SetParams with its state (0x10 / 0x20; SET byte 6 bit 0 is reported as the presets flag), keeps four timers (0x04, answered with 0x40) and a
 * clock (0x03).
 */
public class Breezer3S extends StandInDevice {

    private boolean presets;

    public Breezer3S(String mac) {
        this("Tion Breezer 3S", mac);
    }

    public Breezer3S(String name, String mac) {
        super(name, mac, new Breezer3sUuids(), false);
        firmware = 0x0570;
        fan = 3;
        filterSeconds = 300L * 86400;
    }

    @Override
    protected void command(int code, byte[] f) {
        switch (code) {
            case 0x01:
                reply3S(0x10, state());
                break;
            case 0x02:
                synchronized (this) {
                    fan = f[2];
                    temp = f[3];
                    intake = f[4] == 0 ? Intake.CLOSED : f[4] == 1 ? Intake.MIXED : Intake.OPEN;
                    heater = (f[5] & 1) != 0;
                    on = (f[5] & 2) != 0;
                    sound = (f[5] & 8) != 0;
                    presets = (f[6] & 1) != 0;
                    if ((f[7] & 2) != 0) filterSeconds = 360L * 86400;
                }
                reply3S(0x20, state());
                break;
            case 0x03:
                synchronized (this) {
                    long now = System.currentTimeMillis() / 1000;
                    clockOffset = f[5] * 3600L + f[6] * 60L + f[7] - now;
                }
                break;
            case 0x04:
                if (f[2] == 1) {
                    Timer t = new Timer();
                    t.enabled = (f[3] & 0x10) != 0;
                    t.power = (f[3] & 0x20) != 0;
                    t.intake = Intake.values()[Math.min(2, (f[4] >> 4) & 0x0F)];
                    t.fan = f[4] & 0x0F;
                    t.temp = f[5] & 0x3F;
                    t.heater = (f[5] & 0x40) != 0;
                    t.hour = f[6];
                    t.minute = f[7];
                    synchronized (this) { timers.put(f[3] & 0x0F, t); }
                }
                reply3S(0x40, timerTimes());
                break;
            default:
                break;
        }
    }

    @Override
    protected void reportState() {
        broadcast(() -> reply3S(0x10, state()));
    }

    /** 3S state from frame index 2 on (§2.7). */
    private synchronized byte[] state() {
        byte[] p = new byte[17];
        p[0] = (byte) (intake.ordinal() << 4 | fan & 0x0F);
        p[1] = (byte) temp;
        boolean timerOn = false;
        for (Timer t : timers.values()) timerOn |= t.enabled;
        p[2] = (byte) (bit(heater, 0) | bit(on, 1) | bit(timerOn, 2) | bit(sound, 3));
        p[3] = (byte) bit(presets, 0);
        int out = on && heater ? temp : inTemp;
        p[4] = (byte) out;
        p[5] = (byte) out;
        p[6] = (byte) inTemp;
        int days = (int) (filterSeconds / 86400);
        p[7] = (byte) days;
        p[8] = (byte) (days >> 8);
        long secondOfDay = Math.floorMod(clock(), 86400L);
        p[9] = (byte) (secondOfDay / 3600);
        p[10] = (byte) (secondOfDay / 60 % 60);
        for (String code : errors) {
            int n = code.startsWith("EC") ? Integer.parseInt(code.substring(2)) : 0;
            if (n >= 1 && n <= 15) {
                p[11] = (byte) n;
                break;
            }
        }
        p[15] = (byte) (firmware >> 8);
        p[16] = (byte) firmware;
        return p;
    }

    /** Hour and minute of timers 0–3. */
    private synchronized byte[] timerTimes() {
        byte[] p = new byte[8];
        for (int id = 0; id < 4; id++) {
            Timer t = timers.get(id);
            if (t == null) continue;
            p[2 * id] = (byte) t.hour;
            p[2 * id + 1] = (byte) t.minute;
        }
        return p;
    }
}

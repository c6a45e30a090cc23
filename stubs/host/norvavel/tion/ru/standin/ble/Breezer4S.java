/*
 * Writes change the shared state and then get the matching response code; the set command 0x3230
 * needs 7 data bytes, and its heater bit is inverted, so a set bit means off. Bit 0x40 clears the
 * EC and WS codes, and bit 0x80 sets the filter days from bytes 5–6. A clock set (0x3630) gets no
 * reply. Turbo counts down on the host's wall clock, and while it runs the state reports fan speed
 * 6. All other codes go to update().
 */
package norvavel.tion.ru.standin.ble;

import norvavel.tion.ru.data.ble.constants.TionSmartyUuids;

/**
 * Stands in for a Breezer 4S (OUTSIDE.md §2.6–2.9, 4S): state 0x3232/0x3230 → 0x3231 (30 bytes),
 * device info 0x3332 → 0x3331, turbo 0x4132/0x4130 → 0x4131, clock 0x3630/0x3632 → 0x3631, timers
 * 0x3432/0x3430 → 0x3431 and 0x3532 → 0x3531, and firmware updates.
 */
public class Breezer4S extends StandInDevice {

    private static final int MAX_SPEED = 6;
    private long turboEnd;

    public Breezer4S(String mac) {
        this("Breezer 4S", mac);
    }

    public Breezer4S(String name, String mac) {
        super(name, mac, new TionSmartyUuids(), true);
        firmware = 0x0356;
        heater = true;
        temp = 18;
        inTemp = -3;
    }

    /** Seconds of turbo left (0: off). */
    public synchronized int turboLeft() {
        return (int) Math.max(0, (turboEnd - System.currentTimeMillis() + 999) / 1000);
    }

    @Override
    protected void command(int code, byte[] d) {
        switch (code) {
            case 0x3232:
                reply(0x3231, state());
                break;
            case 0x3230:
                if (d.length >= 7) synchronized (this) {
                    on = (d[0] & 1) != 0;
                    sound = (d[0] & 2) != 0;
                    light = (d[0] & 4) != 0;
                    heater = (d[0] & 8) == 0;
                    if ((d[0] & 0x40) != 0) errors.removeIf(c -> c.startsWith("EC") || c.startsWith("WS"));
                    if ((d[0] & 0x80) != 0) filterSeconds = le(d, 5, 2) * 86400L;
                    intake = d[2] != 0 ? Intake.CLOSED : Intake.OPEN;
                    temp = d[3];
                    fan = d[4];
                }
                reply(0x3231, state());
                break;
            case 0x3332:
                reply(0x3331, new byte[]{0, (byte) firmware, (byte) (firmware >> 8)});
                break;
            case 0x4130:
                if (d.length >= 6) synchronized (this) {
                    turboEnd = System.currentTimeMillis() + le(d, 0, 4) * 1000L;
                    if (d[5] != 0) errors.add("WTM");
                    else errors.remove("WTM");
                }
                reply(0x4131, turbo());
                break;
            case 0x4132:
                reply(0x4131, turbo());
                break;
            case 0x3630:
                if (d.length >= 8) synchronized (this) {
                    long set = 0;
                    for (int i = 7; i >= 0; i--) set = set << 8 | d[i] & 0xFF;
                    clockOffset = set - System.currentTimeMillis() / 1000;
                }
                break;
            case 0x3632:
                reply(0x3631, intLe(clock()));
                break;
            case 0x3430:
                if (d.length >= 8) synchronized (this) {
                    Timer t = new Timer();
                    t.days = d[1];
                    t.hour = d[2];
                    t.minute = d[3];
                    t.power = (d[4] & 1) != 0;
                    t.sound = (d[4] & 2) != 0;
                    t.light = (d[4] & 4) != 0;
                    t.heater = (d[4] & 8) == 0;
                    t.enabled = (d[4] & 0x10) != 0;
                    t.temp = d[5];
                    t.fan = d[6];
                    t.intake = d[7] == 1 ? Intake.CLOSED : Intake.OPEN;
                    timers.put((int) d[0], t);
                }
                if (d.length >= 1) reply(0x3431, timer(d[0]));
                break;
            case 0x3432:
                if (d.length >= 1) reply(0x3431, timer(d[0]));
                break;
            case 0x3532:
                int enabled = 0;
                synchronized (this) {
                    for (Integer id : timers.keySet()) if (timers.get(id).enabled && id < 32) enabled |= 1 << id;
                }
                reply(0x3531, new byte[]{(byte) enabled, (byte) (enabled >> 8), (byte) (enabled >> 16), (byte) (enabled >> 24)});
                break;
            default:
                update(code, d, false);
        }
    }

    @Override
    protected void reportState() {
        broadcast(() -> reply(0x3231, state()));
    }

    private synchronized byte[] state() {
        byte[] p = new byte[30];
        boolean timerOn = false;
        for (Timer t : timers.values()) timerOn |= t.enabled;
        p[0] = (byte) (bit(on, 0) | bit(sound, 1) | bit(light, 2) | bit(!heater, 4) | bit(true, 7));
        p[1] = (byte) (bit(true, 0) | bit(timerOn, 4));
        p[2] = (byte) (intake == Intake.CLOSED ? 1 : 0);
        p[3] = (byte) temp;
        p[4] = (byte) (turboLeft() > 0 ? MAX_SPEED : fan);
        p[5] = (byte) inTemp;
        p[6] = (byte) (on && heater && intake != Intake.CLOSED ? temp : inTemp);
        put(p, 17, intLe(filterSeconds), 4);
        put(p, 25, intLe(errorMask(6)), 4);
        p[29] = MAX_SPEED;
        return p;
    }

    private synchronized byte[] turbo() {
        int left = turboLeft();
        return new byte[]{(byte) (left > 0 ? 1 : 0), (byte) left, (byte) (left >> 8), (byte) (errors.contains("WTM") ? 1 : 0)};
    }

    private synchronized byte[] timer(int id) {
        Timer t = timers.get(id);
        if (t == null) return new byte[]{(byte) id, 0, 0, 0, 0, 0, 0, 0};
        return new byte[]{(byte) id, (byte) t.days, (byte) t.hour, (byte) t.minute,
                (byte) (bit(t.power, 0) | bit(t.sound, 1) | bit(t.light, 2) | bit(!t.heater, 3) | bit(t.enabled, 4)),
                (byte) t.temp, (byte) t.fan, (byte) (t.intake == Intake.CLOSED ? 1 : 0)};
    }
}

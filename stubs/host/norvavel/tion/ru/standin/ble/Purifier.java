/*
 * The set command 0x3230 unpacks power, sound, a two-bit light level, lock, auto mode, the timer
 * flag, fan and timer. The report puts PM2.5 little-endian at bytes 5–6 and VOC at bytes 7–8,
 * which is zero unless model is 400.
 */
package norvavel.tion.ru.standin.ble;

import norvavel.tion.ru.data.ble.constants.TionSmartyUuids;

/**
 * Stands in for an IQ200 or IQ400 purifier (OUTSIDE.md §2.6–2.7, IQ): state 0x3232/0x3230 → 0x3231
 * (21 bytes) and device info 0x3332 → 0x3331; only the IQ400 measures VOC.
 */
public class Purifier extends StandInDevice {

    private final int model;
    private int lightLevel = 2, timer, pm = 12, voc = 50;
    private boolean locked, autoMode, timerOn;

    /** model: 200 or 400. */
    public Purifier(int model, String mac) {
        this("Tion IQ" + model, model, mac);
    }

    public Purifier(String name, int model, String mac) {
        super(name, mac, new TionSmartyUuids(), true);
        this.model = model;
        firmware = 0x0102;
        fan = 2;
        intake = null;
        filterSeconds = 30L * 86400;
    }

    public synchronized int lightLevel() { return lightLevel; }
    public synchronized boolean locked() { return locked; }
    public synchronized boolean autoMode() { return autoMode; }
    public synchronized boolean timerOn() { return timerOn; }
    public synchronized int timer() { return timer; }

    @Override
    public synchronized boolean light() { return lightLevel > 0; }

    /** The air it measures: PM2.5 and (IQ400) VOC. */
    public void setAir(int pm, int voc) {
        synchronized (this) {
            this.pm = pm;
            this.voc = voc;
        }
        changed();
    }

    @Override
    protected void command(int code, byte[] d) {
        switch (code) {
            case 0x3232:
                reply(0x3231, state());
                break;
            case 0x3230:
                if (d.length >= 4) synchronized (this) {
                    on = (d[0] & 1) != 0;
                    sound = (d[0] & 2) != 0;
                    lightLevel = (d[0] >> 2) & 3;
                    locked = (d[0] & 0x10) != 0;
                    autoMode = (d[1] & 0x10) != 0;
                    timerOn = (d[1] & 0x20) != 0;
                    fan = d[2];
                    timer = d[3];
                }
                reply(0x3231, state());
                break;
            case 0x3332:
                reply(0x3331, new byte[]{0, (byte) firmware, (byte) (firmware >> 8)});
                break;
            default:
                break;
        }
    }

    @Override
    protected void reportState() {
        broadcast(() -> reply(0x3231, state()));
    }

    private synchronized byte[] state() {
        byte[] p = new byte[21];
        p[0] = (byte) (bit(on, 0) | bit(sound, 1) | lightLevel << 2 | bit(locked, 4));
        p[1] = (byte) (bit(autoMode, 2) | bit(timerOn, 3));
        p[3] = (byte) fan;
        p[4] = (byte) timer;
        p[5] = (byte) pm;
        p[6] = (byte) (pm >> 8);
        int measured = model == 400 ? voc : 0;
        p[7] = (byte) measured;
        p[8] = (byte) (measured >> 8);
        put(p, 17, intLe(filterSeconds), 4);
        return p;
    }
}

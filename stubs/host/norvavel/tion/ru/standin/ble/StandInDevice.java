package norvavel.tion.ru.standin.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import norvavel.tion.ru.data.ble.constants.DeviceUuids;

/**
 * Stands in for one of the vendor's BLE breezers or purifiers (OUTSIDE.md §2), which these
 * machines don't have. It advertises a BluetoothDevice under its family's name through Robolectric's
 * Bluetooth shadows, lays out its GATT service when the app connects (§2.11), reassembles the
 * app's writes into commands (§2.5), and lets its family's class apply them to the state it keeps
 * and answer with that state, packet by packet, as notifications sent from the device's own thread.
 */
public abstract class StandInDevice {

    public enum Intake {CLOSED, MIXED, OPEN}

    /** A timer as the device stores it (3S: 4 of them; 4S: by id). */
    public static final class Timer {
        public boolean enabled, power, sound, light, heater;
        public int days, hour, minute, temp, fan;
        public Intake intake;
    }

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String mac;
    public final BluetoothDevice device;
    private final UUID serviceUuid, writeUuid, notifyUuid;
    private final boolean smarty;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stand-in device");
        t.setDaemon(true);
        return t;
    });
    private final List<BluetoothGatt> gatts = new CopyOnWriteArrayList<>();
    private volatile boolean powered = true;
    private volatile boolean pairing = true;

    // The state every family keeps; guarded by this.
    protected boolean on = true, sound = true, light = true, heater;
    protected int fan = 2, temp = 20, inTemp = -5, firmware;
    protected Intake intake = Intake.OPEN;
    protected long filterSeconds = 120L * 86400;
    protected final Set<String> errors = new TreeSet<>();
    protected final Map<Integer, Timer> timers = new TreeMap<>();
    protected long clockOffset;

    // The command being answered (device thread only).
    private BluetoothGatt replyTo;
    private byte frameNo;
    private byte[] session = new byte[4], nonce = new byte[4];
    private ByteArrayOutputStream parts;

    // Firmware update (Lite, 4S).
    private ByteArrayOutputStream image;
    private int imageSize = -1;
    private byte[] receivedFirmware;

    protected StandInDevice(String name, String mac, DeviceUuids uuids, boolean smarty) {
        this.mac = mac;
        this.smarty = smarty;
        serviceUuid = UUID.fromString(uuids.getDeviceUuid());
        writeUuid = UUID.fromString(uuids.getWriteUuid());
        notifyUuid = UUID.fromString(uuids.getNotifyUuid());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::attach);
    }

    /** Handles one whole command: 3S gets the 20-byte frame, the others the code and its data. */
    protected abstract void command(int code, byte[] data);

    /** Sends the family's state report, unasked, to every connected app. */
    protected abstract void reportState();

    // ---- what a test sees and does to the device ----

    public synchronized boolean isOn() { return on; }
    public synchronized int fan() { return fan; }
    public synchronized boolean heaterOn() { return heater; }
    public synchronized int heaterTemp() { return temp; }
    public synchronized Intake intake() { return intake; }
    public synchronized boolean sound() { return sound; }
    public synchronized boolean light() { return light; }
    public synchronized int filterDays() { return (int) (filterSeconds / 86400); }
    public synchronized Set<String> errors() { return new TreeSet<>(errors); }
    public synchronized int firmware() { return firmware; }
    public synchronized Map<Integer, Timer> timers() { return new TreeMap<>(timers); }
    /** Seconds on the device's clock (3S: of the day; 4S: as the app set them). */
    public synchronized long clock() { return System.currentTimeMillis() / 1000 + clockOffset; }
    /** The firmware image the last complete update delivered, or null. */
    public synchronized byte[] receivedFirmware() { return receivedFirmware; }

    /** The device raises an error or warning (EC01…, WS01…; 4S also WTM) and reports it. */
    public void setError(String code) {
        synchronized (this) { errors.add(code); }
        changed();
    }

    public void clearErrors() {
        synchronized (this) { errors.clear(); }
        changed();
    }

    /** Reports the state, from the device's thread, after a change made on the device itself. */
    protected void changed() {
        thread.execute(this::reportState);
    }

    public synchronized void setFirmware(int version) { firmware = version; }

    /** A timer the device was given earlier (3S ids 0–3; 4S any id). */
    public synchronized void putTimer(int id, Timer timer) { timers.put(id, timer); }

    /** Whether the device advertises that it is ready to pair (scan record byte 17). */
    public void setPairing(boolean pairing) { this.pairing = pairing; }

    /** Mains off: every connection drops and the device stops advertising. */
    public void powerOff() {
        powered = false;
        thread.execute(() -> {
            for (BluetoothGatt g : gatts) if (shadowOf(g).isConnected()) shadowOf(g).notifyDisconnection(mac);
        });
    }

    /** Mains on: advertises again, and connections the app left open (autoConnect) come up. */
    public void powerOn() {
        powered = true;
        for (BluetoothGatt g : gatts) connectLater(g);
    }

    /**
     * Answers the app's LE scan (§2.2) for the devices that are powered: waits in real time for the
     * app's scan round to start (running what the app posts meanwhile), reports the devices to it,
     * then runs the main looper past the end of the round so the app gets its list.
     */
    public static void answerScan(StandInDevice... devices) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothAdapter.LeScanCallback> callbacks = new HashSet<>();
        for (long end = System.currentTimeMillis() + 15000; callbacks.isEmpty(); pause(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app started no scan");
            // runs what the app posted on its way to the scan, without moving the clock past the round's end
            shadowOf(Looper.getMainLooper()).idle();
            try {
                callbacks.addAll(shadowOf(adapter).getLeScanCallbacks());
            } catch (RuntimeException changing) {
                // the app's scan thread is changing the set; look again
            }
        }
        for (BluetoothAdapter.LeScanCallback callback : callbacks)
            for (StandInDevice d : devices)
                if (d.powered) callback.onLeScan(d.device, -40 - 10 * Arrays.asList(devices).indexOf(d), d.advertisement());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private byte[] advertisement() {
        byte[] record = new byte[31];
        byte[] head = {0x02, 0x01, 0x06, 0x1B, (byte) 0xFF};
        System.arraycopy(head, 0, record, 0, head.length);
        String[] octets = mac.split(":");
        for (int i = 0; i < 6; i++) record[11 + i] = (byte) Integer.parseInt(octets[i], 16);
        record[17] = (byte) (pairing ? 1 : 0);
        return record;
    }

    // ---- GATT plumbing ----

    private void attach(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(writeUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                if (value != null) {
                    byte[] packet = value.clone();
                    thread.execute(() -> received(gatt, packet));
                }
                return super.setValue(value);
            }
        };
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(notifyUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        gatts.add(gatt);
        connectLater(gatt);
    }

    /** Connects once connectGatt has returned to the app, as a radio link would. */
    private void connectLater(BluetoothGatt gatt) {
        thread.execute(() -> {
            pause(20);
            if (powered && !shadowOf(gatt).isClosed() && !shadowOf(gatt).isConnected())
                shadowOf(gatt).notifyConnection(mac);
        });
    }

    private void received(BluetoothGatt gatt, byte[] packet) {
        if (!powered || shadowOf(gatt).isClosed()) return;
        replyTo = gatt;
        if (!smarty) {
            if (packet.length == 20 && packet[0] == 0x3D) command(packet[1] & 0xFF, packet);
            return;
        }
        byte[] body = Arrays.copyOfRange(packet, 1, packet.length);
        switch (packet[0] & 0xFF) {
            case 0x80:
                parts = null;
                frame(body);
                break;
            case 0x00:
                parts = new ByteArrayOutputStream();
                parts.write(body, 0, body.length);
                break;
            case 0xC0:
                if (parts == null) break;
                parts.write(body, 0, body.length);
                frame(parts.toByteArray());
                parts = null;
                break;
            default:
                if (parts != null) parts.write(body, 0, body.length);
        }
    }

    /** A whole Smarty frame: length, magic, frame number, code, session, [nonce], data, checksum. */
    private void frame(byte[] f) {
        if (f.length < 12 || le(f, 0, 2) != f.length || f[2] != 0x3A) return;
        int code = le(f, 4, 2);
        boolean hasNonce = code != 0x4009 && code != 0x3332 && code != 0x400E && code != 0x4005 && code != 0x4006;
        int start = hasNonce ? 14 : 10;
        if (f.length < start + 2) return;
        frameNo = f[3];
        session = Arrays.copyOfRange(f, 6, 10);
        nonce = hasNonce ? Arrays.copyOfRange(f, 10, 14) : new byte[4];
        command(code, Arrays.copyOfRange(f, start, f.length - 2));
    }

    /** Sends a 3S frame: 0x3D, code, payload at frame index 2…18, 0x5A. */
    protected void reply3S(int code, byte[] payload) {
        byte[] f = new byte[20];
        f[0] = 0x3D;
        f[1] = (byte) code;
        System.arraycopy(payload, 0, f, 2, Math.min(payload.length, 17));
        f[19] = 0x5A;
        notifyApp(f);
    }

    /** Sends a Smarty response to the command being answered, split into notifications (§2.5). */
    protected void reply(int code, byte[] payload) {
        byte[] frame = new byte[14 + payload.length + 2];
        frame[0] = (byte) frame.length;
        frame[1] = (byte) (frame.length >> 8);
        frame[2] = 0x3A;
        frame[3] = frameNo;
        frame[4] = (byte) code;
        frame[5] = (byte) (code >> 8);
        put(frame, 6, session, 4);
        put(frame, 10, nonce, 4);
        put(frame, 14, payload, payload.length);
        frame[frame.length - 2] = (byte) 0xBB;
        frame[frame.length - 1] = (byte) 0xAA;
        if (frame.length <= 19) {
            notifyApp(prefixed(0x80, frame, 0, frame.length));
            return;
        }
        for (int from = 0; from < frame.length; from += 19) {
            int to = Math.min(from + 19, frame.length);
            notifyApp(prefixed(from == 0 ? 0x00 : to == frame.length ? 0xC0 : 0x40, frame, from, to));
        }
    }

    /** Sends the state report to every connected app, as a device whose state changed on its own. */
    protected void broadcast(Runnable report) {
        for (BluetoothGatt g : gatts) {
            if (!shadowOf(g).isConnected() || shadowOf(g).isClosed()) continue;
            replyTo = g;
            report.run();
        }
    }

    private void notifyApp(byte[] packet) {
        BluetoothGatt gatt = replyTo;
        if (gatt == null || !powered || !shadowOf(gatt).isConnected() || shadowOf(gatt).isClosed()) return;
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) return;
        BluetoothGattCharacteristic notify = service.getCharacteristic(notifyUuid);
        if (!Arrays.equals(notify.getDescriptor(CCCD).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
            return;
        notify.setValue(packet);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
    }

    // ---- firmware update, Lite and 4S (§2.9) ----

    /** Takes the update commands; liteFinish: the finish carries the plain size big-endian. */
    protected boolean update(int code, byte[] data, boolean liteFinish) {
        switch (code) {
            case 0x400E:
                image = null;
                reply(0x4004, new byte[0]);
                return true;
            case 0x4005:
                imageSize = le(data, 0, 4) - 130;
                image = new ByteArrayOutputStream();
                reply(0x400C, new byte[0]);
                return true;
            case 0x4006:
                if (image == null || data.length < 4 || le(data, 0, 4) != image.size()) {
                    reply(0x4008, new byte[0]);
                } else {
                    image.write(data, 4, data.length - 4);
                    reply(0x400B, Arrays.copyOf(intLe(image.size()), 4));
                }
                return true;
            case 0x4007:
                int size = liteFinish ? (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF
                        : le(data, 0, 4) - 130;
                if (image == null || size != imageSize || image.size() < size) {
                    reply(0x4008, new byte[0]);
                } else {
                    synchronized (this) { receivedFirmware = Arrays.copyOf(image.toByteArray(), size); }
                    image = null;
                    reply(0x400D, new byte[0]);
                }
                return true;
            default:
                return false;
        }
    }

    // ---- bytes ----

    protected static int le(byte[] b, int from, int count) {
        int v = 0;
        for (int i = count - 1; i >= 0; i--) v = v << 8 | b[from + i] & 0xFF;
        return v;
    }

    protected static byte[] intLe(long v) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) b[i] = (byte) (v >> 8 * i);
        return b;
    }

    protected static void put(byte[] to, int at, byte[] from, int count) {
        System.arraycopy(from, 0, to, at, count);
    }

    protected static int bit(boolean value, int bit) {
        return value ? 1 << bit : 0;
    }

    private static byte[] prefixed(int position, byte[] frame, int from, int to) {
        byte[] p = new byte[to - from + 1];
        p[0] = (byte) position;
        System.arraycopy(frame, from, p, 1, to - from);
        return p;
    }

    protected static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The error codes of one kind in the family's mask layout: EC nn at bit nn−1, WS nn at bit 23+nn. */
    protected int errorMask(int warnings) {
        int mask = 0;
        for (String code : errors) {
            int n = code.length() == 4 ? Integer.parseInt(code.substring(2)) : 0;
            if (code.startsWith("EC") && n >= 1 && n <= 11) mask |= 1 << (n - 1);
            if (code.startsWith("WS") && n >= 1 && n <= warnings) mask |= 1 << (23 + n);
        }
        return mask;
    }
}

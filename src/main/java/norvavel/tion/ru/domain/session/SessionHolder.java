/*
 * Keeps in-memory flags keyed by device MAC address: whether a breezer's clock has been synced and
 * whether the filter reminder was set or skipped. A missing key reads as false. Nothing is
 * persisted, so flags last only as long as this instance.
 */
package norvavel.tion.ru.domain.session;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import java.util.HashMap;

import javax.inject.Inject;

public final class SessionHolder {

    private HashMap<String, Boolean> filterReminders = new HashMap<>();
    private final HashMap<String, Boolean> breezerTimeSyncs = new HashMap<>();

    @Inject
    public SessionHolder() {
    }

    /**
     * An absent key gives null, and unboxing it throws NullPointerException, which is caught and
     * reported as false; a null device ends the same way.
     */
    public boolean breezerTimeIsSync(CompositeBluetoothDevice device) {
        try {
            return breezerTimeSyncs.get(device.getMacAddress());
        } catch (NullPointerException e) {
            return false;
        }
    }

    public void breezerTimeSync(CompositeBluetoothDevice device) {
        breezerTimeSyncs.put(device.getMacAddress(), true);
    }

    public boolean filterReminderIsSet(CompositeBluetoothDevice device) {
        try {
            return filterReminders.get(device.getMacAddress());
        } catch (NullPointerException e) {
            return false;
        }
    }

    public void filterReminderSet(CompositeBluetoothDevice device) {
        filterReminders.put(device.getMacAddress(), true);
    }

    public void filterReminderSkip(CompositeBluetoothDevice device) {
        filterReminders.put(device.getMacAddress(), false);
    }

    /**
     * Replaces the whole map, so every device's reminder then reads as false; time sync flags stay
     * untouched.
     */
    public void filterReminderSkip() {
        filterReminders = new HashMap<>();
    }
}

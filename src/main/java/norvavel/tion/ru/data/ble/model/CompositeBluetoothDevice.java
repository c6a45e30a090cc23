/*
 * Pairs a breezer's Bluetooth handle with its model type, parsed device state, timer status,
 * display name, address, signal strength, avatar path and a command-sent flag, all read and
 * replaced through plain getters and setters. Parceling carries only the handle, the type and the
 * address, written and read in that order, so every other field comes back at its initial value.
 * Instances built without a handle depend on the address field instead, which is what the mapper
 * falls back to when storing them.
 */
package norvavel.tion.ru.data.ble.model;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.model.timer.TimerStatus;

public class CompositeBluetoothDevice implements Parcelable {
    //region Bluetooth
    private BluetoothDevice bluetoothDevice;
    //endregion

    private DeviceType breezerType = DeviceType.BR_LITE;
    private Device device;
    private TimerStatus timerStatus;

    private @NonNull
    String name = "";
    private @NonNull String macAddress = "";

    private int rssi;

    private @NonNull String avatarFilePath = "";

    private boolean commandSent;

    public CompositeBluetoothDevice(BluetoothDevice bluetoothDevice, DeviceType breezerType) {
        this.bluetoothDevice = bluetoothDevice;
        this.breezerType = breezerType;
    }

    /**
     * Leaves the handle null, so MapperCompositeBluetoothDevice.map takes the stored address from
     * macAddress rather than from a Bluetooth handle.
     */
    public CompositeBluetoothDevice(DeviceType breezerType) {
        bluetoothDevice = null;
        this.breezerType = breezerType;
    }

    /**
     * Reads handle, type and address in exactly the order writeToParcel writes them; changing one
     * side without the other reads the fields misaligned. Name, rssi, avatar path, device, timer
     * status and commandSent keep their initial values.
     */
    protected CompositeBluetoothDevice(Parcel in) {
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        breezerType = (DeviceType) in.readSerializable();
        macAddress = in.readString();
    }

    public CompositeBluetoothDevice() {

    }

    /**
     * Parcelable requires this static field to rebuild instances, and it does so through the
     * Parcel constructor above.
     */
    public static final Creator<CompositeBluetoothDevice> CREATOR = new Creator<CompositeBluetoothDevice>() {
        @Override
        public CompositeBluetoothDevice createFromParcel(Parcel in) {
            return new CompositeBluetoothDevice(in);
        }

        @Override
        public CompositeBluetoothDevice[] newArray(int size) {
            return new CompositeBluetoothDevice[size];
        }
    };

    @NonNull
    public String getAvatarFilePath() {
        return avatarFilePath;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceType getDeviceType() {
        return breezerType;
    }

    public @NonNull
    String getMacAddress() {
        return macAddress;
    }

    public @NonNull
    String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public TimerStatus getTimerStatus() {
        return timerStatus;
    }

    public boolean isCommandSent() {
        return commandSent;
    }

    public void setAvatarFilePath(@NonNull String avatarFilePath) {
        this.avatarFilePath = avatarFilePath;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setBreezerType(DeviceType breezerType) {
        this.breezerType = breezerType;
    }

    public void setCommandSent(boolean commandSent) {
        this.commandSent = commandSent;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setMacAddress(@NonNull String macAddress) {
        this.macAddress = macAddress;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setTimerStatus(TimerStatus timerStatus) {
        this.timerStatus = timerStatus;
    }


    @Override
    public String toString() {
        // Leaves out timerStatus and commandSent, and labels the device field as breezerDevice.
        return "CompositeBluetoothDevice{" +
                "\n" +
                "\nbluetoothDevice=" + bluetoothDevice +
                ", \nbreezerType=" + breezerType +
                ", \nbreezerDevice=" + device +
                ", \nname='" + name + '\'' +
                ", \nmacAddress='" + macAddress + '\'' +
                ", \nrssi='" + rssi + '\'' +
                ", \navatarFilePath='" + avatarFilePath + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because the written fields include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (handle, type, address) must stay in step with the Parcel constructor.
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeSerializable(breezerType);
        dest.writeString(macAddress);
    }
}

/*
 * Holds a device's firmware version both as an int and as a hex string; the setters are
 * independent, so nothing keeps the two values in step.
 */
package norvavel.tion.ru.data.ble.model;

public class DeviceInfo {
    private int versionFirmware;

    private String versionFirmwareHex;

    public int getVersionFirmware() {
        return versionFirmware;
    }

    public String getVersionFirmwareHex() {
        return versionFirmwareHex;
    }

    public void setVersionFirmware(int versionFirmware) {
        this.versionFirmware = versionFirmware;
    }

    public void setVersionFirmwareHex(String versionFirmwareHex) {
        this.versionFirmwareHex = versionFirmwareHex;
    }
}

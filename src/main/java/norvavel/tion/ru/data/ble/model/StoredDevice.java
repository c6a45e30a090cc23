/*
 * Serializable record of a saved device holding a name, address, breezer type and avatar file
 * path. Each field is set on its own through a setter, and none is checked, so any of them may
 * still be null when read, including breezerType, which starts null explicitly.
 */
package norvavel.tion.ru.data.ble.model;

import norvavel.tion.ru.data.constants.device.DeviceType;

import java.io.Serializable;

public final class StoredDevice implements Serializable {
    private String name;
    private String address;
    private DeviceType breezerType = null;
    private String avatarFilePath;

    public StoredDevice() {

    }

    public String getAddress() {
        return address;
    }

    public String getAvatarFilePath() {
        return avatarFilePath;
    }

    public DeviceType getBreezerType() {
        return breezerType;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatarFilePath(String avatarFilePath) {
        this.avatarFilePath = avatarFilePath;
    }

    public void setBreezerType(DeviceType breezerType) {
        this.breezerType = breezerType;
    }

    public void setName(String name) {
        this.name = name;
    }
}

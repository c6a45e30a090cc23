/*
 * Room entity for the devices table, one row per device keyed by its non-null address. The class
 * declares no constructor, so Room builds rows through the default constructor, fills each column
 * through the setters and reads it back through the getters.
 */
package norvavel.tion.ru.data.source.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "devices",
        primaryKeys = "address")
public class DeviceEntity {

    @ColumnInfo(name = "address")
    @NonNull
    private String address;
    /**
     * Name, breezer type and avatar path stay null until set; only the address carries a non-null
     * constraint.
     */
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "breezer_type")
    private String breezerType;

    @ColumnInfo(name = "avatar_file_path")
    private String avatarFilePath;
    @ColumnInfo(name = "is_night_mode_on")
    private boolean nightModeOn;

    @NonNull
    public String getAddress() {
        return address;
    }

    public String getAvatarFilePath() {
        return avatarFilePath;
    }

    public String getBreezerType() {
        return breezerType;
    }

    public String getName() {
        return name;
    }

    public boolean isNightModeOn() {
        return nightModeOn;
    }

    public void setAddress(@NonNull String address) {
        this.address = address;
    }

    public void setAvatarFilePath(String avatarFilePath) {
        this.avatarFilePath = avatarFilePath;
    }

    public void setBreezerType(String breezerType) {
        this.breezerType = breezerType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNightModeOn(boolean nightModeOn) {
        this.nightModeOn = nightModeOn;
    }
}

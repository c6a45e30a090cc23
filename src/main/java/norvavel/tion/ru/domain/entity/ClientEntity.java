/*
 * The user's profile. Gson reads it from JSON, and Room stores it as a row in the "client" table
 * keyed by id. equals and hashCode use every field, so two profiles match only when all stored
 * values match.
 */
package norvavel.tion.ru.domain.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Room uses id as the single primary key, so saving a client with an existing id can replace that
 * row, depending on the insert strategy.
 */
@Entity(tableName = "client", primaryKeys = "id")
public class ClientEntity implements Serializable {

    @SerializedName("id")
    @ColumnInfo(name = "id")
    @NonNull
    private String id;

    @SerializedName("firstName")
    @ColumnInfo(name = "firstName")
    private String firstName;

    @SerializedName("lastName")
    @ColumnInfo(name = "lastName")
    private String lastName;

    /**
     * The JSON key is "nickname", but the database column is named "nickame". Changing either name
     * changes where the value is read from.
     */
    @SerializedName("nickname")
    @ColumnInfo(name = "nickame")
    private String nickname;

    @SerializedName("avatar")
    @ColumnInfo(name = "avatar")
    private String avatarUrl;

    @SerializedName("email")
    @ColumnInfo(name = "email")
    private String email;

    @SerializedName("bonuses")
    @ColumnInfo(name = "bonuses")
    private int bonuses;

    @SerializedName("newStocksCount")
    @ColumnInfo(name = "newStocksCount")
    private int newStocksCount;

    /**
     * Stored as an int, not a boolean, both in JSON and in the column.
     */
    @SerializedName("additionalInfoRequired")
    @ColumnInfo(name = "additionalInfoRequired")
    private int additionalInfoRequired;

    /**
     * Compares the fields in the same set that hashCode hashes, which keeps the two consistent.
     * Objects.equals allows null strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClientEntity that = (ClientEntity) o;
        return bonuses == that.bonuses &&
                newStocksCount == that.newStocksCount &&
                additionalInfoRequired == that.additionalInfoRequired &&
                Objects.equals(id, that.id) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(nickname, that.nickname) &&
                Objects.equals(avatarUrl, that.avatarUrl) &&
                Objects.equals(email, that.email);
    }

    public int getAdditionalInfoRequired() {
        return additionalInfoRequired;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getBonuses() {
        return bonuses;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public int getNewStocksCount() {
        return newStocksCount;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public int hashCode() {
        // Covers the same nine fields as equals, so equal entities have equal hashes.
        return Objects.hash(id, firstName, lastName, nickname, avatarUrl, email, bonuses, newStocksCount, additionalInfoRequired);
    }

    public void setAdditionalInfoRequired(int additionalInfoRequired) {
        this.additionalInfoRequired = additionalInfoRequired;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBonuses(int bonuses) {
        this.bonuses = bonuses;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNewStocksCount(int newStocksCount) {
        this.newStocksCount = newStocksCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // The nickname label reads "nickame", matching the column name.
        return "ClientEntity{" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", nickame='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", email='" + email + '\'' +
                ", bonuses=" + bonuses +
                ", newStocksCount=" + newStocksCount +
                ", additionalInfoRequired=" + additionalInfoRequired +
                '}';
    }
}

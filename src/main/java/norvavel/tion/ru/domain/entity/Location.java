/*
 * A city and region pair that Gson maps from JSON. Both values are kept as plain strings.
 */
package norvavel.tion.ru.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {

    @SerializedName("city")
    private String city;

    @SerializedName("region")
    private String region;

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}

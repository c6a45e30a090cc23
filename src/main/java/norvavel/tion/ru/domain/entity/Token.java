/*
 * Holds one token string that Gson reads from the JSON key "token".
 */
package norvavel.tion.ru.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token implements Serializable {
    @SerializedName(value = "token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

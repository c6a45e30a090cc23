/*
 * Login credentials sent as JSON with the keys "email" and "password". It is also Serializable.
 */
package norvavel.tion.ru.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthorizationItem implements Serializable {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    /**
     * The login argument is stored as the email, so the JSON always carries it under the key
     * "email".
     */
    public AuthorizationItem(String login, String password){
        this.email = login;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

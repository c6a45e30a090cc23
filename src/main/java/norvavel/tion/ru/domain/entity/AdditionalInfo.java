/*
 * A serializable holder for the optional profile details of a user: first name, gender, age stage
 * and city. Gson maps it to and from JSON through the SerializedName keys.
 */
package norvavel.tion.ru.domain.entity;

import norvavel.tion.ru.presentation.model.clientInfo.AgeStage;
import norvavel.tion.ru.presentation.model.clientInfo.Gender;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdditionalInfo implements Serializable {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("gender")
    private Gender gender;

    /**
     * The JSON key is "age", but the value is an AgeStage rather than a number.
     */
    @SerializedName("age")
    private AgeStage age;

    @SerializedName("city")
    private String city;

    public AgeStage getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getFirstName() {
        return firstName;
    }

    public Gender getGender() {
        return gender;
    }

    public void setAge(AgeStage age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}

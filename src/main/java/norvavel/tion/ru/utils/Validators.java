/*
 * Static input checks: email format uses the platform EMAIL_ADDRESS pattern, and validateTextEmpty
 * returns true for null or zero-length text.
 */
package norvavel.tion.ru.utils;

import android.util.Patterns;

@SuppressWarnings("unused")
public class Validators {

    public static final int DELAY_FOR_VALIDATION_ERROR = 2500;

    public static boolean validateEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean validateTextEmpty(String text) {
        return text == null || text.length() <= 0;
    }

}

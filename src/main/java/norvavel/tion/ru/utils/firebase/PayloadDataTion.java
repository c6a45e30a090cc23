/*
 * Keys read from the data map of incoming push messages.
 */
package norvavel.tion.ru.utils.firebase;

public final class PayloadDataTion {
    public final static String TAG_CLICK_URL = "click_url";
}

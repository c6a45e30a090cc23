package norvavel.tion.ru.utils.formatter;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for the API's stockWatchedDate query and for the stored stock-watched date.
 */
public final class DateFormatter {

    /**
     * Date and time in the device's time zone, e.g. "2023-12-13 18:05:00". Locale.US keeps the
     * digits ASCII whatever the app language.
     */
    private static final String API_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateFormatter() {
    }

    /**
     * A new SimpleDateFormat per call, because the class is not thread-safe and callers run on
     * several threads.
     */
    @NonNull
    public static String format(@NonNull Date date) {
        return new SimpleDateFormat(API_DATE_PATTERN, Locale.US).format(date);
    }
}

package norvavel.tion.ru.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public final class PxDpConverter {

    private PxDpConverter() {
    }

    /**
     * Converts a value in dp to pixels with the context's display density; the result is not
     * rounded.
     */
    public static float convertDpToPx(@NonNull Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

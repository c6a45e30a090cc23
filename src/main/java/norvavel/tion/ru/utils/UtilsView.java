/*
 * Snackbar helpers that all share one styling step, plus a routine that rewrites link spans in a
 * TextView. Each show method builds a Snackbar, optionally attaches a callback, and passes it to
 * showStyledSnackbar, which colors it from app resources and shows it.
 */
package norvavel.tion.ru.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.R;

import com.google.android.material.snackbar.Snackbar;

@SuppressWarnings("unused")
public class UtilsView {

    /**
     * Sets the background to colorPrimaryDark and the message text to colorAccent. The message is
     * allowed up to six lines before it is cut off.
     */
    private static void showStyledSnackbar(Snackbar snackbar) {
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(snackbar.getContext(), R.color.colorPrimaryDark));
        TextView tv = sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.colorAccent));
        tv.setMaxLines(6);
        snackbar.show();
    }

    public static void showErrorSnack(View view, @NonNull String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        showStyledSnackbar(snackbar);
    }

    /**
     * Uses Snackbar.LENGTH_LONG by delegating to the overload that takes an explicit duration.
     */
    public static void showErrorSnackWithCallback(View view, @NonNull String message, @NonNull Snackbar.Callback callback) {
        showErrorSnackWithCallback(view, message, Snackbar.LENGTH_LONG, callback);
    }

    /**
     * Copies the text into a SpannableString. Each URLSpan is replaced by a URLSpanNoUnderline
     * with the same URL over the same start and end range, set with flags 0.
     */
    public static void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        // The spans were changed on a copy, so the copy must be set back on the view.
        textView.setText(s);
    }

    public static void showErrorSnackWithCallback(View view, @NonNull String message, int duration, @NonNull Snackbar.Callback callback) {
        Snackbar snackbar = Snackbar.make(view, message, duration).addCallback(callback);
        showStyledSnackbar(snackbar);
    }
}

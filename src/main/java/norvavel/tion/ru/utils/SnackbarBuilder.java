/*
 * Shows snackbars in two styles. Error snackbars get the dark primary background, accent text and
 * up to six lines via styleAndShow, while the fixed snackbar stays until its OK action dismisses
 * it.
 */
package norvavel.tion.ru.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.R;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarBuilder
{
	/**
	 * Looks up the library's own snackbar text view by id, and shows the snackbar only after
	 * styling it.
	 */
	private static void styleAndShow (@NonNull Snackbar snackbar)
	{
		int snackbarTextId = R.id.snackbar_text;

		View snackbarView = snackbar.getView();

		snackbarView.setBackgroundColor(ContextCompat.getColor(snackbar.getContext(), R.color.colorPrimaryDark));

		TextView textView = snackbarView.findViewById(snackbarTextId);

		textView.setTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.colorAccent));
		textView.setMaxLines(6);

		snackbar.show();
	}

	public static void showErrorSnack (View view, @NonNull String message)
	{
		Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);

		styleAndShow(snackbar);
	}

	/**
	 * Uses the short duration.
	 */
	public static void showErrorSnackWithCallback (View view, @NonNull String message, @NonNull Snackbar.Callback callback)
	{
		showErrorSnackWithCallback(view, message, Snackbar.LENGTH_SHORT, callback);
	}

	/**
	 * Returns the shown snackbar so callers can dismiss it themselves; its text is limited to
	 * three lines and keeps the default colors.
	 */
	public static Snackbar showFixedSnackbar (View view, @NonNull String message)
	{
		Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);

		int textId = R.id.snackbar_text;
		((TextView) snackbar.getView().findViewById(textId)).setMaxLines(3);

		snackbar.setAction(android.R.string.ok, v -> snackbar.dismiss());

		snackbar.show();

		return snackbar;
	}

	public static void showErrorSnackWithCallback (View view, @NonNull String message, int duration, @NonNull Snackbar.Callback callback)
	{
		Snackbar snackbar = Snackbar.make(view, message, duration).addCallback(callback);

		styleAndShow(snackbar);
	}
}

/*
 * Resolves color and string resources against the application instance from TionApp.getInstance,
 * letting callers without a context look them up.
 */
package norvavel.tion.ru.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.presentation.app.TionApp;

public final class ResourcesHelper
{
	public static int getColor (@ColorRes int color)
	{
		return ContextCompat.getColor(TionApp.getInstance(), color);
	}

	public static String getString (@StringRes int string)
	{
		return TionApp.getInstance().getString(string);
	}
}

/*
 * Sizes a dialog window so it spans the activity's display width minus a fixed margin, with its
 * height wrapping the content.
 */
package norvavel.tion.ru.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public final class DialogUtils
{
	private static int getDisplayWidth (Activity context)
	{
		Display display = context.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		return size.x;
	}

	/**
	 * Returns early on a null dialog or activity. For example, a 1080 px display with padding that
	 * converts to 96 px gives a window 984 px wide.
	 */
	public static void removeDefaultPadding (Dialog dialog, Activity context, int paddingDp)
	{
		if ((dialog == null) || (context == null))
		{
			return;
		}

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		int paddingPx = Utils.dpToPx(paddingDp);

		params.width = getDisplayWidth(context) - paddingPx;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);
	}
}

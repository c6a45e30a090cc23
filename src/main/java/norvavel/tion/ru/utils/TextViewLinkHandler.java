/*
 * Sends taps on URL spans in a TextView to the subclass's onLinkClicked instead of the default
 * link opening.
 */
package norvavel.tion.ru.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TextViewLinkHandler extends LinkMovementMethod
{
	public abstract void onLinkClicked (String url);

	@Override
	public boolean onTouchEvent (TextView widget, Spannable buffer, MotionEvent event)
	{
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP)
		{
			int x = (int) event.getX();
			int y = (int) event.getY();

			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);

			if (links.length != 0)
			{
				onLinkClicked(links[ 0 ].getURL());
			}

			return true;
		}
		return super.onTouchEvent(widget, buffer, event);
	}
}

/*
 * A URL span drawn with the inherited styling, except that the underline is turned off.
 */
package norvavel.tion.ru.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan
{
	public URLSpanNoUnderline (String url)
	{
		super(url);
	}

	@Override
	public void updateDrawState (TextPaint ds)
	{
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}

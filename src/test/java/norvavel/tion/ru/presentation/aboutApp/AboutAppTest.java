/*
 * Taps the About row on the support screen, follows the activity that tap starts, and checks the
 * exact version label it shows.
 */
package norvavel.tion.ru.presentation.aboutApp;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.support.SupportScreens;

import org.junit.Test;

/** J31: About shows the installed version. */
public class AboutAppTest extends SupportScreens {

    @Test
    public void aboutShowsInstalledVersion() {
        // click settles half a second after the tap, so the started activity is recorded before
        // follow reads it.
        click(openSupport(), R.id.about_app_lay);
        AboutAppActivity about = follow();
        assertEquals("Version 2.11.1(2023_12_13_18)",
                ((TextView) about.findViewById(R.id.text_version)).getText().toString());
    }
}

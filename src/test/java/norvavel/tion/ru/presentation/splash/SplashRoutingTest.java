/*
 * Tests where the splash screen sends a user who already accepted terms version 1 and watched the
 * tutorial. Such a user goes straight to the main screen. When the launch intent carries a
 * "click_url" extra, the main screen opens first and then a browser view of that URL. When remote
 * config raises "term_of_use_version" to 2, the terms dialog comes back in its update mode. Remote
 * config defaults are shared between tests, so @After restores them from the app's defaults XML.
 */
package norvavel.tion.ru.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Map;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J2: where the splash screen sends the user; J5: nothing in the app routes to What's New. */
public class SplashRoutingTest extends AppTest {

    @After
    public void restoreConfigDefaults() {
        // Without this reset, the version 2 set by a test would carry into later tests and bring
        // the terms dialog back.
        RemoteConfigService.getConfig().setDefaultsAsync(R.xml.firebase_remote_config_defaults);
        settle(200);
    }

    @Test
    public void returningUserGoesStraightToMain() {
        // whats_new_version is still 0, yet shouldShowWhatsNew() is false: no What's New screen.
        PreferencesTion.saveTermsOfUseVersion(app(), 1);
        PreferencesTion.saveTutorialWatchedFlag(app(), true);
        SplashActivity splash = launch();
        settle(7000);

        // A user whose terms are up to date must not be shown the terms dialog.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("TermsOfUseDialogFragment"));
        // The splash finishes itself once it has routed the user.
        assertTrue(splash.isFinishing());
        MainActivity main = follow();
        assertTrue(main.findViewById(R.id.bottom_navigation_view).isShown());
    }

    @Test
    public void pushUrlOpensInBrowserThenRoutingGoesOn() {
        PreferencesTion.saveTermsOfUseVersion(app(), 1);
        PreferencesTion.saveTutorialWatchedFlag(app(), true);
        // The real launcher intent is used, with "click_url" added as an extra.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())
                .putExtra("click_url", "https://vendor.example/news/");
        // setup runs the activity through create, start and resume with that intent.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        settle(7000);

        // The two getNextStartedActivity calls read intents in start order, so this checks that
        // the main screen is started before the URL view.
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Intent tab = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://vendor.example/news/", tab.getDataString());
    }

    @Test
    public void newerTermsVersionAsksAgainInUpdatedMode() {
        PreferencesTion.saveTermsOfUseVersion(app(), 1);
        PreferencesTion.saveTutorialWatchedFlag(app(), true);
        // The value is a Long, as remote config number defaults are. It is newer than the stored
        // version 1, so the terms must be asked for again.
        RemoteConfigService.getConfig().setDefaultsAsync(Map.of("term_of_use_version", 2L));
        SplashActivity splash = launch();
        settle(7000);

        Fragment terms = splash.getSupportFragmentManager().findFragmentByTag("TermsOfUseDialogFragment");
        View dialog = terms.requireView();
        // In update mode, the title must be the update-state title rather than the first-run one.
        assertEquals(splash.getString(R.string.terms_of_use_title_for_update_state), visibleText(dialog.findViewById(R.id.text_title)).trim());
        // The nationality view is hidden in update mode.
        assertEquals(View.GONE, dialog.findViewById(R.id.nationality_view).getVisibility());
        dialog.findViewById(R.id.check_box_terms).performClick();
        dialog.findViewById(R.id.btn_accept).performClick();
        settle(3000);
        // Accepting stores the remote version 2 in place of 1.
        assertEquals(2, PreferencesTion.takeTermsOfUseVersion(app()));
        assertTrue(follow() instanceof MainActivity);
    }
}

/*
 * Checks that the language stored in preferences chooses the strings the app shows, once through a
 * full start to the main screen and once per language by attaching a fresh TionApp to the test's
 * base context. Each case stores the language first, so start reads it as a new process would.
 */
package norvavel.tion.ru.presentation.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.Menu;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** J1: the app's start applies the stored language and reads the Remote Config defaults; J45: RU/EN/ZH. */
public class BootstrapTest extends AppTest {

    /** A language picked in the app, read again on start as a new process would. */
    private static void storeLanguage(String language) {
        PreferencesTion.saveCurrentLanguage(app(), language);
        PreferencesTion.saveLocaleIsChangedFlag(app(), true);
        // Clears the cached language, so the next start reads preferences instead of keeping the
        // previous case's value.
        LocaleUtils.currentLangOfApp = null;
    }

    @Test
    public void startShowsTheStoredLanguageAndTheConfigDefaults() {
        storeLanguage("Russian");
        Menu tabs = ((BottomNavigationViewEx) startToMain().findViewById(R.id.bottom_navigation_view)).getMenu();

        assertEquals("Мои устройства", tabs.getItem(0).getTitle().toString());
        // Index 4 is the fifth tab.
        assertEquals(R.id.navigation_support_tab, tabs.getItem(4).getItemId());
        // No fetch runs here, so 1 is expected to come from the defaults read at start.
        assertEquals(1, RemoteConfigService.getConfig().getLong("term_of_use_version"));
    }

    @Test
    public void storedLanguageChoosesTheAppsResources() {
        String[][] cases = {{"Russian", "Магазин"}, {"Chinese", "商店"}, {"English", "Shop"}};
        for (String[] c : cases) {
            storeLanguage(c[0]);
            Application started = new TionApp();
            // Application.attach binds the base context as a process start does, so the language
            // chosen at attach applies to this new instance's resources.
            ReflectionHelpers.callInstanceMethod(Application.class, started, "attach",
                    ClassParameter.from(Context.class, app().getBaseContext()));
            // c[0] is the failure message, so a mismatch names the language.
            assertEquals(c[0], c[1], started.getString(R.string.tab_shop));
        }
    }
}

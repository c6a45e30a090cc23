package norvavel.tion.ru.presentation.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.utils.LocaleUtils;

/** Base of the tests that start on the Support or Info tab: opening it, a mail app, the intents sent. */
public abstract class SupportScreens extends AppTest {

    /** A returning user opens the Support tab. */
    protected static MainActivity openSupport() {
        return openTab(startToMain(), R.id.navigation_support_tab);
    }

    /** Waits for the Add tab that the main screen opens first for a user without devices, then taps a tab. */
    protected static MainActivity openTab(MainActivity main, int tab) {
        Fragment add = main.getSupportFragmentManager().findFragmentByTag("SEARCH_DEVICES_TAB_TAG");
        for (int i = 0; i < 100 && add.isDetached(); i++) settle(100);
        click(main, tab);
        return main;
    }

    /** Pauses, stops and destroys an activity that finished, as the system does. */
    protected static void closeFinished(Activity activity) {
        assertTrue(activity.isFinishing());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnDestroy(activity);
    }

    /** A user who picked a language earlier in the app. */
    protected static void chooseLanguage(LocaleUtils.Language language) {
        LocaleUtils.setLocale(language.toString(), app());
        PreferencesTion.saveLocaleIsChangedFlag(app(), true);
    }

    /** Puts a mail app on the phone, the kind FeedbackEmailManager looks up. */
    protected static void installMailApp() throws Exception {
        ComponentName compose = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(compose);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(compose, filter);
    }

    protected static Intent nextIntent() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** The mail handed to the mail app, out of the chooser the app started. */
    protected static Intent sentMail() {
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.mail", mail.getPackage());
        return mail;
    }

    /** The address a Custom Tab or a browser was asked to open. */
    protected static String openedUrl() {
        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** A fragment shown anywhere in the activity, nested ones included. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName() + " is not shown", found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return (T) fragment;
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}

package norvavel.tion.ru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.security.Security;
import java.time.Duration;
import java.util.concurrent.ExecutorService;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.splash.SplashActivity;
import norvavel.tion.ru.standin.AndroidKeyStoreProvider;
import norvavel.tion.ru.utils.LocaleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import toothpick.Toothpick;

/**
 * Base of the job tests: drives the app from its launcher intent as a user would, and clears the
 * process-wide state (scopes, databases, WorkManager, Firebase, app language) that Robolectric keeps
 * between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static { Security.addProvider(new AndroidKeyStoreProvider()); }

    /**
     * Android names the app's process after its package and runs the manifest's providers
     * (WorkManager's initializer) at start; Robolectric does neither.
     */
    @Before
    public void startManifestProviders() {
        app().getApplicationInfo().processName = app().getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After
    public void resetProcessState() throws Exception {
        WorkManagerImpl work = WorkManagerImpl.getInstance();
        ((ExecutorService) work.getConfiguration().getExecutor()).shutdownNow();
        ((ExecutorService) work.getConfiguration().getTaskExecutor()).shutdownNow();
        close(work.getWorkDatabase());
        clearStatic(WorkManagerImpl.class, "sDefaultInstance");
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(AppInitializer.class, "sInstance");
        Toothpick.reset();
        LocaleUtils.currentLangOfApp = null;
        FirebaseApp.clearInstancesForTest();
        Field db = TionDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) close((TionDatabase) db.get(null));
        db.set(null, null);
    }

    /** Closing while an app thread still opens the database deadlocks in Room: let the open end. */
    private static void close(RoomDatabase database) {
        database.getOpenHelper().getWritableDatabase();
        database.close();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time, letting the app's background threads work. */
    protected static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app the way the home screen does: the manifest's launcher intent. */
    protected static SplashActivity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Starts the activity the app asked for last, as the system would, and returns it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A returning user: terms accepted at the current version and the tutorial watched. */
    protected static MainActivity startToMain() {
        PreferencesTion.saveTermsOfUseVersion(app(), 1);
        PreferencesTion.saveTutorialWatchedFlag(app(), true);
        launch();
        settle(7000);
        return follow();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(500);
    }

    /** The texts the user sees under a view, in layout order. */
    protected static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

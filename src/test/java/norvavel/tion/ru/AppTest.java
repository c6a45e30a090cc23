package norvavel.tion.ru;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.security.Security;
import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.ble.service.scan.BleScanService;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.splash.SplashActivity;
import norvavel.tion.ru.standin.AndroidKeyStoreProvider;
import norvavel.tion.ru.standin.ble.StandInDevice;
import norvavel.tion.ru.utils.LocaleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import toothpick.Scope;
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
        // the app's BLE threads outlive the test: stop its scan and connections so they leave later tests alone
        if (Toothpick.isScopeOpen("APP_SCOPE")) {
            Scope scope = Toothpick.openScope("APP_SCOPE");
            scope.getInstance(BleScanService.class).stopScan();
            scope.getInstance(BleConnectionServicesManager.class).clearListOfServices();
        }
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

    /**
     * Settles until the condition holds, for work on the app's real-time timers (BLE polling,
     * command timers), for at least ten seconds of real time at most.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) settle(5000);
    }

    /** Waits for the condition as waitFor does, and fails if it does not hold. */
    protected static void awaitTrue(BooleanSupplier condition) {
        waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the app the way the home screen does: the manifest's launcher intent. */
    protected static SplashActivity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Starts the activity the app asked for last, as the system would, and returns it. */
    protected static <T extends Activity> T follow() {
        return AppTest.<T>followController().get();
    }

    /** As follow(), returning the activity's controller, for tests that pause, stop and resume it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> followController() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A returning user: terms accepted at the current version and the tutorial watched. */
    protected static MainActivity startToMain() {
        return startToMainController().get();
    }

    /** As startToMain(), returning the main screen's controller. */
    protected static ActivityController<MainActivity> startToMainController() {
        PreferencesTion.saveTermsOfUseVersion(app(), 1);
        PreferencesTion.saveTutorialWatchedFlag(app(), true);
        launch();
        settle(7000);
        return followController();
    }

    /**
     * A returning user with the devices paired earlier: Bluetooth and location granted, GPS on, the
     * permissions FAQ seen and the devices saved in Room. Starts the app on its Devices tab, answers
     * its scan with the devices, waits until each card shows its device connected and on, then
     * settles for settleMillis. Returns the main screen's controller.
     */
    protected static ActivityController<MainActivity> openList(long settleMillis, StandInDevice... devices) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PreferencesTion.savePermissionsFaqWatchedFlag(app(), true);
        for (StandInDevice device : devices) {
            DeviceEntity row = new DeviceEntity();
            row.setAddress(device.mac);
            row.setName(device.device.getName());
            row.setBreezerType(device.device.getName());
            TionDatabase.getInstance(app()).deviceDao().insert(row);
        }
        ActivityController<MainActivity> main = startToMainController();
        if (devices.length > 0) StandInDevice.answerScan(devices);
        awaitTrue(() -> IntStream.range(0, devices.length).allMatch(position -> live(main.get(), position)));
        settle(settleMillis);
        return main;
    }

    /** The device's card on the Devices tab, scrolled into view. */
    protected static View card(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView_avalaible_list);
        list.scrollToPosition(position);
        settle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The card shows its device connected and on. */
    private static boolean live(MainActivity main, int position) {
        CompoundButton power = card(main, position).findViewById(R.id.switch_off);
        return power.isShown() && power.isChecked();
    }

    /** The screen on top of the tab shown. */
    protected static Fragment screen(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            if (tab.isVisible()) return tab.getChildFragmentManager().findFragmentById(R.id.ftc_container);
        throw new AssertionError("no tab is shown");
    }

    /**
     * Taps the device's card once it shows the device connected and on, and waits as awaitScreen
     * does for the screen it opens; returns that screen.
     */
    protected static <T extends Fragment> T openControl(MainActivity main, int position, Class<T> type, Predicate<View> ready) {
        awaitTrue(() -> live(main, position));
        card(main, position).performClick();
        return awaitScreen(main, type, ready);
    }

    /**
     * Waits until the screen on top is of the given type and ready holds on its view, and then, as
     * a person looking at it does, until the work its start queued on its presenter's executor (its
     * connects) has run; returns that screen.
     */
    protected static <T extends Fragment> T awaitScreen(MainActivity main, Class<T> type, Predicate<View> ready) {
        awaitTrue(() -> type.isInstance(screen(main)) && screen(main).getView() != null && ready.test(screen(main).requireView()));
        T screen = type.cast(screen(main));
        AtomicBoolean ran = new AtomicBoolean();
        try {
            Field presenter = screen.getClass().getDeclaredField("presenter");
            presenter.setAccessible(true);
            Field executor = presenter.getType().getDeclaredField("executor");
            executor.setAccessible(true);
            ((Executor) executor.get(presenter.get(screen))).execute(() -> ran.set(true));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        awaitTrue(ran::get);
        return screen;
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

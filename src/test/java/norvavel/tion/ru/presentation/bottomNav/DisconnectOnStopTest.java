/*
 * Checks that with DisconnectionMode.APP_STOP, a Bluetooth connection outlives MainActivity
 * stopping while another app screen covers it. The same connection is dropped once MainActivity
 * stops with no app screen in front. The test brings the app up from its launcher intent through
 * SplashActivity to MainActivity and opens a connection through the app-scope
 * BleConnectionServicesManager. It then replays each screen hand-off by hand in Android's order:
 * the old screen pauses, the new one is set up, and then the old one stops.
 */
package norvavel.tion.ru.presentation.bottomNav;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.ble.service.connect.IBleConnectService;
import norvavel.tion.ru.domain.core.error.Error;
import norvavel.tion.ru.presentation.aboutApp.AboutAppActivity;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;
import norvavel.tion.ru.presentation.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import toothpick.Toothpick;

/** J9: with disconnection mode APP_STOP, leaving the app drops the BLE connections. */
public class DisconnectOnStopTest extends AppTest {

    @Test
    public void leavingTheAppDropsConnectionsButOpeningAnotherScreenKeepsThem() {
        // These preferences are saved before the splash is built, so it reads them when it starts.
        PreferencesTion.saveDisconnectionMode(app(), DisconnectionMode.APP_STOP);
        PreferencesTion.saveTermsOfUseVersion(app(), 1);
        PreferencesTion.saveTutorialWatchedFlag(app(), true);
        // After the splash settles, its next started activity is taken as the intent for
        // MainActivity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
        settle(7000);
        splash.pause();
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        splash.stop().destroy();
        settle(2000);

        // The manager comes from the APP_SCOPE Toothpick scope, and getServiceByDevice on it is
        // what tells whether the connection is held.
        BleConnectionServicesManager ble = Toothpick.openScope("APP_SCOPE").getInstance(BleConnectionServicesManager.class);
        CompositeBluetoothDevice device = new CompositeBluetoothDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), DeviceType.BR_4S);
        // The callback does nothing; only the service kept for the device is checked.
        ble.connectToDevice(device, new IBleConnectService.ICallback() {
            public void onCharacteristicChanged(DeviceType deviceType, byte[] response) {}
            public void onConnectionStateChanged(ConnectionStatus status) {}
            public void onError(Error error) {}
            public void startNewConnection() {}
        }, false);

        click(main.get(), R.id.navigation_support_tab);
        click(main.get(), R.id.about_app_lay);
        // Main pauses, AboutAppActivity is set up, then main stops, as in a switch between two app
        // screens. The connection must survive this stop.
        main.pause();
        ActivityController<AboutAppActivity> about =
                Robolectric.buildActivity(AboutAppActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        main.stop();
        assertNotNull(ble.getServiceByDevice(device));

        // Going back reverses the hand-off, with about stopping and being destroyed after main
        // resumes. When main then stops with nothing of the app in front, no service is left for
        // the device.
        about.pause();
        main.restart().resume();
        about.stop().destroy();
        main.pause().stop();
        assertNull(ble.getServiceByDevice(device));
    }
}

/*
 * Updates the firmware of a Breezer4S and a BreezerLite from their settings screens, one after the
 * other, in a loop over index-aligned arrays of devices and asset file names. For each device the
 * test opens settings through openSettings and waits for the update-available text. It then builds
 * FirmwareUpdateActivity from the intent main asked to start, runs the update, and compares what
 * the device received with the asset file byte for byte. Main's lifecycle is driven by hand around
 * the update screen, and two back presses return to the list before the next device.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.io.InputStream;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.controlDevice.ControlDeviceFragment;
import norvavel.tion.ru.standin.ble.Breezer4S;
import norvavel.tion.ru.standin.ble.BreezerLite;
import norvavel.tion.ru.standin.ble.StandInDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J23: firmware update of a 4S and a Lite from their settings screens. */
public class FirmwareUpdateTest extends AppTest {

    /**
     * A controller, so main can be paused, stopped, restarted and resumed around the update
     * screen.
     */
    private ActivityController<MainActivity> main;

    /** J23: each device takes its firmware file part by part, and the screen ends on success. */
    @Test
    public void fourSAndLiteAreUpdatedFromTheirSettings() throws IOException {
        StandInDevice[] devices = {new Breezer4S("C0:FF:EE:00:00:02"), new BreezerLite("C0:FF:EE:00:00:03")};
        String[] files = {"firmware_4S.bin", "firmware_lite.bin"};
        // The versions set here make the settings screen report that an update is available.
        devices[0].setFirmware(0x0300);
        devices[1].setFirmware(0x0500);
        main = openList(0, devices);
        for (int i = 0; i < devices.length; i++) {
            openSettings(i);
            TextView version = main.get().findViewById(R.id.update_text_value);
            String available = app().getString(R.string.device_settings_update_available);
            // The version check completes after the screen opens, so the text is awaited before it
            // is asserted.
            waitFor(() -> version.getText().toString().equals(available));
            assertEquals(available, version.getText().toString());
            main.get().findViewById(R.id.update_lay).performClick();
            settle(500);
            Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
            main.pause();
            ActivityController<FirmwareUpdateActivity> update = Robolectric.buildActivity(FirmwareUpdateActivity.class, request).setup();
            main.stop();
            settle(1000);

            // The first press on btn_add starts the update; the second press, after success,
            // closes the screen.
            click(update.get(), R.id.btn_add);
            TextView title = update.get().findViewById(R.id.text_title);
            String done = app().getString(R.string.update_device_success_title);
            waitFor(() -> title.getText().toString().equals(done));
            assertEquals(done, title.getText().toString());
            // one of the two parts was acknowledged before the last one and the finish
            assertEquals(50, ((ProgressBar) update.get().findViewById(R.id.progress_bar)).getProgress());
            try (InputStream file = app().getAssets().open(files[i])) {
                // The whole asset file must arrive intact and in order.
                assertArrayEquals(file.readAllBytes(), devices[i].receivedFirmware());
            }

            click(update.get(), R.id.btn_add);
            // The second press finishes the screen with RESULT_OK, which main receives below.
            assertTrue(update.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(update.get()).getResultCode());
            update.pause();
            main.restart();
            shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK, null);
            main.resume();
            update.stop().destroy();
            settle(3000);
            // Two back presses: from settings to the control screen, then from the control screen
            // to the list, ready for the next card.
            main.get().onBackPressed();
            settle(3000);
            main.get().onBackPressed();
            settle(3000);
        }
    }

    /** Opens a device's control screen from its card, then its settings from the toolbar. */
    private void openSettings(int position) {
        // Waits until the control screen's toolbar menu holds the settings item before using it.
        View control = openControl(main.get(), position, ControlDeviceFragment.class, screen -> settingsItem(screen) != null).requireView();
        // The item has an action view, so the click goes to that view rather than through the
        // menu.
        settingsItem(control).getActionView().performClick();
        settle(2000);
    }

    private static MenuItem settingsItem(View screen) {
        // Returns null while the menu lacks the item, which openSettings uses as its wait
        // condition.
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_settings);
    }
}

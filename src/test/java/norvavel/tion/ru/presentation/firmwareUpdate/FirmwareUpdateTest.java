package norvavel.tion.ru.presentation.firmwareUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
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

    private ActivityController<MainActivity> main;

    /** J23: each device takes its firmware file part by part, and the screen ends on success. */
    @Test
    public void fourSAndLiteAreUpdatedFromTheirSettings() throws IOException {
        StandInDevice[] devices = {new Breezer4S("C0:FF:EE:00:00:02"), new BreezerLite("C0:FF:EE:00:00:03")};
        String[] files = {"firmware_4S.bin", "firmware_lite.bin"};
        devices[0].setFirmware(0x0300);
        devices[1].setFirmware(0x0500);
        openList(devices);
        for (int i = 0; i < devices.length; i++) {
            openSettings(i);
            TextView version = main.get().findViewById(R.id.update_text_value);
            String available = app().getString(R.string.device_settings_update_available);
            waitFor(() -> version.getText().toString().equals(available));
            assertEquals(available, version.getText().toString());
            main.get().findViewById(R.id.update_lay).performClick();
            settle(500);
            Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
            main.pause();
            ActivityController<FirmwareUpdateActivity> update = Robolectric.buildActivity(FirmwareUpdateActivity.class, request).setup();
            main.stop();
            settle(1000);

            click(update.get(), R.id.btn_add);
            TextView title = update.get().findViewById(R.id.text_title);
            String done = app().getString(R.string.update_device_success_title);
            waitFor(() -> title.getText().toString().equals(done));
            assertEquals(done, title.getText().toString());
            // one of the two parts was acknowledged before the last one and the finish
            assertEquals(50, ((ProgressBar) update.get().findViewById(R.id.progress_bar)).getProgress());
            try (InputStream file = app().getAssets().open(files[i])) {
                assertArrayEquals(file.readAllBytes(), devices[i].receivedFirmware());
            }

            click(update.get(), R.id.btn_add);
            assertTrue(update.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(update.get()).getResultCode());
            update.pause();
            main.restart();
            shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK, null);
            main.resume();
            update.stop().destroy();
            settle(3000);
            main.get().onBackPressed();
            settle(3000);
            main.get().onBackPressed();
            settle(3000);
        }
    }

    /** Saves the devices as paired earlier, starts the app on its list and answers its scan. */
    private void openList(StandInDevice... devices) {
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
        PreferencesTion.saveTermsOfUseVersion(app(), 1);
        PreferencesTion.saveTutorialWatchedFlag(app(), true);
        launch();
        settle(7000);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        StandInDevice.answerScan(devices);
        waitFor(() -> allLive(devices.length));
        assertTrue(allLive(devices.length));
    }

    private boolean allLive(int count) {
        RecyclerView list = main.get().findViewById(R.id.recyclerView_avalaible_list);
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            settle(100);
            if (!((CompoundButton) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.switch_off)).isChecked()) return false;
        }
        return true;
    }

    /** Opens a device's control screen from its card, then its settings from the toolbar. */
    private void openSettings(int position) {
        RecyclerView list = main.get().findViewById(R.id.recyclerView_avalaible_list);
        list.scrollToPosition(position);
        settle(300);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.available_device_card).performClick();
        waitFor(() -> top() instanceof ControlDeviceFragment && settingsItem() != null);
        settingsItem().getActionView().performClick();
        settle(2000);
    }

    private MenuItem settingsItem() {
        return ((Toolbar) top().requireView().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_settings);
    }

    private Fragment top() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.fm_container)
                .getChildFragmentManager().findFragmentById(R.id.ftc_container);
    }
}

/*
 * Drives one breezer's settings screen end to end in a single test, with assertions reaching both
 * the Breezer4S object and the Room database. A timer is stored first so the reset step has
 * something to delete. Each round opens the screen through settings(), acts on it through view()
 * and click(), and returns through leave() or a confirmed dialog. The order matters because the
 * list must be back before the next settings() call. The shared main activity is set once and read
 * by every helper.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesFragment;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.standin.ble.Breezer4S;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J21: a breezer's settings, opened from its card's menu. */
public class DeviceSettingsTest extends AppTest {

    /**
     * Set by the test before any helper runs; every helper reaches the current screen through it.
     */
    private MainActivity main;

    /**
     * The indication switches reach the device; name and avatar (gallery, camera, removed) reach
     * Room; reset deletes the breezer's timers; delete removes the breezer.
     */
    @Test
    public void settingsChangeTheBreezerAndItsRecord() throws Exception {
        Breezer4S breezer = new Breezer4S("C0:FF:EE:00:00:02");
        TimerEntity timer = new TimerEntity();
        timer.setName("Night");
        timer.setBreezerMacAddress(breezer.mac);
        // blockingGet waits for the insert, so the timer exists before the app opens the list.
        TionDatabase.getInstance(app()).timerDao().insert(timer).blockingGet();
        main = openList(0, breezer).get();

        settings();
        // The screen shows the address with dashes where the device's address has colons.
        assertEquals("C0-FF-EE-00-00-02", ((TextView) view(R.id.mac_address_text_value)).getText().toString());
        assertEquals(main.getString(R.string.device_settings_current_version, "0356"),
                ((TextView) view(R.id.update_text_title)).getText().toString());
        // Each switch tap is checked on the device itself. After the second tap both indications
        // must be off, so the second change must not undo the first.
        click(R.id.switch_light_indication);
        awaitTrue(() -> !breezer.light());
        click(R.id.switch_sound_indication);
        awaitTrue(() -> !breezer.sound() && !breezer.light());
        ((EditText) view(R.id.edit_name)).setText("Bedroom");
        Uri picture = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The content resolver serves the PNG bytes for this URI, so when the app reads the picked
        // image it gets a picture it can decode.
        shadowOf(main.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png()));
        Intent gallery = photo(R.id.photo_load_lay);
        // Answers the gallery request as a picker would, with the URI as data and read permission
        // granted.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        // The name typed above is saved only when the screen stops, so the record is read after
        // leaving.
        leave();
        assertEquals("Bedroom", saved().getName());
        // A gallery avatar is stored as the content URI itself.
        assertEquals(picture.toString(), saved().getAvatarFilePath());
        assertTrue(visibleText(card(main, 0)).startsWith("Bedroom"));

        settings();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Without a resolving activity the camera intent would have no handler; registering one
        // lets the app start it.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Intent capture = photo(R.id.photo_take_lay);
        // The app names the file it wants the shot written to through EXTRA_OUTPUT.
        Uri shot = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes its shot to the file the app's FileProvider URI names
        try (OutputStream out = new FileOutputStream(new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot.getLastPathSegment()))) {
            out.write(png());
        }
        // The camera returns no data, so the app has to use the file it named.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        leave();
        assertEquals(shot.toString(), saved().getAvatarFilePath());

        settings();
        click(R.id.img_avatar);
        // Removes the avatar from the same sheet that photo() opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_delete_lay).performClick();
        click(R.id.reset_lay);
        confirm();
        awaitTrue(() -> screen(main) instanceof AvailableDevicesFragment);
        // The extra wait after the list is back lets the reset and the avatar removal finish
        // writing before the record and the timers are read.
        settle(1000);
        // Removing the avatar clears the stored path.
        assertEquals("", saved().getAvatarFilePath());
        // Reset deletes the timer stored at the start, which is keyed by the breezer's address.
        assertTrue(TionDatabase.getInstance(app()).timerDao().getTimersByMacAddressOfDevice(breezer.mac).isEmpty());

        settings();
        click(R.id.delete_lay);
        confirm();
        awaitTrue(() -> screen(main) instanceof AvailableDevicesFragment);
        // The breezer was the only record, so deleting it leaves the table empty.
        assertTrue(TionDatabase.getInstance(app()).deviceDao().getAll().isEmpty());
    }

    /**
     * Presses the positive button of the newest dialog, which is the confirmation after reset or
     * delete.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the avatar, then an entry of the sheet, and returns what the app asked to start. */
    private Intent photo(int entry) {
        click(R.id.img_avatar);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        settle(500);
        // Takes the request off the activity's queue, so each call returns the intent started by
        // its own tap.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /**
     * Builds a small 8 by 6 PNG in memory; the same bytes serve both the gallery stream and the
     * camera file.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Reads the first device row; the test stores a single breezer, so this is its record.
     */
    private static DeviceEntity saved() {
        return TionDatabase.getInstance(app()).deviceDao().getAll().get(0);
    }

    /** Opens the settings from the card's menu and waits for the firmware version. */
    private void settings() {
        // Waits until the card shows its switch_off view before opening the card's menu.
        awaitTrue(() -> card(main, 0).findViewById(R.id.switch_off).isShown());
        card(main, 0).performLongClick();
        settle(500);
        // The second entry of the card's menu opens the settings.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The screen counts as ready once its view exists and the update progress spinner is gone,
        // so the version text can then be asserted.
        awaitTrue(() -> screen(main) instanceof DeviceSettingsFragment && screen(main).getView() != null
                && !view(R.id.progress_bar_circle_update).isShown());
    }

    /** Back to the list: the settings screen stops and saves what was typed. */
    private void leave() {
        // Settling before going back lets pending work on the screen finish before it stops.
        settle(1000);
        main.onBackPressed();
        awaitTrue(() -> screen(main) instanceof AvailableDevicesFragment);
        settle(1000);
    }

    private View view(int id) {
        // requireView throws if the fragment has no view, so this works only while a screen with a
        // view is shown.
        return screen(main).requireView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        settle(500);
    }
}

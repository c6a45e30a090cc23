/*
 * Prepares a phone with location and both Bluetooth permissions granted, GPS enabled and one saved
 * Breezer 3S row. It then starts the main screen and checks that the device list shows the
 * permissions FAQ dialog. The link in the dialog's description must open the Android Bluetooth
 * permissions guide. Accepting the dialog must dismiss it and record the FAQ as watched. Only
 * after that does StandInDevice answer a scan, and the saved device's card must end up with its
 * switch checked.
 */
package norvavel.tion.ru.presentation.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.standin.ble.Breezer3S;
import norvavel.tion.ru.standin.ble.StandInDevice;

import org.junit.Test;

/** J22: the Bluetooth and location permissions FAQ. */
public class PermissionsFaqTest extends AppTest {

    /** J22: the device list explains the permissions, links the guide, then goes on to scan. */
    @Test
    public void faqExplainsThePermissionsThenTheScanGoesOn() {
        // All three permissions are granted and GPS is on, yet the FAQ must still appear before
        // the scan.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Breezer3S breezer = new Breezer3S("C0:FF:EE:00:00:01");
        // The row reuses the MAC and advertised name of the device that answers the scan later, so
        // the card at adapter position 0 belongs to that device.
        DeviceEntity row = new DeviceEntity();
        row.setAddress(breezer.mac);
        row.setName(breezer.device.getName());
        row.setBreezerType(breezer.device.getName());
        TionDatabase.getInstance(app()).deviceDao().insert(row);
        MainActivity main = startToMain();
        settle(2000);

        // The list is nested. fm_container holds a fragment whose child manager holds the list in
        // ftc_container, and the FAQ is a child of that list fragment.
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fm_container)
                .getChildFragmentManager().findFragmentById(R.id.ftc_container);
        DialogFragment faq = (DialogFragment) list.getChildFragmentManager().findFragmentByTag(PermissionsFaqDialogFragment.TAG);
        assertTrue(faq.getDialog().isShowing());
        TextView text = faq.requireView().findViewById(R.id.text_description);
        Spanned description = (Spanned) text.getText();
        // Calling the first ClickableSpan's onClick with the TextView has the same effect as
        // tapping the link text; the description must hold at least one such span.
        description.getSpans(0, description.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals("https://developer.android.com/guide/topics/connectivity/bluetooth#Permissions",
                shadowOf(app()).getNextStartedActivity().getDataString());

        faq.requireView().findViewById(R.id.btn_accept).performClick();
        settle(1000);
        assertFalse(faq.isAdded());
        // Accepting must persist the watched flag as well as closing the dialog.
        assertTrue(PreferencesTion.isPermissionsFaqWatched(app()));
        // The scan is answered only after the FAQ is closed, which shows that the scan goes on
        // afterwards.
        StandInDevice.answerScan(breezer);
        RecyclerView cards = main.findViewById(R.id.recyclerView_avalaible_list);
        // The view holder is looked up on every call because it exists only once the list has
        // bound the row; until then findViewHolderForAdapterPosition returns null and this lambda
        // throws.
        BooleanSupplier live = () -> ((CompoundButton) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_off)).isChecked();
        waitFor(live);
        assertTrue(live.getAsBoolean());
    }
}

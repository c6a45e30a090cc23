/*
 * Checks the saved-devices list against StandInDevice objects that the app reaches over Bluetooth.
 * Each test opens the list with openList, acts on or reads a card by position, and checks the
 * StandInDevice, the database or the screen. Card i belongs to the i-th device passed in, as the
 * first test's fan check proves. The tests cover live card readings, the power switch and what it
 * does to an active timer on both the device and the database, a card animation cut short by stop,
 * device errors leading to a support mail, and deletion from the long-press menu.
 */
package norvavel.tion.ru.presentation.availableDevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState;
import norvavel.tion.ru.presentation.warningErrorDialog.WarningErrorDialogFragment;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.standin.ble.Breezer3S;
import norvavel.tion.ru.standin.ble.Breezer4S;
import norvavel.tion.ru.standin.ble.BreezerLite;
import norvavel.tion.ru.standin.ble.Purifier;
import norvavel.tion.ru.standin.ble.StandInDevice;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J10-J13: the saved devices list, live from the devices. */
public class SavedDevicesTest extends AppTest {

    /**
     * Set at the start of each test; the waitFor lambdas reach card(main, 0) through it.
     */
    private MainActivity main;

    /** J10: each saved device is found, connected, and its card shows what the device reports. */
    @Test
    public void cardsShowTheStateTheDevicesReport() {
        StandInDevice[] devices = {new Breezer3S("C0:FF:EE:00:00:01"), new Breezer4S("C0:FF:EE:00:00:02"),
                new BreezerLite("C0:FF:EE:00:00:03"), new Purifier(200, "C0:FF:EE:00:00:04"),
                new Purifier(400, "C0:FF:EE:00:00:05")};
        main = openList(60_000, devices).get();
        for (int i = 0; i < devices.length; i++) {
            View card = card(main, i);
            String text = visibleText(card);
            // The card's visible text is the assertion message, so a failure shows what the card
            // displayed instead.
            assertFalse(text, text.contains(main.getString(R.string.available_devices_not_found)));
            // The fan text must equal the StandInDevice's own fan value, and the power switch must
            // read on.
            assertEquals(String.valueOf(devices[i].fan()), ((TextView) card.findViewById(R.id.speed_fan_text)).getText().toString());
            assertTrue(((CompoundButton) card.findViewById(R.id.switch_off)).isChecked());
        }
    }

    /** J11: switching a breezer off from its card turns off its active timer; it then switches on again. */
    @Test
    public void cardSwitchTurnsTheDeviceOffWithItsTimersAndOnAgain() {
        Breezer3S breezer = new Breezer3S("C0:FF:EE:00:00:01");
        // The timer is built around the current hour. It starts an hour ago, at (hour + 23) % 24,
        // and ends an hour from now, at (hour + 1) % 24, so it is active when the switch is
        // pressed. At hour 0 that gives 23 to 1.
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        TimerEntity timer = new TimerEntity();
        timer.setName("Night");
        timer.setBreezerMacAddress(breezer.mac);
        timer.setEnabled(true);
        timer.setIdTimerStart(0);
        timer.setIdTimerEnd(1);
        timer.setHoursStart((hour + 23) % 24);
        timer.setHoursEnd((hour + 1) % 24);
        timer.setStartBreezerState(new BreezerForTimerState(true, false, true, true, 3, 20, Device.AirIntake.OPEN));
        timer.setEndBreezerState(new BreezerForTimerState(false, false, true, true, 1, 20, Device.AirIntake.OPEN));
        // blockingGet holds the test until the row is written, so the timer is in the database
        // before the list opens.
        TionDatabase.getInstance(app()).timerDao().insert(timer).blockingGet();
        // The device gets timers 0 and 1, matching idTimerStart and idTimerEnd. Id 0 is at (hour +
        // 23) % 24 and id 1 at (hour + 25) % 24, which is (hour + 1) % 24, the same hours as the
        // stored start and end.
        for (int id = 0; id < 2; id++) {
            StandInDevice.Timer onDevice = new StandInDevice.Timer();
            onDevice.enabled = true;
            onDevice.hour = (hour + 23 + 2 * id) % 24;
            breezer.putTimer(id, onDevice);
        }
        main = openList(60_000, breezer).get();

        CompoundButton power = card(main, 0).findViewById(R.id.switch_off);
        power.performClick();
        // The database flag is the condition waited on. The extra settle(2000) comes before the
        // device-side checks, which are not waited on themselves.
        waitFor(() -> !TionDatabase.getInstance(app()).timerDao().getTimerByName("Night").isEnabled());
        settle(2000);
        assertFalse(breezer.isOn());
        assertFalse(breezer.timers().get(0).enabled);
        assertFalse(breezer.timers().get(1).enabled);
        assertFalse(TionDatabase.getInstance(app()).timerDao().getTimerByName("Night").isEnabled());
        // The screen must show timer_was_disabled filled with the timer's name, "Night".
        assertTrue(visibleText(main.getWindow().getDecorView()).contains(
                main.getString(R.string.timer_was_disabled, "Night")));

        power = card(main, 0).findViewById(R.id.switch_off);
        power.performClick();
        waitFor(breezer::isOn);
        assertTrue(breezer.isOn());
    }

    /** J11: leaving the app while a card turns grey stops that animation where it is. */
    @Test
    public void leavingTheAppStopsTheCardsAnimation() {
        // Two breezers are listed so that the one switched off is the second card, at position 1.
        ActivityController<MainActivity> controller = openList(0, new Breezer4S("C0:FF:EE:00:00:02"),
                new Breezer4S("C0:FF:EE:00:00:06"));
        main = controller.get();
        View card = card(main, 1);
        card.findViewById(R.id.switch_off).performClick();
        // Pause and stop follow the click at once, so the card's colour change is still under way
        // when the activity stops.
        controller.pause().stop();
        settle(1000);
        // After the settle the fan text still has colorAccent, so the change did not carry on
        // after stop.
        assertEquals(main.getColor(R.color.colorAccent), ((TextView) card.findViewById(R.id.speed_fan_text)).getCurrentTextColor());
    }

    /** J12: an error the device reports shows on its card and opens the error details, which mail it to support. */
    @Test
    public void errorTheDeviceReportsOpensItsDetails() {
        Breezer3S breezer = new Breezer3S("C0:FF:EE:00:00:01");
        main = openList(60_000, breezer).get();
        assertFalse(card(main, 0).findViewById(R.id.img_error).isShown());

        // The error is raised on the device after the list is open, so the card must pick it up
        // without any tap.
        breezer.setError("EC03");
        waitFor(() -> card(main, 0).findViewById(R.id.img_error).isShown());
        View error = card(main, 0).findViewById(R.id.img_error);
        assertTrue(error.isShown());
        // While the error icon shows, the power switch is hidden on the same card.
        assertFalse(card(main, 0).findViewById(R.id.switch_off).isShown());
        error.performClick();
        settle(1000);
        // The details dialog is found in the child fragment manager of the first top-level
        // fragment, under WarningErrorDialogFragment.TAG.
        DialogFragment details = (DialogFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(WarningErrorDialogFragment.TAG);
        assertEquals(main.getString(R.string.warning_dialog_3s_error_msg, "EC03"),
                ((TextView) details.requireView().findViewById(R.id.text_message)).getText().toString());
        details.requireView().findViewById(R.id.btn_send).performClick();
        settle(500);
        // The started activity's intent carries the mail intent in its EXTRA_INTENT extra. That
        // intent's data must be a mailto URI to the support address, followed by a subject.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getDataString(), mail.getDataString().startsWith(
                "mailto:" + main.getString(R.string.support_feedback_email) + "?subject="));
    }

    /** J13: a saved device is deleted from its card's menu. */
    @Test
    public void deviceIsDeletedFromItsCardMenu() {
        Breezer3S breezer = new Breezer3S("C0:FF:EE:00:00:01");
        main = openList(60_000, breezer).get();

        // The long click opens a list dialog whose item 0 is chosen. The positive button of the
        // dialog that follows confirms the deletion.
        card(main, 0).performLongClick();
        settle(500);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(3000);
        // Once deleted, the device table is empty and the list shows its no-devices group.
        assertTrue(TionDatabase.getInstance(app()).deviceDao().getAll().isEmpty());
        assertTrue(main.findViewById(R.id.group_not_devices).isShown());
    }
}

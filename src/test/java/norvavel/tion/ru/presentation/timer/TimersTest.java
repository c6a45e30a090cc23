/*
 * Drives a breezer's timers from the Devices list to the timer list and the timer form, and checks
 * each result twice: on the device's own timer points, where index 0 is the start and index 1 the
 * end, and in the Room rows read by MAC address. The private helpers all work on screen(main), the
 * screen currently shown, so main must be set from openList before any of them runs. ready and
 * stateShown are the conditions that awaitTrue and the open helpers wait on after a tap.
 */
package norvavel.tion.ru.presentation.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.controlDevice.ControlDeviceFragment;
import norvavel.tion.ru.presentation.timer.listOfTimers.TimerListFragment;
import norvavel.tion.ru.standin.ble.Breezer3S;
import norvavel.tion.ru.standin.ble.Breezer4S;
import norvavel.tion.ru.standin.ble.StandInDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J19 and J20: a breezer's timers, from its card on the Devices tab. */
public class TimersTest extends AppTest {

    /**
     * Set at the start of each test; view, click, ready and pick all read it.
     */
    private MainActivity main;

    /** J19: on a 3S and a 4S a timer is added, switched off and on, and deleted from the list. */
    @Test
    public void timerListAddsSwitchesAndDeletes() {
        StandInDevice[] breezers = {new Breezer3S("C0:FF:EE:00:00:01"), new Breezer4S("C0:FF:EE:00:00:02")};
        main = openList(0, breezers).get();
        // The loop index is also the card's position in the list, matching the order of the array.
        for (int i = 0; i < breezers.length; i++) {
            StandInDevice breezer = breezers[i];
            control(i);
            click(R.id.lay_timers);
            awaitTrue(() -> ready(TimerListFragment.class));
            click(R.id.btn_add_timer);
            awaitTrue(() -> ready(TimerFragment.class));
            ((EditText) view(R.id.edit_timer_name)).setText("Night");
            save();
            assertEquals("Night", ((TextView) row().findViewById(R.id.text_timer_name)).getText().toString());
            // A new timer arrives on the device with both of its points enabled.
            assertTrue(breezer.timers().get(0).enabled && breezer.timers().get(1).enabled);

            // the switch sends the timer's two points, then the breezer's state, and saves the timer
            row().findViewById(R.id.switch_timer).performClick();
            // Switching off disables both points on the device; Room is read only after the long
            // settle that follows.
            awaitTrue(() -> !breezer.timers().get(0).enabled && !breezer.timers().get(1).enabled);
            settle(100_000);
            assertFalse(timers(breezer).get(0).isEnabled());
            row().findViewById(R.id.switch_timer).performClick();
            awaitTrue(() -> breezer.timers().get(0).enabled && breezer.timers().get(1).enabled);
            settle(100_000);
            assertTrue(timers(breezer).get(0).isEnabled());

            row().performLongClick();
            settle(500);
            // The long press opens a dialog whose first item deletes the timer, as the wait below
            // checks on Room and on the device.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            awaitTrue(() -> timers(breezer).isEmpty() && !breezer.timers().get(0).enabled);
            assertTrue(view(R.id.lay_timers_empty).isShown());
            // Two back presses leave the timer list and the control screen, returning to the card
            // list for the next breezer.
            main.onBackPressed();
            settle(1000);
            main.onBackPressed();
            settle(3000);
        }
    }

    /**
     * J20: a timer made from the control screen carries its name, times and the breezer's state
     * at its start (the chosen one) and end (the current one) to the device and to Room; edited
     * from the list, it moves on both.
     */
    @Test
    public void timerIsCreatedAndEdited() {
        Breezer4S breezer = new Breezer4S("C0:FF:EE:00:00:12");
        main = openList(0, breezer).get();
        control(0);
        click(R.id.text_add_timer);
        awaitTrue(() -> ready(TimerFragment.class));
        ((EditText) view(R.id.edit_timer_name)).setText("Morning");
        Calendar start = Calendar.getInstance();
        // Start is three hours ahead of now; Calendar wraps the hour, so at 22:10 the start hour
        // is 1.
        start.add(Calendar.HOUR_OF_DAY, 3);
        pick(R.id.text_time_start, start.get(Calendar.HOUR_OF_DAY), 30);
        // The end hour is one later, kept within 0 to 23 by the modulo: a start hour of 23 gives
        // an end hour of 0.
        pick(R.id.text_time_end, (start.get(Calendar.HOUR_OF_DAY) + 1) % 24, 15);
        // The button labelled 3 is expected as fan speed 4, on the device and in Room alike.
        click(R.id.speed_fan_button_3);
        click(R.id.timer_air_intake_room_button);
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
        awaitScreen(main, ControlDeviceFragment.class, TimersTest::stateShown);

        StandInDevice.Timer begin = breezer.timers().get(0), end = breezer.timers().get(1);
        assertEquals(start.get(Calendar.HOUR_OF_DAY), begin.hour);
        assertEquals(30, begin.minute);
        assertTrue(begin.enabled && begin.power);
        assertEquals(4, begin.fan);
        assertEquals(StandInDevice.Intake.CLOSED, begin.intake);
        assertEquals((start.get(Calendar.HOUR_OF_DAY) + 1) % 24, end.hour);
        assertEquals(15, end.minute);
        // The end point carries the breezer's state at the time of saving, here its current fan
        // speed.
        assertEquals(breezer.fan(), end.fan);
        assertEquals(StandInDevice.Intake.OPEN, end.intake);
        TimerEntity saved = timers(breezer).get(0);
        assertEquals("Morning", saved.getName());
        assertEquals(4, saved.getStartBreezerState().getFanSpeed());
        assertEquals(breezer.fan(), saved.getEndBreezerState().getFanSpeed());

        click(R.id.lay_timers);
        awaitTrue(() -> ready(TimerListFragment.class) && ((RecyclerView) view(R.id.list_timers)).getChildCount() > 0);
        row().performClick();
        awaitTrue(() -> ready(TimerFragment.class) && "Morning".equals(((EditText) view(R.id.edit_timer_name)).getText().toString()));
        pick(R.id.text_time_start, start.get(Calendar.HOUR_OF_DAY), 5);
        click(R.id.switch_off);
        save();
        // The edit reaches the device's start point and updates the single Room row instead of
        // adding a second one.
        assertEquals(5, breezer.timers().get(0).minute);
        assertFalse(breezer.timers().get(0).power);
        assertEquals(1, timers(breezer).size());
        assertEquals(5, (int) timers(breezer).get(0).getMinutesStart());
        assertFalse(timers(breezer).get(0).getStartBreezerState().getBreezerIsOn());
    }

    /** Picks a time in the dialog that the start or end field opens. */
    private void pick(int field, int hour, int minute) {
        click(field);
        // The picker is a child fragment of the current screen under this tag; updateTime and the
        // positive button act as a user would.
        DialogFragment picker = (DialogFragment) screen(main).getChildFragmentManager().findFragmentByTag("TimePickerDialog");
        TimePickerDialog dialog = (TimePickerDialog) picker.requireDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
    }

    /** Taps Done on the timer screen and waits for the list it returns to. */
    private void save() {
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
        // Waits for at least one row, so save() cannot be used where the list ends up empty.
        awaitTrue(() -> ready(TimerListFragment.class) && ((RecyclerView) view(R.id.list_timers)).getChildCount() > 0);
    }

    private View row() {
        // The first row's holder is null if that row is not laid out, which would throw here.
        return ((RecyclerView) view(R.id.list_timers)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static List<TimerEntity> timers(StandInDevice breezer) {
        return TionDatabase.getInstance(app()).timerDao().getTimersByMacAddressOfDevice(breezer.mac);
    }

    private View view(int id) {
        return screen(main).requireView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        settle(500);
    }

    /** The screen is shown and no longer connecting. */
    private boolean ready(Class<? extends Fragment> type) {
        // The getView check comes before view(), which calls requireView and would throw while the
        // screen has no view.
        return type.isInstance(screen(main)) && screen(main).getView() != null && !view(R.id.include_progress).isShown();
    }

    /** Taps a card and waits until its control screen shows what the breezer reports. */
    private void control(int position) {
        openControl(main, position, ControlDeviceFragment.class, TimersTest::stateShown);
    }

    private static boolean stateShown(View control) {
        // A field still showing -- counts as the breezer not yet reporting.
        return !((TextView) control.findViewById(R.id.text_temp_input)).getText().toString().equals("--");
    }
}

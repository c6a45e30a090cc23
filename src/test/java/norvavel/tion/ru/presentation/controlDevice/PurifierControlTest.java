/*
 * Drives IqDeviceControlFragment for two Purifier objects, one built with 200 and one with 400,
 * and checks each tap against the Purifier's state or the stored DeviceEntity. The helpers view,
 * click, tab, faq and dismiss all act on screen(main), the fragment the main activity shows.
 * click, tab and drag settle after acting, so the next assertion sees the effect. The first test
 * also walks the help dialogs, the filter links, the filters screen and the settings screen. The
 * second shows that a rename keeps night mode stored.
 */
package norvavel.tion.ru.presentation.controlDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesFragment;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.deviceSettings.DeviceSettingsFragment;
import norvavel.tion.ru.presentation.faq.purifier.PurifierFaqDialogFragment;
import norvavel.tion.ru.presentation.faq.purifier.airquality.AirQualityFaqDialogFragment;
import norvavel.tion.ru.presentation.faq.purifier.biosafety.BioSafetyFaqDialogFragment;
import norvavel.tion.ru.presentation.filters.FiltersFragment;
import norvavel.tion.ru.presentation.filters.changeFilter.ChangeFilterActivity;
import norvavel.tion.ru.standin.ble.Purifier;
import norvavel.tion.ru.standin.ble.StandInDevice;

import org.junit.Test;

/** J18: an IQ200 and an IQ400 controlled from their own screen, opened from their cards. */
public class PurifierControlTest extends AppTest {

    /**
     * Set at the start of each test; helpers and lambdas reach the current screen through it.
     */
    private MainActivity main;

    @Test
    public void purifiersAreControlledFromTheirScreen() {
        Purifier iq200 = new Purifier(200, "C0:FF:EE:00:00:04"), iq400 = new Purifier(400, "C0:FF:EE:00:00:05");
        main = openList(0, iq200, iq400).get();

        control(0);
        // The first purifier, built with 200, shows no VOC group, while the second shows a VOC
        // value of 50.0.
        assertFalse(view(R.id.voc_group).isShown());
        click(R.id.switch_off);
        assertFalse(iq200.isOn());
        // Switching the purifier off leaves its control screen for the saved list.
        awaitTrue(() -> screen(main) instanceof AvailableDevicesFragment);

        control(1);
        assertEquals("50.0", ((TextView) view(R.id.voc_value_text)).getText().toString());
        View fan = view(R.id.speed_fan_slider);
        // Dragging to the slider's last pixel sets the top speed, which the Purifier reports as 6.
        drag(fan, fan.getWidth() - 1);
        assertEquals(6, iq400.fan());
        // Tab 0 turns auto mode on. Tab 2 sets fan 1, light 1 and sound off, and stores night mode
        // on the entity. Tab 1 clears the stored flag and sets light 3.
        tab(R.id.mode_tabs, 0);
        assertTrue(iq400.autoMode());
        tab(R.id.mode_tabs, 2);
        assertFalse(iq400.autoMode());
        assertEquals(1, iq400.fan());
        assertEquals(1, iq400.lightLevel());
        assertFalse(iq400.sound());
        assertTrue(saved(iq400).isNightModeOn());
        tab(R.id.mode_tabs, 1);
        assertFalse(saved(iq400).isNightModeOn());
        assertEquals(3, iq400.lightLevel());
        // Tab 2 of light and sound gives light 0 with sound off.
        tab(R.id.light_and_sound_tabs, 2);
        assertEquals(0, iq400.lightLevel());
        assertFalse(iq400.sound());
        click(R.id.lock_switch);
        assertTrue(iq400.locked());
        click(R.id.timer_switch);
        assertTrue(iq400.timerOn());
        // The timer switch is tapped twice, so both directions are checked.
        click(R.id.timer_switch);
        assertFalse(iq400.timerOn());

        click(R.id.work_mode_faq_button);
        dismiss(PurifierFaqDialogFragment.class);
        click(R.id.details_button);
        dismiss(AirQualityFaqDialogFragment.class);
        click(R.id.biosafety_view);
        View bioSafety = faq(BioSafetyFaqDialogFragment.class).requireView();
        bioSafety.findViewById(R.id.biosafety_order_filter_button).performClick();
        settle(500);
        // Ordering a filter opens the IQ 400 filter page, and replacing one starts
        // ChangeFilterActivity for a result.
        assertEquals("https://shop.example/en/filter-iq-400/", shadowOf(main).getNextStartedActivity().getDataString());
        bioSafety.findViewById(R.id.biosafety_replace_filter_button).performClick();
        settle(1000);
        Intent change = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ChangeFilterActivity.class.getName(), change.getComponent().getClassName());

        click(R.id.lay_filter);
        assertTrue(screen(main) instanceof FiltersFragment);
        main.onBackPressed();
        // Back from the filters screen is waited on until the control screen shows the measured
        // value again.
        awaitScreen(main, IqDeviceControlFragment.class, PurifierControlTest::measured);
        ((Toolbar) view(R.id.toolbar)).getMenu().findItem(R.id.menu_settings).getActionView().performClick();
        settle(1000);
        // The settings screen must name the model as the IQ 400 string.
        assertTrue(screen(main) instanceof DeviceSettingsFragment);
        assertTrue(visibleText(screen(main).requireView()).contains(main.getString(R.string.model_with_arguments,
                main.getString(R.string.purifier_iq400))));
    }

    /** A new name, given in the settings while night mode is on, leaves night mode stored. */
    @Test
    public void renamingKeepsNightMode() {
        Purifier iq400 = new Purifier(400, "C0:FF:EE:00:00:05");
        main = openList(0, iq400).get();
        control(0);
        // Night mode is turned on first, so the check below can show that the rename leaves it
        // stored.
        tab(R.id.mode_tabs, 2);
        ((Toolbar) view(R.id.toolbar)).getMenu().findItem(R.id.menu_settings).getActionView().performClick();
        // The settings screen is ready once it is shown, has a view, and its update progress
        // circle is hidden.
        awaitTrue(() -> screen(main) instanceof DeviceSettingsFragment && screen(main).getView() != null
                && !view(R.id.progress_bar_circle_update).isShown());
        ((EditText) view(R.id.edit_name)).setText("Nursery");
        settle(1000);
        main.onBackPressed();
        settle(2000);
        // The new name reaches the stored entity after back, and night mode is still on there.
        assertEquals("Nursery", saved(iq400).getName());
        assertTrue(saved(iq400).isNightModeOn());
    }

    /**
     * Taps the tab at position in the TabLayout with id tabs through the tab's own view.
     */
    private void tab(int tabs, int position) {
        ((TabLayout) view(tabs)).getTabAt(position).view.performClick();
        settle(2000);
    }

    /** Drags the slider's thumb to x and lets it go. */
    private static void drag(View slider, float x) {
        // All three events share the down time t and a point at half the slider's height; the move
        // and up follow 50 ms apart.
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        settle(2000);
    }

    /**
     * Finds the dialog in the current screen's child manager by its simple class name, used as the
     * tag, and requires it to be showing.
     */
    private <T extends DialogFragment> T faq(Class<T> type) {
        T dialog = type.cast(screen(main).getChildFragmentManager().findFragmentByTag(type.getSimpleName()));
        assertTrue(dialog.requireDialog().isShowing());
        return dialog;
    }

    private void dismiss(Class<? extends DialogFragment> type) {
        faq(type).dismiss();
        settle(500);
    }

    private static DeviceEntity saved(StandInDevice device) {
        // Picks the stored row whose address equals the Purifier's mac; get() throws if no such
        // row exists.
        return TionDatabase.getInstance(app()).deviceDao().getAll().stream()
                .filter(d -> d.getAddress().equals(device.mac)).findFirst().get();
    }

    private View view(int id) {
        return screen(main).requireView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        settle(2000);
    }

    /** Taps a card and waits until its control screen shows what the purifier measures. */
    private void control(int position) {
        openControl(main, position, IqDeviceControlFragment.class, PurifierControlTest::measured);
    }

    private static boolean measured(View control) {
        // Both purifiers' control screens are opened through this check, so each must report a PM
        // value of 12.
        return ((TextView) control.findViewById(R.id.pm_value_text)).getText().toString().equals("12");
    }
}

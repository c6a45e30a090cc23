/*
 * Opens each breezer's control screen from its card, changes settings there and checks them on the
 * StandInDevice. It then goes back and checks that the card shows the new fan speed. A second test
 * counts open GATT objects through Robolectric's shadows to show that the list and the control
 * screen use one connection. A third writes a demo device straight to the database and checks that
 * its settings end up in the stored demo state and on its card. The private openControl waits on a
 * check of the screen's view, so assertions begin only once the screen shows the device's values.
 */
package norvavel.tion.ru.presentation.controlDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.faq.breezer.FaqDialogFragment;
import norvavel.tion.ru.standin.ble.Breezer3S;
import norvavel.tion.ru.standin.ble.Breezer4S;
import norvavel.tion.ru.standin.ble.BreezerLite;
import norvavel.tion.ru.standin.ble.StandInDevice;

import org.junit.Test;

/** J17: the breezer control screen changes the device, and the change is read back from it. */
public class ControlDeviceTest extends AppTest {

    /**
     * Set at the start of each test; the waitFor lambdas read it.
     */
    private MainActivity main;

    @Test
    public void controlScreenChangesEachBreezer() {
        StandInDevice[] devices = {new Breezer3S("C0:FF:EE:00:00:01"), new Breezer4S("C0:FF:EE:00:00:02"),
                new BreezerLite("C0:FF:EE:00:00:03")};
        main = openList(60_000, devices).get();
        for (int i = 0; i < devices.length; i++) {
            StandInDevice device = devices[i];
            View screen = openControl(i, device);
            TextView name = screen.findViewById(R.id.text_device_name);
            waitFor(() -> name.getText().length() > 0);
            // The screen's name text is the Bluetooth device's name.
            assertEquals(device.device.getName(), ((TextView) screen.findViewById(R.id.text_device_name)).getText().toString());

            screen.findViewById(R.id.img_faq_fan_speed).performClick();
            settle(500);
            // find walks the fragment tree, so the help dialog is found even when it sits in a
            // child fragment manager.
            DialogFragment faq = (DialogFragment) find(main.getSupportFragmentManager(), FaqDialogFragment.class);
            assertEquals(main.getString(R.string.faq_fan_speed_title),
                    ((TextView) faq.requireView().findViewById(R.id.text_title)).getText().toString());
            faq.dismiss();

            // Button 3 makes the device report fan speed 4; the button ids here sit one below the
            // speeds.
            screen.findViewById(R.id.speed_fan_button_3).performClick();
            waitFor(() -> device.fan() == 4);
            assertEquals(4, device.fan());

            // The heater is toggled from whatever state it was in, so the check is that it
            // changed, not that it reached a fixed value.
            boolean heater = device.heaterOn();
            screen.findViewById(R.id.switch_off_heater).performClick();
            waitFor(() -> device.heaterOn() != heater);
            assertNotEquals(heater, device.heaterOn());
            int temp = device.heaterTemp();
            // The test waits for the plus button to be enabled before tapping it, and the
            // temperature must then rise by exactly one.
            waitFor(() -> screen.findViewById(R.id.heater_temperature_plus).isEnabled());
            screen.findViewById(R.id.heater_temperature_plus).performClick();
            waitFor(() -> device.heaterTemp() == temp + 1);
            assertEquals(temp + 1, device.heaterTemp());

            // Only devices that report an intake are tried; the room button sets it to CLOSED.
            if (device.intake() != null) {
                screen.findViewById(R.id.air_intake_room_button).performClick();
                waitFor(() -> device.intake() == StandInDevice.Intake.CLOSED);
                assertEquals(StandInDevice.Intake.CLOSED, device.intake());
            }
            // Only the Breezer 4S is tried for turbo: turbo starts a countdown above zero, and
            // manual brings it back to zero.
            if (device instanceof Breezer4S) {
                screen.findViewById(R.id.segmented_btn_mode_turbo).performClick();
                waitFor(() -> ((Breezer4S) device).turboLeft() > 0);
                assertTrue(((Breezer4S) device).turboLeft() > 0);
                screen.findViewById(R.id.segmented_btn_mode_manual).performClick();
                waitFor(() -> ((Breezer4S) device).turboLeft() == 0);
                assertEquals(0, ((Breezer4S) device).turboLeft());
            }
            main.onBackPressed();
            // The loop index is copied into a local that does not change, so the lambda below can
            // capture it.
            int position = i;
            // After back, the list must exist again and this card must show 4 before the check.
            waitFor(() -> main.findViewById(R.id.recyclerView_avalaible_list) != null
                    && ((TextView) card(main, position).findViewById(R.id.speed_fan_text)).getText().toString().equals("4"));
            assertEquals("4", ((TextView) card(main, i).findViewById(R.id.speed_fan_text)).getText().toString());
        }
    }

    /** J44: the list and the control screen share one connection; each screen keeps its own observer. */
    @Test
    public void listAndControlScreenShareOneConnection() {
        Breezer3S breezer = new Breezer3S("C0:FF:EE:00:00:01");
        main = openList(60_000, breezer).get();
        // While the list shows, the device has exactly one GATT that is not closed.
        assertEquals(1, openConnections(breezer));

        openControl(0, breezer).findViewById(R.id.speed_fan_button_3).performClick();
        waitFor(() -> breezer.fan() == 4);
        assertEquals(4, breezer.fan());
        assertEquals(1, openConnections(breezer));

        main.onBackPressed();
        // After leaving the control screen and a long settle, there is still one connection. The
        // EC02 error reaching the card shows that the list still gets the device's updates over
        // it.
        settle(20_000);
        assertEquals(1, openConnections(breezer));
        breezer.setError("EC02");
        waitFor(() -> card(main, 0).findViewById(R.id.img_error).isShown());
        assertTrue(card(main, 0).findViewById(R.id.img_error).isShown());
    }

    private static long openConnections(StandInDevice device) {
        // Counts the device's BluetoothGatt objects whose shadow is not closed.
        return shadowOf(device.device).getBluetoothGatts().stream().filter(g -> !shadowOf(g).isClosed()).count();
    }

    /** J17 with the demo device: it is controlled without any device, and keeps what was set. */
    @Test
    public void demoDeviceIsControlledWithoutADevice() {
        // The demo row is written straight to the database with address demo_mac and type BR_DEMO,
        // and openList gets no StandInDevice.
        DeviceEntity demo = new DeviceEntity();
        demo.setAddress("demo_mac");
        demo.setName("Demo");
        demo.setBreezerType(DeviceType.BR_DEMO.toString());
        TionDatabase.getInstance(app()).deviceDao().insert(demo);
        main = openList(60_000).get();
        // The ready check always passes, since there is no device value to wait for.
        View screen = openControl(main, 0, ControlDeviceFragment.class, view -> true).requireView();
        // Button 4 gives fan speed 5, read back from the stored demo state and from the card after
        // back.
        screen.findViewById(R.id.speed_fan_button_4).performClick();
        settle(500);
        screen.findViewById(R.id.air_intake_room_button).performClick();
        settle(2000);
        main.onBackPressed();
        settle(5000);
        assertEquals(5, PreferencesTion.getDemoDeviceState(app()).getSpeedFan());
        assertEquals(Device.AirIntake.CLOSED, PreferencesTion.getDemoDeviceState(app()).getAirIntake());
        assertEquals("5", ((TextView) card(main, 0).findViewById(R.id.speed_fan_text)).getText().toString());
    }

    /** Opens the device's control screen from its card, once the screen shows the device's state. */
    private View openControl(int position, StandInDevice device) {
        // The screen counts as ready once its heater temperature text equals the StandInDevice's
        // heater temperature.
        return openControl(main, position, ControlDeviceFragment.class, screen -> ((TextView) screen.findViewById(R.id.heater_temperature_text))
                .getText().toString().equals(String.valueOf(device.heaterTemp()))).requireView();
    }

    /**
     * Depth-first search. It returns the first visible fragment of the type in this manager;
     * otherwise it searches each added fragment's child manager in turn, and it returns null if
     * none is found.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}

/*
 * Covers the filters screen and the filter-change wizard across four device families. Each test
 * opens the device list with main held as an ActivityController. This lets the tests pause, stop,
 * restart and resume main by hand around the wizard, which is built directly from the intent main
 * asked to start for a result. When the wizard finishes, its result is also handed back to main by
 * hand. openFilters goes from a card to the control screen and on to the filters screen, and
 * tapLink taps a link where the text layout places it.
 */
package norvavel.tion.ru.presentation.filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.controlDevice.ControlDeviceFragment;
import norvavel.tion.ru.presentation.controlDevice.IqDeviceControlFragment;
import norvavel.tion.ru.presentation.filters.changeFilter.ChangeFilterActivity;
import norvavel.tion.ru.standin.ble.Breezer3S;
import norvavel.tion.ru.standin.ble.Breezer4S;
import norvavel.tion.ru.standin.ble.BreezerLite;
import norvavel.tion.ru.standin.ble.Purifier;
import norvavel.tion.ru.standin.ble.StandInDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** J24 and J25: a device's filters screen and the filter-change wizard. */
public class FiltersTest extends AppTest {

    /**
     * Held as a controller rather than an activity, so the lifecycle steps around the wizard can
     * be called in the order the platform uses.
     */
    private ActivityController<MainActivity> main;

    /** J24: the filters screen of a Lite shows its filter and opens the shop and the FAQ. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the link is found where the text's layout draws it
    public void filtersScreenShowsTheFilterAndOpensShopAndFaq() {
        main = openList(0, new BreezerLite("C0:FF:EE:00:00:03"));
        View screen = openFilters(0);
        // The visible text starts with the toolbar title and then the Lite filter title, each on
        // its own line.
        assertTrue(visibleText(screen).startsWith(app().getString(R.string.filters_title_toolbar) + "\n"
                + app().getString(R.string.filters_title_lite) + "\n"));

        screen.findViewById(R.id.btn_buy).performClick();
        // The buy button starts an activity whose data is the shop address, and the application
        // records it.
        assertEquals("https://shop.example/en/filter-lite/", shadowOf(app()).getNextStartedActivity().getDataString());

        TextView description = screen.findViewById(R.id.text_description);
        // The FAQ link lives inside the description text, so it is reached by a touch on the link
        // rather than by a click on the view.
        tapLink(description);
        assertEquals("https://vendor-global.example/faqs/remote-mobile-app/",
                shadowOf(app()).getNextStartedActivity().getDataString());
    }

    /** J25: the wizard resets the filter counter of each family, read back from the device. */
    @Test
    public void wizardResetsTheFilterCounterOfEachFamily() {
        StandInDevice[] devices = {new Breezer3S("C0:FF:EE:00:00:01"), new Breezer4S("C0:FF:EE:00:00:02"),
                new BreezerLite("C0:FF:EE:00:00:03"), new Purifier(200, "C0:FF:EE:00:00:04")};
        // days and reset hold, by index, each device's filter counter before and after the wizard.
        int[] days = {300, 120, 120, 30};
        int[] reset = {360, 181, 181, 30}; // a purifier gets no command: its counter is its own
        main = openList(0, devices);
        for (int i = 0; i < devices.length; i++) {
            // Confirms the starting counter, so the later check shows the counter changed for
            // every device but the purifier.
            assertEquals(days[i], devices[i].filterDays());
            openFilters(i).findViewById(R.id.btn_change).performClick();
            settle(500);
            // The request is only recorded, not run, so the wizard is built from it below.
            Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
            // Main pauses before the wizard is created and stops after the wizard is set up, the
            // order of a real switch between activities.
            main.pause();
            ActivityController<ChangeFilterActivity> wizard = Robolectric.buildActivity(ChangeFilterActivity.class, request).setup();
            main.stop();
            // The long settle gives the wizard time to reach the device before its pages are
            // walked.
            settle(40_000);
            ViewPager pages = wizard.get().findViewById(R.id.view_pager);
            // Starts at page 1 because the wizard opens on page 0; each page gets a second to
            // settle.
            for (int page = 1; page < pages.getAdapter().getCount(); page++) {
                pages.setCurrentItem(page);
                settle(1000);
            }
            // Skip on the last page ends the wizard.
            click(wizard.get(), R.id.btn_skip);
            waitFor(() -> wizard.get().isFinishing());
            assertTrue(wizard.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(wizard.get()).getResultCode());
            assertEquals(reset[i], devices[i].filterDays());

            // The way back mirrors the way in: the wizard pauses, main restarts, gets the result
            // and resumes, and then the wizard is destroyed.
            wizard.pause();
            main.restart();
            shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK, null);
            main.resume();
            wizard.stop().destroy();
            settle(3000);
            // the filters screen closes on success, back to the device's control screen
            assertEquals(i == 3 ? IqDeviceControlFragment.class : ControlDeviceFragment.class, screen(main.get()).getClass());
            // Goes back from the control screen to the list so the next card can be opened.
            main.get().onBackPressed();
            settle(3000);
        }
    }

    /** J25's permission step: the wizard asks for the location it lacks and goes on once it is granted. */
    @Test
    public void wizardAsksForLocationAndGoesOnWhenGranted() {
        Breezer4S breezer = new Breezer4S("C0:FF:EE:00:00:02");
        main = openList(0, breezer);
        // Location is denied before the wizard starts, so the wizard finds it missing.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        openFilters(0).findViewById(R.id.btn_change).performClick();
        settle(500);
        ChangeFilterActivity wizard = Robolectric.buildActivity(ChangeFilterActivity.class,
                shadowOf(main.get()).getNextStartedActivityForResult().intent).setup().get();
        settle(1000);
        ShadowActivity.PermissionsRequest asked = shadowOf(wizard).getLastRequestedPermission();
        // Exactly one permission is asked for: coarse location.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, asked.requestedPermissions);

        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The permission is granted first and then the callback is called directly, so any later
        // check of the permission also passes.
        wizard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle(40_000);
        ViewPager pages = wizard.findViewById(R.id.view_pager);
        // Jumps straight to the last page, where the skip button ends the wizard.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        settle(1000);
        click(wizard, R.id.btn_skip);
        waitFor(wizard::isFinishing);
        // The same 4S counter as in the family test.
        assertEquals(181, breezer.filterDays());
    }

    /** J25 with Bluetooth off: the wizard asks to switch it on. */
    @Test
    public void wizardAsksToSwitchBluetoothOn() {
        main = openList(0, new Breezer4S("C0:FF:EE:00:00:02"));
        openFilters(0).findViewById(R.id.btn_change).performClick();
        settle(500);
        // Bluetooth is turned off after the change button is tapped but before the wizard is
        // built, so only the wizard finds it off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ChangeFilterActivity wizard = Robolectric.buildActivity(ChangeFilterActivity.class,
                shadowOf(main.get()).getNextStartedActivityForResult().intent).setup().get();
        settle(1000);
        // The wizard asks the system to enable Bluetooth through a request for a result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(wizard).getNextStartedActivityForResult().intent.getAction());
    }

    /** Opens a device's control screen from its card, then its filters screen; returns that screen. */
    private View openFilters(int position) {
        // Passing Fragment.class with a predicate lets the same helper open either control screen;
        // it waits until the screen has its filter row.
        openControl(main.get(), position, Fragment.class, screen -> screen.findViewById(R.id.lay_filter) != null)
                .requireView().findViewById(R.id.lay_filter).performClick();
        settle(2000);
        // Fails at once if the tap led anywhere but the filters screen.
        assertEquals(FiltersFragment.class, screen(main.get()).getClass());
        return screen(main.get()).requireView();
    }

    /** Taps the first link in a text view where its layout draws it. */
    private static void tapLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        // This is the offset of the first URLSpan in the text; with no span, indexing the empty
        // array throws.
        int at = spanned.getSpanStart(spanned.getSpans(0, spanned.length(), URLSpan.class)[0]);
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(at);
        // x lands one pixel into the link's first character, measured past the left padding: with
        // 16 px padding and the character at 40 px, x is 57. y is the middle of that line: with
        // top padding 10 and a line from 0 to 50, y is 35.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 1;
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point 50 ms later make a tap that the link handling
        // acts on.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(500);
    }
}

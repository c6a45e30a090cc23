/*
 * Drives the Add tab's catalogue in MainActivity and the screens its Add buttons open, then reads
 * the device table for what was saved. add and back replay the lifecycle of a screen opened for a
 * result. In add, main pauses, the new screen is set up, and main stops. In back, the new screen
 * pauses, main restarts, receives the result and resumes, and the new screen stops and is
 * destroyed. The two helpers share the main controller and the request intent through fields, so
 * each back must follow the add that set them.
 */
package norvavel.tion.ru.presentation.connectDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity;
import norvavel.tion.ru.standin.ble.Breezer3S;
import norvavel.tion.ru.standin.ble.Breezer4S;
import norvavel.tion.ru.standin.ble.BreezerLite;
import norvavel.tion.ru.standin.ble.Purifier;
import norvavel.tion.ru.standin.ble.StandInDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J14-J16: the Add tab's catalogue and adding devices from it. */
public class AddDeviceTest extends AppTest {

    /**
     * Set by startMain; add and back drive its lifecycle.
     */
    private ActivityController<MainActivity> main;
    /**
     * Intent of the screen that add opened most recently; back delivers the result against it.
     */
    private Intent request;

    /** J14: with nothing saved the app opens on the catalogue: the demo, then each family, with its product page. */
    @Test
    public void catalogueListsTheDemoAndEachFamilyWithTheirPages() {
        startMain();
        RecyclerView catalogue = main.get().findViewById(R.id.recyclerView_founded_list);
        assertTrue(catalogue.isShown());
        // The catalogue holds six entries, with the demo at position 0 and the Breezer 3S at
        // position 1.
        assertEquals(6, catalogue.getAdapter().getItemCount());
        View demo = catalogue.findViewHolderForAdapterPosition(0).itemView;
        View breezer3s = catalogue.findViewHolderForAdapterPosition(1).itemView;
        demo.findViewById(R.id.founded_device_card).performClick();
        breezer3s.findViewById(R.id.founded_device_card).performClick();
        settle(500);
        assertEquals(main.get().getString(R.string.search_devices_info_demo),
                ((TextView) demo.findViewById(R.id.text_info)).getText().toString());
        // The demo card shows its info text but no more button. The Breezer 3S card shows both,
        // and its more button opens the family's product page.
        assertFalse(demo.findViewById(R.id.btn_more).isShown());
        assertTrue(breezer3s.findViewById(R.id.text_info).isShown());
        breezer3s.findViewById(R.id.btn_more).performClick();
        assertEquals("https://shop-global.example/breezer/", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    /** J15: a device of each family is found by the scan, paired, saved and listed. */
    @Test
    public void eachFamilyIsFoundPairedSavedAndListed() {
        // Location and Bluetooth permissions are granted and the GPS provider enabled before
        // startMain, so every connect screen finds them in place.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StandInDevice[] devices = {new Breezer3S("C0:FF:EE:00:00:01"), new Breezer4S("C0:FF:EE:00:00:02"),
                new BreezerLite("C0:FF:EE:00:00:03"), new Purifier(200, "C0:FF:EE:00:00:04"),
                new Purifier(400, "C0:FF:EE:00:00:05")};
        startMain();

        for (int i = 0; i < devices.length; i++) {
            // the demo entry leads the catalogue only while nothing is saved
            ActivityController<ConnectDeviceActivity> screen = add(i == 0 ? 1 : i, ConnectDeviceActivity.class);
            ConnectDeviceActivity connect = screen.get();
            // The terms dialog is waited for and accepted in the first round only, before the scan
            // is answered.
            if (i == 0) {
                FragmentManager fragments = connect.getSupportFragmentManager();
                waitFor(() -> fragments.findFragmentByTag("TermsOfUseDialogFragment") != null);
                DialogFragment faq = (DialogFragment) fragments.findFragmentByTag("TermsOfUseDialogFragment");
                faq.requireView().findViewById(R.id.btn_accept).performClick();
            }
            // Every round offers all five devices, yet the saved address must be devices[i]. So
            // each connect screen must pick the device of its own family out of the scan.
            StandInDevice.answerScan(devices);
            assertTrue(connect.findViewById(R.id.btn_add).isShown());
            // The first Add pairs the device. Once the success title leads the screen's text, the
            // second Add closes the screen, and back then requires it to be finishing.
            click(connect, R.id.btn_add);
            String success = connect.getString(R.string.connect_device_success_title);
            waitFor(() -> visibleText(connect.findViewById(R.id.root_lay)).startsWith(success));
            assertTrue(visibleText(connect.findViewById(R.id.root_lay)).startsWith(success));
            click(connect, R.id.btn_add);
            back(screen);

            List<DeviceEntity> saved = TionDatabase.getInstance(app()).deviceDao().getAll();
            // Rows come back in the order added, so after round i there are i + 1 rows and row i
            // is devices[i]. In round 2, for example, that is the Breezer Lite. The stored type is
            // the Bluetooth device's name.
            assertEquals(i + 1, saved.size());
            assertEquals(devices[i].mac, saved.get(i).getAddress());
            assertEquals(devices[i].device.getName(), saved.get(i).getBreezerType());
        }
        // Once all five are saved, the devices list is shown with five items, and its first card
        // is titled "Breezer 3S #1".
        RecyclerView list = main.get().findViewById(R.id.recyclerView_avalaible_list);
        assertTrue(list.isShown());
        assertEquals(devices.length, list.getAdapter().getItemCount());
        assertTrue(visibleText(list).startsWith("Breezer 3S #1"));
    }

    /** J16: the demo device is added without any device around; the list then hides its empty picture on the main thread. */
    @Test
    public void demoDeviceIsAddedWithoutADevice() {
        startMain();
        // Android refuses a view change off the main thread, Robolectric only once the layout has settled:
        // each new list view tells which thread hides its empty picture
        Thread[] pictureHiddenOn = new Thread[1];
        // Passing true makes the callback fire for nested fragments too. For any new view that
        // holds img_not_devices, the picture's parent gets a LayoutTransition whose hideChild only
        // records the calling thread.
        main.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle state) {
                View picture = view.findViewById(R.id.img_not_devices);
                if (picture != null) ((ViewGroup) picture.getParent()).setLayoutTransition(new LayoutTransition() {
                    @Override
                    public void hideChild(ViewGroup parent, View child, int visibility) {
                        // super is not called, so no hide animation runs; only the thread is kept.
                        pictureHiddenOn[0] = Thread.currentThread();
                    }
                });
            }
        }, true);
        // Position 0 is the demo entry, which opens ConnectDemoDeviceActivity rather than the
        // connect screen.
        ActivityController<ConnectDemoDeviceActivity> screen = add(0, ConnectDemoDeviceActivity.class);
        settle(6000);
        click(screen.get(), R.id.btn_add);
        back(screen);

        List<DeviceEntity> saved = TionDatabase.getInstance(app()).deviceDao().getAll();
        assertEquals(1, saved.size());
        // The demo device is saved under the fixed address demo_mac, and it is the only row.
        assertEquals("demo_mac", saved.get(0).getAddress());
        assertTrue(main.get().findViewById(R.id.swipe_container).isShown());
        // The picture must have been hidden from the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), pictureHiddenOn[0]);
        assertFalse(main.get().findViewById(R.id.img_not_devices).isShown());
        assertEquals(1, ((RecyclerView) main.get().findViewById(R.id.recyclerView_avalaible_list)).getAdapter().getItemCount());
    }

    /**
     * Every test starts here, which sets the main field that add and back rely on.
     */
    private void startMain() {
        main = startToMainController();
        settle(1000);
    }

    /** Taps Add on a catalogue entry; the screen it opens comes up over the main one. */
    private <T extends Activity> ActivityController<T> add(int position, Class<T> screen) {
        // The Add tab is selected on each call, because after a device is saved the main screen
        // shows the devices list, as the end of the scan test checks.
        click(main.get(), R.id.navigation_add_devices_tab);
        RecyclerView catalogue = main.get().findViewById(R.id.recyclerView_founded_list);
        // Scrolling first lets the RecyclerView bind the entry, since
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        catalogue.scrollToPosition(position);
        settle(300);
        View entry = catalogue.findViewHolderForAdapterPosition(position).itemView;
        entry.findViewById(R.id.btn_add_device).performClick();
        settle(500);
        // The entry starts its screen for a result, and that intent is kept in request for back.
        request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        main.pause();
        // setup takes the new screen through create, start and resume before main stops.
        ActivityController<T> top = Robolectric.buildActivity(screen, request).setup();
        main.stop();
        return top;
    }

    /** The screen finished: the main one comes back and gets its result. */
    private void back(ActivityController<? extends Activity> top) {
        // The screen must already have finished itself, for example through its last Add tap.
        assertTrue(top.get().isFinishing());
        top.pause();
        main.restart();
        // The finished screen's result code is delivered with no data, between restart and resume,
        // which is where Android delivers results.
        shadowOf(main.get()).receiveResult(request, shadowOf(top.get()).getResultCode(), null);
        main.resume();
        top.stop().destroy();
        settle(3000);
    }
}

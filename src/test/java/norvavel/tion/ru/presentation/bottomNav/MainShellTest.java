/*
 * Checks MainActivity's bottom navigation by reading which tab fragment is shown after each tap.
 * shownTab takes the tag of the first fragment in the support fragment manager that is not
 * detached. This relies on hidden tabs being detached rather than removed or merely hidden. The
 * tests cover the starting tab with and without a saved device, and show that the shop item opens
 * a browser intent while the current tab stays.
 */
package norvavel.tion.ru.presentation.bottomNav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;

import org.junit.Test;

import toothpick.Toothpick;

/** J7: the bottom-navigation shell; J8: its shop item. */
public class MainShellTest extends AppTest {

    /**
     * Returns null when there are no fragments or every one is detached.
     */
    private static String shownTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!tab.isDetached()) return tab.getTag();
        }
        return null;
    }

    @Test
    public void tabsSwitchContainersStartingOnAddWithoutDevices() {
        MainActivity main = startToMain();
        // With nothing saved, the app starts on the search tab.
        assertEquals("SEARCH_DEVICES_TAB_TAG", shownTab(main));
        click(main, R.id.navigation_info_tab);
        assertEquals("INFO_TAB_TAG", shownTab(main));
        click(main, R.id.navigation_support_tab);
        assertEquals("SUPPORT_TAB_TAG", shownTab(main));
        click(main, R.id.navigation_available_devices_tab);
        assertEquals("AVAILABLE_DEVICES_TAB_TAG", shownTab(main));
    }

    @Test
    public void savedRealDeviceOpensTheDevicesTab() {
        // A device saved through the app-scope repository before startup makes the app open on the
        // devices tab instead.
        Toothpick.openScope("APP_SCOPE").getInstance(ISavedDevicesRepository.class).saveDevice(new CompositeBluetoothDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), DeviceType.BR_4S));
        assertEquals("AVAILABLE_DEVICES_TAB_TAG", shownTab(startToMain()));
    }

    @Test
    public void shopOpensTheShopPageAndKeepsTheTab() {
        MainActivity main = startToMain();
        click(main, R.id.navigation_info_tab);
        click(main, R.id.navigation_shop);

        // The shop item starts an ACTION_VIEW intent for the shop URL rather than switching tabs,
        // so the info tab is still the one shown.
        Intent shop = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://vendor.example/shop/", shop.getDataString());
        assertEquals("INFO_TAB_TAG", shownTab(main));
    }
}

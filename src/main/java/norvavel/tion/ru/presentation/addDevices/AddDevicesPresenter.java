/*
 * Backs the screen that lists the device types a user can add. A reload runs on a new thread that
 * builds the list, then posts two tasks to the main looper: the first swaps the new entries into
 * the shared devices field, and the second sends that field to the view. Taps arrive as list
 * positions that index the same field, so openDevice and openDeviceWebsite rely on the view
 * showing the list from the last reload. Back presses exit through the router given to setRouter.
 */
package norvavel.tion.ru.presentation.addDevices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class AddDevicesPresenter extends MvpPresenter<IAddDevicesView> implements BackButtonListener {
    /**
     * Used only to read the app's current language when a product page is chosen.
     */
    private final Context context;
    private AddDevicesInteractor interactor;
    private Router router;
    /**
     * Shared list read by the view and by the tap handlers; the shown code modifies it only inside
     * tasks posted to the main looper, so reads on that thread see a complete list.
     */
    private List<CompositeBluetoothDevice> devices;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    private Handler handler;

    @Inject
    AddDevicesPresenter(AddDevicesInteractor interactor, Context context) {
        this.interactor = interactor;
        this.context = context;
        devices = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Rebuilds the list from scratch. Building a fresh list keeps repeated reloads from duplicating
     * entries; its contents replace the field's on the main looper. When the demo entry is shown it
     * sits at index 0, which moves every other type down by one position.
     */
    private void populateDeviceList() {
        List<CompositeBluetoothDevice> devices = new ArrayList<>();
        if (!interactor.hasDemoDevice() && ! interactor.hasRealDevice()) {
            devices.add(new CompositeBluetoothDevice(null, DeviceType.BR_DEMO));  // Если ранее не подключали, показываем демо в самом начале
        }
        devices.add(new CompositeBluetoothDevice(null, DeviceType.BR_3S));
        devices.add(new CompositeBluetoothDevice(null, DeviceType.BR_4S));
        devices.add(new CompositeBluetoothDevice(null, DeviceType.BR_LITE));
        devices.add(new CompositeBluetoothDevice(null, DeviceType.IQ_200));
        devices.add(new CompositeBluetoothDevice(null, DeviceType.IQ_400));
        handler.post(() -> {
            this.devices.clear();
            this.devices.addAll(devices);
        });
    }

    private void showDevicesInView() {
        getViewState().fillListDevices(devices);
    }

    /**
     * The list is built on the calling thread. Copying it in and the view update are posted to the
     * main looper, because views and taps are handled on the main thread.
     */
    private void reloadDevices() {
        populateDeviceList();
        // Posted after the swap that populateDeviceList queued, so the main looper runs the swap
        // first and the view receives the new entries.
        handler.post(() -> showDevicesInView());
    }

    /**
     * Position must be a valid index into the current list, or get throws. With the demo entry
     * present, position 0 leads to the demo flow and every other position to the regular
     * add-device flow; for example, position 1 is then BR_3S.
     */
    void openDevice(int position) {
        CompositeBluetoothDevice device = devices.get(position);
        if (device.getDeviceType() == DeviceType.BR_DEMO) {
            getViewState().goToAddDemoDeviceScreen(device);
            return;
        }
        getViewState().goToAddDeviceScreen(device);
    }

    void openDeviceWebsite(int position) {
        CompositeBluetoothDevice device = devices.get(position);
        String url = "https://shop.example/product/breezer-4s/";
        // The url starts as the initial page. BR_LITE and any type not listed share the first
        // branch, which picks among three pages by app language: RU, CH or anything else. BR_4S
        // keeps the initial value, and each IQ type gets one page whatever the language.
        switch (device.getDeviceType()) {
            case BR_LITE:
            default:
                switch (LocaleUtils.getCurrentLangOfApp(context)) {
                    case RU:
                        url = "https://shop.example/product/breezer-lite/";
                        break;
                    case CH:
                        url = "https://shop-cn.example/xinfengji_mini/";
                        break;
                    default:
                        url = "https://shop-global.example/breezer-lite/";
                        break;
                }
                break;
            case BR_3S:
                switch (LocaleUtils.getCurrentLangOfApp(context)) {
                    case RU:
                        url = "https://shop.example/product/breezer-3s/";
                        break;
                    case CH:
                        url = "https://shop-cn.example/xinfengji_3s/";
                        break;
                    default:
                        url = "https://shop-global.example/breezer/";
                        break;
                }
                break;
            case BR_4S:
                LocaleUtils.getCurrentLangOfApp(context);
                break;
            case IQ_200:
                LocaleUtils.getCurrentLangOfApp(context);
                url = "https://shop.example/shop/ochistiteli-vozduha-iq-200/";
                break;
            case IQ_400:
                LocaleUtils.getCurrentLangOfApp(context);
                url = "https://shop.example/shop/ochistiteli-vozduha-iq-400/";
                break;
        }
        getViewState().transitionToUrl(url);
    }

    /**
     * Each call starts a new thread, so two quick calls can overlap; their swaps and view updates
     * are still run one at a time on the main looper.
     */
    void reloadDevicesAsync() {
        new Thread(() -> reloadDevices()).start();
    }

    @Override
    public boolean onBackPressed() {
        // Without a router the method still returns true, reporting the press as handled.
        if (router != null) {
            router.exit();
        }
        return true;
    }

    /**
     * Must be called before any back press for onBackPressed to exit the screen.
     */
    public void setRouter(Router router) {
        this.router = router;
    }
}

/*
 * Runs repeated Bluetooth LE scans and reports the devices it found, ordered by signal strength,
 * through an IBleScanService.Callback. A caller must call setCallback, then startScan. startScan
 * gets the adapter and starts a Timer that begins a one-second scan round every ten seconds. Each
 * round collects results through onLeScanResult into the shared foundDevices list, and finishScan
 * later hands a sorted copy to the callback. stopScan cancels the timer and drops the adapter.
 */
package norvavel.tion.ru.domain.ble.service.scan;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.factories.device_logic.DeviceLogicAbstractFactory;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.ble.utils.Utils;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.domain.core.error.ErrorCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

public class BleScanService implements IBleScanService {
    private List<CompositeBluetoothDevice> foundDevices = new ArrayList<>();
    private Callback callback;
    /**
     * Sorts by RSSI in ascending order. For example, -80 comes before -40, so the strongest signal
     * ends up last in the list.
     */
    private Comparator<CompositeBluetoothDevice> rssiComparator = (o1, o2) -> o1.getRssi() > o2.getRssi() ? 1 : (o1.getRssi() < o2.getRssi() ? -1 : 0);
    /**
     * Kept in a final field so that startLeScan and stopLeScan get the same callback instance.
     * Stopping works only with the instance that was registered.
     */
    private final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> onLeScanResult(device,
            rssi, scanRecord);
    private Application application;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set only by startScan and stopScan. It stays true between rounds, including the idle gap of
     * about nine seconds.
     */
    private boolean scanRunning;
    private boolean strictFilter;
    private Handler handler;
    private Timer scanTimer;

    @Inject
    public BleScanService(Application application) {
        this.application = application;
    }

    private boolean isSupportedType(DeviceType deviceType) {
        switch (deviceType) {
            case BR_LITE:
            case BR_4S:
            case IQ_400:
            case IQ_200:
                return true;
            default:
                return false;
        }
    }

    private boolean isBreezerRecord(@NonNull byte[] scanRecord) {
        // Checks only the length and the single byte at index 17. A record shorter than 18 bytes
        // is rejected before it is indexed.
        return scanRecord.length >= 18 && scanRecord[17] == 1;
    }

    private DeviceType findDeviceType(String name) {
        return DeviceLogicAbstractFactory.getTypeByString(name);
    }

    private boolean isBreezerDevice(@NonNull BluetoothDevice device) {
        DeviceType type = findDeviceType(device.getName());
        // A name the factory cannot map gives null, which is rejected. The demo type is rejected
        // too.
        return type != null && type != DeviceType.BR_DEMO;
    }

    /**
     * Runs for every advertisement during a round, so the same device can arrive many times.
     * containsDevice keeps one entry per address, and the first RSSI seen is the one kept.
     */
    private void onLeScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (!isBreezerDevice(device)) return;
        Timber.d("Breezer device found = " + device.getName() + " (" + device.getAddress() + ")" + "rssi =" + rssi + "\nscanRecord = " + Utils.hexString(scanRecord));
        CompositeBluetoothDevice compositeBluetoothDevice = new CompositeBluetoothDevice(device,
                findDeviceType(device.getName()));
        Device dev = new Device();
        dev.setDefective(false);
        compositeBluetoothDevice.setDevice(dev);
        compositeBluetoothDevice.setName(device.getName());
        compositeBluetoothDevice.setRssi(rssi);
        // With strictFilter on, the four supported types are kept only if their scan record passes
        // isBreezerRecord. In all other cases, including other types while strictFilter is on, the
        // device is added without checking the record.
        if (strictFilter && isSupportedType(compositeBluetoothDevice.getDeviceType())) {
            if (isBreezerRecord(scanRecord)) {
                if (!containsDevice(compositeBluetoothDevice)) {
                    foundDevices.add(compositeBluetoothDevice);
                }
            }
        } else if (!containsDevice(compositeBluetoothDevice)) {
            foundDevices.add(compositeBluetoothDevice);
        }
    }

    /**
     * Runs on the main looper one second after a round starts. It stops the scan, calls
     * onScanCompleted, then sends a sorted copy through onScanComplete and clears the list for the
     * next round. If an exception is thrown, only onScanCompleted is called and foundDevices keeps
     * its entries. After releaseScanner has set the adapter to null, only onScanCompleted is
     * called.
     */
    private void finishScan() {
        if (bluetoothAdapter != null) {
            try {
                bluetoothAdapter.stopLeScan(leScanCallback);
                callback.onScanCompleted();
                // The copy is what gets handed out, so clearing foundDevices afterwards does not
                // empty the list the callback received.
                ArrayList<CompositeBluetoothDevice> bluetoothDeviceList = new ArrayList<>(foundDevices);
                Collections.sort(bluetoothDeviceList, rssiComparator);
                callback.onScanComplete(bluetoothDeviceList);
                foundDevices.clear();
            } catch (Exception e) {
                callback.onScanCompleted();
            }
        } else {
            callback.onScanCompleted();
        }
    }

    /**
     * Finds duplicates by a linear search on the MAC address, not by object equality.
     */
    private boolean containsDevice(@NonNull CompositeBluetoothDevice compositeBluetoothDevice) {
        for (CompositeBluetoothDevice foundDevice : foundDevices) {
            if (foundDevice.getBluetoothDevice().getAddress().equals(compositeBluetoothDevice.getBluetoothDevice().getAddress())) {
                return true;
            }
        }
        return false;
    }

    private void performScanRound() {
        bluetoothAdapter.startLeScan(leScanCallback);
        callback.onScanStarted();
        // Each round lasts 1000 ms. The stop is posted to the main-looper handler, while the scan
        // itself is started on the Timer's thread.
        handler.postDelayed(() -> finishScan(), 1000);
    }

    /**
     * With scheduleAtFixedRate and a delay of 0, the first round starts at once. With period
     * 10_000, rounds start at 0 s, 10 s, 20 s and so on, each scanning from its start to about one
     * second later.
     */
    private void startPeriodicScan(long period) {
        // The timer is reused if it already exists. Calling startScan twice without stopScan adds
        // a second task to the same timer.
        if (scanTimer == null) scanTimer = new Timer();
        scanTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                performScanRound();
            }
        }, 0, period);
    }

    private void releaseScanner() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
            // Setting the adapter to null makes any finishScan already posted take its branch that
            // only calls onScanCompleted.
            bluetoothAdapter = null;
        }
        if (scanTimer != null) {
            scanTimer.cancel();
            // cancel stops future runs, and purge removes the cancelled tasks from the timer's
            // queue. The timer is then set to null so the next start creates a new one.
            scanTimer.purge();
            scanTimer = null;
        }
    }

    @Override
    public boolean scanIsRunning() {
        return this.scanRunning;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void startScan(boolean strictFilter) {
        this.handler = new Handler(Looper.getMainLooper());
        this.scanRunning = true;
        this.strictFilter = strictFilter;
        // This reports DISABLED only when the system service is missing. An adapter that exists
        // but is switched off is not checked here.
        BluetoothManager bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            this.bluetoothAdapter = bluetoothManager.getAdapter();
            startPeriodicScan(10_000);

        } else {
            callback.onScanError(norvavel.tion.ru.domain.core.error.Error.fromCode(ErrorCodes.Ble.Status.DISABLED));
        }
    }
    @Override
    public void stopScan() {
        this.scanRunning = false;
        releaseScanner();
    }
}

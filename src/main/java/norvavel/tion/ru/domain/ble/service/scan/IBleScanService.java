/*
 * The contract of the scanner: start with or without strict filtering, stop, ask whether a scan is
 * running, and get results through Callback.
 */
package norvavel.tion.ru.domain.ble.service.scan;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import java.util.List;

public interface IBleScanService {
    public interface Callback {
        void onScanStarted();
        /**
         * Receives a sorted copy of the devices found in one round.
         */
        void onScanComplete(List<CompositeBluetoothDevice> foundDevices);
        void onScanError(norvavel.tion.ru.domain.core.error.Error error);
        /**
         * Sent at the end of every round, before onScanComplete, and also on the paths that
         * deliver no device list.
         */
        void onScanCompleted();
    }
    public void startScan(boolean strictFilter);
    public void stopScan();
    public boolean scanIsRunning();
}

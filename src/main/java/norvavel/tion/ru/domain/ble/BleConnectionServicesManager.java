/*
 * Keeps one connection service per Bluetooth device address and shares it among every caller that
 * wants that device. connectToDevice either attaches the caller's callback to a stored service
 * with the same address or creates, connects and stores a new one. disconnectFromDevice and
 * removeAllObserversForDevice detach callbacks and drop a service from the list once it has been
 * closed. Addresses are compared through addressOf, so a device known only by its stored MAC
 * address still matches one that carries a live BluetoothDevice with that address.
 */
package norvavel.tion.ru.domain.ble;

import android.app.Application;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.domain.ble.service.connect.BleConnectService;
import norvavel.tion.ru.domain.ble.service.connect.IBleConnectService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BleConnectionServicesManager {
    /**
     * Kept in creation order; lookups return the first service whose address matches, and
     * connectToDevice only creates a service when no address matches.
     */
    private List<IBleConnectService> services = new ArrayList<>();
    private final Application application;

    @Inject
    public BleConnectionServicesManager(Application application) {
        this.application = application;
    }

    /**
     * Prefers the live BluetoothDevice's address and falls back to the stored MAC address when
     * there is no BluetoothDevice.
     */
    private static String addressOf(@NonNull CompositeBluetoothDevice device) {
        return device.getBluetoothDevice() == null ?
                device.getMacAddress() :
                device.getBluetoothDevice().getAddress();
    }

    /**
     * The callback is registered before the connection starts, so it already receives any error or
     * state change that connect raises. onlyForUpdate picks connectForUpdate, which leaves out the
     * keep-alive timer, yet the callback goes through registerObserver on both paths.
     */
    private synchronized IBleConnectService createService(
            @NonNull CompositeBluetoothDevice device
            , @NonNull IBleConnectService.ICallback observer
            , boolean onlyForUpdate) {

        IBleConnectService connectService = new BleConnectService(
                device, application);
        connectService.registerObserver(observer);
        if (onlyForUpdate) {
            connectService.connectForUpdate();
        } else {
            connectService.connect();
        }
        services.add(connectService);
        return connectService;
    }

    /**
     * Closes each service without notifying its callbacks and then empties the list; the callbacks
     * stay registered on the closed services.
     */
    public synchronized void clearListOfServices() {
        for (IBleConnectService connectService :
                services) {
            connectService.disconnect(false);
        }
        services.clear();
    }

    /**
     * If the matching service already holds a callback of the same class, that entry is replaced
     * at the same index, a fresh state request starts and onlyForUpdate is ignored. For example,
     * two callbacks of one class requested in turn for one address leave a single entry, the later
     * one. Otherwise the callback is added on the update or the normal path. startNewConnection is
     * called only when no address matches, just before a new service is created.
     */
    public IBleConnectService connectToDevice(
            @NonNull CompositeBluetoothDevice newCompositeDevice
            , @NonNull IBleConnectService.ICallback observer
            , boolean onlyForUpdate) {

        for (IBleConnectService iConnectService :
                services) {
            if (addressOf(newCompositeDevice).equals(addressOf(iConnectService.getDevice()))) {
                for (IBleConnectService.ICallback observerFromList :
                        iConnectService.getObservers()) {
                    if (observerFromList.getClass().equals(observer.getClass())) {
                        // In BleConnectService, getObservers returns the service's own list, so
                        // this set changes who receives events straight away.
                        iConnectService.getObservers().set(
                                iConnectService.getObservers().indexOf(observerFromList)
                                , observer);
                        iConnectService.wantToGetResponse();
                        return iConnectService;
                    }
                }
                if (onlyForUpdate) {
                    iConnectService.registerObserverForUpdate(observer);
                } else {
                    iConnectService.registerObserver(observer);
                }
                return iConnectService;
            }
        }

        observer.startNewConnection();
        return createService(newCompositeDevice, observer, onlyForUpdate);
    }

    /**
     * removeObserver returns true only when the service was left without callbacks and has already
     * closed itself; that service is then dropped. It is removed after the loop so the list is not
     * changed while being iterated. A NullPointerException, such as from a device with neither a
     * BluetoothDevice nor a MAC address, is swallowed.
     */
    public void disconnectFromDevice(@NonNull CompositeBluetoothDevice compositeDevice,
                                     @NonNull IBleConnectService.ICallback observer) {
        IBleConnectService iBleConnectServiceToRemove = null;

        try {
            String addressToRemove = compositeDevice.getBluetoothDevice() == null ?
                    compositeDevice.getMacAddress() :
                    compositeDevice.getBluetoothDevice().getAddress();
            for (IBleConnectService iConnectService :
                    services) {
                if (addressToRemove.equals(addressOf(iConnectService.getDevice()))) {
                    if (iConnectService.removeObserver(observer)) {
                        iBleConnectServiceToRemove = iConnectService;
                    }
                }
            }

            if (iBleConnectServiceToRemove != null) {
                services.remove(iBleConnectServiceToRemove);
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Returns the service whose device address matches, or null when none does.
     */
    public IBleConnectService getServiceByDevice(@NonNull CompositeBluetoothDevice compositeDevice) {
        // A null address makes equals throw here, and the method then also returns null.
        try {
            String device = compositeDevice.getBluetoothDevice() == null ?
                    compositeDevice.getMacAddress() :
                    compositeDevice.getBluetoothDevice().getAddress();
            for (IBleConnectService iConnectService :
                    services) {
                if (device.equals(addressOf(iConnectService.getDevice()))) {
                    return iConnectService;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Closes a matching service even while it still has callbacks: they are cleared first, so
     * disconnect(false) tells none of them. If several services share the address, only the last
     * one found is closed and removed.
     */
    public void removeAllObserversForDevice(@NonNull CompositeBluetoothDevice compositeDevice) {
        try {
            String device = compositeDevice.getBluetoothDevice() == null ?
                    compositeDevice.getMacAddress() :
                    compositeDevice.getBluetoothDevice().getAddress();
            IBleConnectService iBleConnectServiceToRemove = null;
            for (IBleConnectService iConnectService :
                    services) {
                if (device.equals(addressOf(iConnectService.getDevice()))) {
                    iConnectService.removeAllObservers();
                    iBleConnectServiceToRemove = iConnectService;
                }
            }
            if (iBleConnectServiceToRemove != null) {
                iBleConnectServiceToRemove.disconnect(false);
                services.remove(iBleConnectServiceToRemove);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}

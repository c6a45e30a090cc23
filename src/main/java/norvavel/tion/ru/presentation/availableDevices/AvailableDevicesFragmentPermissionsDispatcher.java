/*
 * Gates three fragment actions behind runtime permissions. Each ...WithPermissionCheck method runs
 * its action at once when every listed permission is held. Otherwise it has the fragment request
 * them under its own code. The fragment passes the result to onRequestPermissionsResult, which
 * runs the same action on a grant or a denial callback.
 */
package norvavel.tion.ru.presentation.availableDevices;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permission flow: location first, then Bluetooth enabled, then Bluetooth scan. Request
 * codes 0, 1 and 2 must match the cases in onRequestPermissionsResult.
 */
final class AvailableDevicesFragmentPermissionsDispatcher {

    private static final String[] locationPermissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Same contents as bluetoothRetryPermissions; the request code, not the array, decides whether
     * a grant starts the scan or enables Bluetooth.
     */
    private static final String[] bluetoothPermissions
        = new String[] {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    private static final String[] bluetoothRetryPermissions
        = new String[] {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    static void checkBluetoothIsEnabledWithPermissionCheck(@NonNull AvailableDevicesFragment target) {
        FragmentActivity targetActivity = target.getActivity();
        // hasSelfPermissions is true only when every permission in the array is granted.
        if (PermissionUtils.hasSelfPermissions(targetActivity, locationPermissions)) {
            target.checkBluetoothIsEnabled();

        } else {
            // Requested through the fragment, so the answer arrives in the fragment's
            // onRequestPermissionsResult, which must hand it here with code 0.
            target.requestPermissions(locationPermissions, 0);
        }
    }

    static void startDeviceScanWithPermissionCheck(@NonNull AvailableDevicesFragment target) {
        FragmentActivity targetActivity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(targetActivity, bluetoothPermissions)) {
            target.startDeviceScan();
        } else {
            target.requestPermissions(bluetoothPermissions, 1);
        }
    }

    // Request codes: 0 - location, 1 - bluetooth scan, 2 - bluetooth retry
    static void onRequestPermissionsResult(@NonNull AvailableDevicesFragment target, int requestCode, @NonNull int[] grantResults) {
        // Codes other than 0, 1 and 2 fall through the switch and are ignored.
        switch (requestCode) {
            case 0:
                // verifyPermissions is false for an empty grantResults array, which Android
                // delivers when the request is interrupted, so that case counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkBluetoothIsEnabled();
                } else {
                    // When no rationale is due after a denial, the user asked not to be asked
                    // again, so only then is the denied message shown; an ordinary denial does
                    // nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
                        target.showLocationPermissionDenied();
                    }
                }
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startDeviceScan();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, bluetoothPermissions)) {
                        target.onBluetoothPermissionDenied();
                    }
                }
                break;
            // The retry path: a grant goes straight to asking the user to enable Bluetooth.
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestEnableBluetooth();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, bluetoothRetryPermissions)) {
                        target.onBluetoothPermissionDenied();
                    }
                }
                break;
        }
    }

    static void requestEnableBluetoothWithPermissionCheck(@NonNull AvailableDevicesFragment target) {
        FragmentActivity targetActivity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(targetActivity, bluetoothRetryPermissions)) {
            target.requestEnableBluetooth();
        } else {
            target.requestPermissions(bluetoothRetryPermissions, 2);
        }
    }

}

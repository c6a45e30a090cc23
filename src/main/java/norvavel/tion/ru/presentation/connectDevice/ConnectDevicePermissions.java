/*
 * Runs the runtime-permission steps of the device-connection screen: each request method checks
 * whether a permission set is already held and either advances the activity directly or asks the
 * system with a fixed request code. The activity must hand its permission results to
 * onPermissionsResult, which maps code 6 to the location step, 7 to the Bluetooth step and 8 to
 * the Bluetooth-scan step. On a grant it calls the same continuation as the already-granted
 * branch. A denial only reaches the activity when the system would show no rationale, so a denial
 * that still allows a rationale ends the flow with no callback.
 */
package norvavel.tion.ru.presentation.connectDevice;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ConnectDevicePermissions {
    /**
     * Location is requested on its own, and holding it leads on to the Bluetooth-enabled check.
     */
    private final static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private final static String[] bluetoothPermissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
    private final static String[] bluetoothScanPermissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    static void checkLocationPermission(ConnectDeviceActivity connectDeviceActivity) {
        if (PermissionUtils.hasSelfPermissions(connectDeviceActivity, locationPermissions)) {
            connectDeviceActivity.checkBluetoothIsEnabled();
        } else {
            // Code 6 must match the first case in onPermissionsResult, or the grant never reaches
            // checkBluetoothIsEnabled.
            ActivityCompat.requestPermissions(connectDeviceActivity, locationPermissions, 6);
        }
    }

    static void requestBluetoothPermissions(ConnectDeviceActivity connectDeviceActivity) {
        if (PermissionUtils.hasSelfPermissions(connectDeviceActivity, bluetoothPermissions)) {
            connectDeviceActivity.onBluetoothPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(connectDeviceActivity, bluetoothPermissions, 7);
        }
    }

    // Dispatches the results of the requests above by their request codes.
    static void onPermissionsResult(ConnectDeviceActivity connectDeviceActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 6:
                // verifyPermissions succeeds only when every entry of grantResults is granted, so
                // one refused permission of a pair counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    connectDeviceActivity.checkBluetoothIsEnabled();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(connectDeviceActivity, locationPermissions)) {
                    connectDeviceActivity.onLocationPermissionDenied();
                }
                break;
            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    connectDeviceActivity.onBluetoothPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(connectDeviceActivity, bluetoothPermissions)) {
                    connectDeviceActivity.onBluetoothPermissionDenied();
                }
                break;
            case 8:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    connectDeviceActivity.requestBluetoothEnable();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(connectDeviceActivity, bluetoothScanPermissions)) {
                    connectDeviceActivity.onBluetoothPermissionDenied();
                }
        }
    }

    static void requestBluetoothScanPermissions(ConnectDeviceActivity connectDeviceActivity) {
        if (PermissionUtils.hasSelfPermissions(connectDeviceActivity, bluetoothScanPermissions)) {
            connectDeviceActivity.requestBluetoothEnable();
        } else {
            // A grant under code 8 leads to requestBluetoothEnable, whereas code 7 leads to
            // onBluetoothPermissionGranted, although both arrays list the same two permissions.
            ActivityCompat.requestPermissions(connectDeviceActivity, bluetoothScanPermissions, 8);
        }
    }
}

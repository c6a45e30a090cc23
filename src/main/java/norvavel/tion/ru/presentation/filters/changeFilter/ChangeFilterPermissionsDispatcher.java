package norvavel.tion.ru.presentation.filters.changeFilter;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission steps for ChangeFilterActivity. Each check runs the next step at once if the
 * permission is held. Otherwise it requests it and resumes in onRequestPermissionsResult under the
 * same request code.
 */
final class ChangeFilterPermissionsDispatcher {
    private final static String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    private final static String[] BLUETOOTH_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
    };
    private final static String[] BLUETOOTH_SCAN_PERMISSIONS = new String[]{Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN};

    static void checkLocationPermissionWithPermissionCheck(ChangeFilterActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.checkBluetoothIsEnabled();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 3);
        }
    }

    static void checkBluetoothPermission(ChangeFilterActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, BLUETOOTH_PERMISSIONS)) {
            target.startBluetoothScan();
        } else {
            ActivityCompat.requestPermissions(target, BLUETOOTH_PERMISSIONS, 4);
        }
    }

    /**
     * The same check as checkBluetoothPermission, under the name the activity uses when the
     * adapter is off on Android 12 and above.
     */
    static void startBluetoothScanWithPermissionCheck(ChangeFilterActivity target) {
        checkBluetoothPermission(target);
    }

    /**
     * Codes 3, 4 and 5 must match the ones passed to requestPermissions in this class, and any
     * other code is ignored. After a denial, the denied callback fires only when the system would
     * not show a rationale. Otherwise nothing happens.
     */
    static void onRequestPermissionsResult(ChangeFilterActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkBluetoothIsEnabled();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    target.onLocationPermissionDenied();
                }
                break;
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startBluetoothScan();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, BLUETOOTH_PERMISSIONS)) {
                    target.onBluetoothPermissionDenied();
                }
                break;
            // Code 5 goes on to requestBluetoothEnable, not startBluetoothScan as code 4 does.
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestBluetoothEnable();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, BLUETOOTH_SCAN_PERMISSIONS)) {
                    target.onBluetoothPermissionDenied();
                }
                break;
        }
    }

    static void checkBluetoothScanPermission(ChangeFilterActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, BLUETOOTH_SCAN_PERMISSIONS)) {
            target.requestBluetoothEnable();
        } else {
            ActivityCompat.requestPermissions(target, BLUETOOTH_SCAN_PERMISSIONS, 5);
        }
    }
}

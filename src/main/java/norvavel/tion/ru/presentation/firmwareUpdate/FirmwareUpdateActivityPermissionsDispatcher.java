package norvavel.tion.ru.presentation.firmwareUpdate;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FirmwareUpdateActivityPermissionsDispatcher {

    /**
     * Only coarse location is requested. The same array is used both for the check and for the
     * request.
     */
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION};

    // Checks Bluetooth right away if location is granted, otherwise asks for it with request code 9.
    static void checkBluetoothIsEnabledWithPermissionCheck(FirmwareUpdateActivity activity) {
        String[] permissions = FirmwareUpdateActivityPermissionsDispatcher.locationPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkBluetoothIsEnabled();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 9);
        }
    }

    static void onRequestPermissionsResult(FirmwareUpdateActivity activity, int requestCode,
                                           int[] grantResults) {
        // Request code 9 must match the one used when asking above. If any result is denied,
        // nothing follows and Bluetooth is not checked.
        if (requestCode == 9 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.checkBluetoothIsEnabled();
        }
    }
}

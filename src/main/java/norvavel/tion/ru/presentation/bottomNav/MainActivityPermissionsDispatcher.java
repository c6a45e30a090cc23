package norvavel.tion.ru.presentation.bottomNav;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

    private static final String[] NOTIFICATION_PERMISSIONS = new String[]{Manifest.permission.POST_NOTIFICATIONS};

    static void grantPostNotificationsWithPermissionCheck(@NonNull final MainActivity target) {
        // If the permission is already held, grantPostNotifications runs at once. Otherwise the
        // system reply arrives with request code 10.
        if (PermissionUtils.hasSelfPermissions(target, NOTIFICATION_PERMISSIONS)) {
            target.grantPostNotifications();
        } else {
            ActivityCompat.requestPermissions(target, NOTIFICATION_PERMISSIONS, 10);
        }
    }

}

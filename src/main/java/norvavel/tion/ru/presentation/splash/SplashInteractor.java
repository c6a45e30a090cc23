/*
 * Holds the splash screen's domain work. start schedules a notice about the end of support for API
 * level 19, at most once, and getDeviceByType looks up a saved device. The flag in PreferencesTion
 * is read first and written right after scheduling, so later starts skip the notice.
 */
package norvavel.tion.ru.presentation.splash;

import android.content.Context;
import android.os.Build;

import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.domain.notification.NotificationScheduler;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;

import javax.inject.Inject;

class SplashInteractor {
    private final ISavedDevicesRepository savedDevicesRepository;
    private final NotificationScheduler notificationScheduler;
    private final Context context;

    @Inject
    SplashInteractor(ISavedDevicesRepository savedDevicesRepository, NotificationScheduler notificationScheduler,
                     Context context) {
        this.savedDevicesRepository = savedDevicesRepository;
        this.notificationScheduler = notificationScheduler;
        this.context = context;
    }

    private void scheduleAndroid19SupportNotice() {
        boolean noticeScheduled = PreferencesTion.takeEndOfAndroid19SupportNotificationShown(context);

        // The notice applies only at API 19 or below and only while the flag is unset. For
        // example, on API 19 with the flag false it schedules the notice and sets the flag; on API
        // 21 it does nothing.
        if (Build.VERSION.SDK_INT <= 19 && !noticeScheduled) {
            notificationScheduler.scheduleNotificationAboutEndOfAndroid19Support();
            PreferencesTion.saveEndOfAndroid19SupportNotificationShown(context, true);
        }
    }

    public void start() {

        scheduleAndroid19SupportNotice();
    }

    /**
     * Reads straight from the saved devices repository on the calling thread; SplashPresenter
     * calls it from its executor.
     */
    DeviceEntity getDeviceByType(DeviceType type) {
        return savedDevicesRepository.getDeviceByType(type);
    }
}

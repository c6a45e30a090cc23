package norvavel.tion.ru.domain.usecase;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.domain.notification.NotificationBuilder;
import norvavel.tion.ru.domain.notification.NotificationChannelInfo;
import norvavel.tion.ru.domain.workManager.RemindOfFilterIsEmptyWorker;
import norvavel.tion.ru.presentation.common.ui.PreferencesTion;
import norvavel.tion.ru.presentation.customTabs.CustomTabsActivity;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.firebase.FirebaseRemoteConfigConst;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Filter-replacement reminders. For each period of the Remote Config list (days before the filter
 * runs out) and for the day it runs out, one unique RemindOfFilterIsEmptyWorker per device waits
 * until that day. The worker hands its input back as output; this class observes the finished
 * work and posts the notification, if the filter-replacement flag is still on. One per app, whose
 * observer starts with it, so work that finished while the app was closed is notified at its next
 * start.
 */
@Singleton
public class FilterEmptyRemindInteractor {

    private static final String REMINDER_TAG = "filter_is_empty_reminder";

    private final Application application;

    /**
     * Finished work already notified; touched on the main thread only.
     */
    private final Set<UUID> shownReminders = new HashSet<>();


    @Inject
    FilterEmptyRemindInteractor(Application application) {
        this.application = application;
        // LiveData is observed on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> WorkManager.getInstance(application)
                .getWorkInfosByTagLiveData(REMINDER_TAG).observeForever(this::showFinishedReminders));
    }


    /**
     * True when the filter's days left differ from those the reminders were last made for. Waits
     * for the Remote Config fetch, which supplies the periods.
     */
    public boolean createNotificationIsRequired(@NonNull CompositeBluetoothDevice device) {

        if (!RemoteConfigService.isConfigurationFetched()) {
            return false;
        }

        Integer scheduledDays = PreferencesTion.takeStoredResourceOfFilter(application, device);
        return scheduledDays == null || scheduledDays != device.getDevice().getResourceFiltersInDays();
    }

    /**
     * Replaces the device's pending reminders with ones counted from its current days left;
     * periods already past are cancelled. Called from BLE threads, hence synchronized around the
     * shared preferences map.
     */
    public synchronized void createUpdateReminders(@NonNull CompositeBluetoothDevice device) {

        FirebaseRemoteConfigConst.FilterReminderText texts = RemoteConfigService.getFilterReminderText();
        WorkManager workManager = WorkManager.getInstance(application);
        LocaleUtils.Language language = LocaleUtils.getCurrentLangOfApp(application);

        List<Integer> periods = RemoteConfigService.getFilterReminderPeriods();
        if (!periods.contains(0)) {
            periods.add(0);
        }

        for (int daysBefore : periods) {
            String workName = REMINDER_TAG + "_" + device.getMacAddress() + "_" + daysBefore;
            int delayDays = device.getDevice().getResourceFiltersInDays() - daysBefore;

            if (delayDays < 0) {
                workManager.cancelUniqueWork(workName);
                continue;
            }

            Data inputData = new Data.Builder()
                    .putString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_TITLE, localize(texts.getTitle(), language))
                    .putString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_MESSAGE, localize(daysBefore == 0
                            ? texts.getFilterIsEmptyText() : texts.getDaysToReplaceText(), language))
                    .putString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_CLICK_URL,
                            RemoteConfigService.getFilterShopUrl(language, device.getDeviceType()))
                    .build();

            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RemindOfFilterIsEmptyWorker.class)
                    .setInitialDelay(delayDays, TimeUnit.DAYS)
                    .setInputData(inputData)
                    .addTag(REMINDER_TAG)
                    .build();

            workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request);
        }

        PreferencesTion.saveResourseFiltersOfDevice(application, device);
    }

    /**
     * Deletes finished work from WorkManager's database.
     */
    public void clearFinishedWorks() {

        WorkManager.getInstance(application).pruneWork();
    }

    private static String localize(FirebaseRemoteConfigConst.Locales locales, LocaleUtils.Language language) {

        if (locales == null) {
            return null;
        }
        switch (language) {
            case RU:
                return locales.getTextRu();
            case CH:
                return locales.getTextCn();
            default:
                return locales.getTextEn();
        }
    }

    /**
     * Finished work is pruned once notified, so a later start does not notify it again.
     */
    private void showFinishedReminders(List<WorkInfo> workInfos) {

        boolean anyFinished = false;
        for (WorkInfo workInfo : workInfos) {
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED && shownReminders.add(workInfo.getId())) {
                anyFinished = true;
                if (PreferencesTion.takeFilterReminderIsEnabledFlag(application)) {
                    int notificationId = workInfo.getId().hashCode();
                    NotificationManagerCompat.from(application)
                            .notify(notificationId, buildNotification(application, notificationId, workInfo.getOutputData()));
                }
            }
        }

        if (anyFinished) {
            clearFinishedWorks();
        }
    }

    /**
     * A tap opens the filter shop page, when there is one.
     */
    private static Notification buildNotification(Context context, int notificationId, Data data) {

        PendingIntent pendingIntent = null;
        String clickUrl = data.getString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_CLICK_URL);

        if (clickUrl != null) {
            Intent intent = new Intent(context, CustomTabsActivity.class)
                    .putExtra(CustomTabsActivity.BUNDLE_TAG_URL_CLICK, clickUrl)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getActivity(context, notificationId, intent, flags);
        }

        return new NotificationBuilder(context)
                .setTitle(data.getString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_TITLE))
                .setMessage(data.getString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_MESSAGE))
                .setPendingIntent(pendingIntent)
                .setChannelInfo(NotificationChannelInfo.FILTER_IS_EMPTY_REMIND)
                .build();
    }
}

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
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.domain.notification.NotificationBuilder;
import norvavel.tion.ru.domain.notification.NotificationChannelInfo;
import norvavel.tion.ru.domain.workManager.RemindOfFilterIsEmptyWorker;
import norvavel.tion.ru.presentation.common.ui.PreferencesTion;
import norvavel.tion.ru.presentation.customTabs.CustomTabsActivity;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.firebase.FirebaseRemoteConfigConst;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Filter-replacement reminders. For each period of the Remote Config list (days before the filter
 * runs out) and for the day it runs out, one unique RemindOfFilterIsEmptyWorker per device waits
 * until that day. The worker hands its input back as output; this class observes the finished
 * work and posts the notification, if the filter-replacement flag is still on.
 */
public class FilterEmptyRemindInteractor {

    private static final String REMINDER_TAG = "filter_is_empty_reminder";

    private static final AtomicBoolean observerRegistered = new AtomicBoolean(false);

    /**
     * Finished work already notified in this process; touched on the main thread only.
     */
    private static final Set<UUID> shownReminders = new HashSet<>();

    private final Application application;


    @Inject
    FilterEmptyRemindInteractor(Application application) {
        this.application = application;
    }


    /**
     * True when the filter's days left differ from those the reminders were last made for. Waits
     * for the Remote Config fetch, which supplies the periods.
     */
    public boolean createNotificationIsRequired(@NonNull CompositeBluetoothDevice device) {

        if (device.getDevice() == null || !RemoteConfigService.isConfigurationFetched()) {
            return false;
        }

        Integer scheduledDays = PreferencesTion.takeStoredResourceOfFilter(application, device);
        return scheduledDays == null || scheduledDays != device.getDevice().getResourceFiltersInDays();
    }

    /**
     * Replaces the device's pending reminders with ones counted from its current days left;
     * periods already past are cancelled. Called from BLE threads, hence the lock around the
     * shared preferences map.
     */
    public void createUpdateReminders(@NonNull CompositeBluetoothDevice device) {

        Device state = device.getDevice();
        FirebaseRemoteConfigConst.FilterReminderText texts = RemoteConfigService.getFilterReminderText();
        if (state == null || texts == null) {
            return;
        }

        WorkManager workManager = WorkManager.getInstance(application);
        LocaleUtils.Language language = LocaleUtils.getCurrentLangOfApp(application);

        synchronized (FilterEmptyRemindInteractor.class) {
            for (int daysBefore : reminderPeriods()) {
                String workName = REMINDER_TAG + "_" + device.getMacAddress() + "_" + daysBefore;
                int delayDays = state.getResourceFiltersInDays() - daysBefore;

                if (delayDays < 0) {
                    workManager.cancelUniqueWork(workName);
                    continue;
                }

                String message = daysBefore == 0
                        ? localize(texts.getFilterIsEmptyText(), language)
                        : localize(texts.getDaysToReplaceText(), language);

                Data inputData = new Data.Builder()
                        .putString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_TITLE, localize(texts.getTitle(), language))
                        .putString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_MESSAGE,
                                message == null ? null : message.replace("%d", String.valueOf(daysBefore)))
                        .putString(RemindOfFilterIsEmptyWorker.BundleTags.TAG_CLICK_URL, shopUrl(device, language))
                        .putLong(RemindOfFilterIsEmptyWorker.BundleTags.TAG_DATE,
                                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(delayDays))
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

        observeFinishedReminders();
    }

    /**
     * Deletes finished work from WorkManager's database.
     */
    public void clearFinishedWorks() {

        WorkManager.getInstance(application).pruneWork();
    }

    /**
     * The Remote Config periods plus 0, the day the filter runs out. A malformed value counts as
     * no periods.
     */
    private List<Integer> reminderPeriods() {

        List<Integer> periods = new ArrayList<>();
        try {
            periods.addAll(RemoteConfigService.getFilterReminderPeriods());
        } catch (RuntimeException e) {
            // empty or malformed periods_in_days
        }
        if (!periods.contains(0)) {
            periods.add(0);
        }
        return periods;
    }

    private String shopUrl(CompositeBluetoothDevice device, LocaleUtils.Language language) {

        try {
            return RemoteConfigService.getFilterShopUrl(language, device.getDeviceType());
        } catch (RuntimeException e) {
            return null;
        }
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
     * One observer per process, on the main thread, as LiveData requires.
     */
    private void observeFinishedReminders() {

        if (!observerRegistered.compareAndSet(false, true)) {
            return;
        }

        Application context = application;
        new Handler(Looper.getMainLooper()).post(() -> WorkManager.getInstance(context)
                .getWorkInfosByTagLiveData(REMINDER_TAG)
                .observeForever(workInfos -> showFinishedReminders(context, workInfos)));
    }

    /**
     * Finished work is pruned once notified, so a later start does not notify it again.
     */
    private static void showFinishedReminders(Context context, List<WorkInfo> workInfos) {

        boolean anyFinished = false;
        for (WorkInfo workInfo : workInfos) {
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED && shownReminders.add(workInfo.getId())) {
                anyFinished = true;
                if (PreferencesTion.takeFilterReminderIsEnabledFlag(context)) {
                    int notificationId = workInfo.getId().hashCode();
                    NotificationManagerCompat.from(context)
                            .notify(notificationId, buildNotification(context, notificationId, workInfo.getOutputData()));
                }
            }
        }

        if (anyFinished) {
            WorkManager.getInstance(context).pruneWork();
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

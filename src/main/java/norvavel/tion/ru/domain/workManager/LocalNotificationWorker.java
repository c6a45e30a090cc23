/*
 * Schedules and shows a one-off local notification through WorkManager. buildWorkRequest stores a
 * title and a text under the keys TITLE and TEXT and sets a delay in minutes. When the work runs,
 * doWork reads those keys back and builds a notification on the marketing channel whose tap opens
 * SplashActivity. It then posts the notification and reports success. The key strings in
 * buildWorkRequest and buildNotification must stay identical.
 */
package norvavel.tion.ru.domain.workManager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import norvavel.tion.ru.domain.notification.NotificationBuilder;
import norvavel.tion.ru.domain.notification.NotificationChannelInfo;
import norvavel.tion.ru.presentation.splash.SplashActivity;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class LocalNotificationWorker extends Worker {

    public LocalNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private Notification buildNotification() {
        Data incomeData = getInputData();
        // Data.getString returns null for an absent key, so a request not built by
        // buildWorkRequest yields a null title and text.
        String title = incomeData.getString("TITLE");
        String text = incomeData.getString("TEXT");

        return new NotificationBuilder(getApplicationContext())
                .setLargeIconForAndroidMoreThan23(true)
                .setTitle(title)
                .setMessage(text)
                .setPendingIntent(buildContentIntent())
                .setChannelInfo(NotificationChannelInfo.MARKETING)
                .build();
    }

    private PendingIntent buildContentIntent() {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int pendingIntentFlag;

        // From API 31 up a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; older versions get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        else pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;

        // Request code 0 with an equal intent makes every notification share one PendingIntent,
        // which FLAG_UPDATE_CURRENT refreshes.
        return PendingIntent.getActivity(getApplicationContext(), 0, intent, pendingIntentFlag
        );
    }

    /**
     * With a delay of 0 the work is eligible to run at once. The request is only returned, not
     * enqueued, so the caller must hand it to WorkManager itself.
     */
    public static WorkRequest buildWorkRequest(int delayOnMinutes, String title, String message) {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(LocalNotificationWorker.class)
                .setInitialDelay(delayOnMinutes, TimeUnit.MINUTES)
                .setInputData(new Data.Builder()
                        .putString("TITLE", title)
                        .putString("TEXT", message)
                        .build())
                .build();
        return workRequest;
    }

    @NonNull
    @Override
    public Result doWork() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        Notification notification = buildNotification();

        // nextInt(51) picks an id from 0 to 50. An id equal to one still on screen replaces that
        // notification instead of adding another.
        notificationManager.notify(new Random().nextInt(51), notification);

        return Result.success();
    }
}

/*
 * Queues local notifications through WorkManager: each public schedule method reads its title and
 * text from string resources and hands them, with a numeric id, to LocalNotificationWorker to
 * build the request.
 */
package norvavel.tion.ru.domain.notification;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import norvavel.tion.ru.R;
import norvavel.tion.ru.domain.workManager.LocalNotificationWorker;

import javax.inject.Inject;

public class NotificationScheduler {
    private final Context context;

    @Inject
    public NotificationScheduler(Context context) {
        this.context = context;
    }

    /**
     * Every call enqueues a fresh request, so scheduling twice queues two jobs.
     */
    private void enqueueNotification(int id, String title, String text) {
        WorkRequest workRequest = LocalNotificationWorker.buildWorkRequest(id, title, text);
        WorkManager.getInstance(context).enqueue(workRequest);
    }

    public void scheduleNotificationAboutEndOfAndroid19Support() {
        enqueueNotification(1, context.getString(R.string.notification_title_end_of_android_19_support), context.getString(R.string.notification_text_end_of_android_19_support));
    }
}

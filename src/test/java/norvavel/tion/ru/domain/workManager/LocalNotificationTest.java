package norvavel.tion.ru.domain.workManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.domain.notification.NotificationScheduler;
import norvavel.tion.ru.presentation.splash.SplashActivity;

import org.junit.Test;

/** J42: the scheduled local notice appears when its work runs, and its tap opens the splash. */
public class LocalNotificationTest extends AppTest {

    @Test
    public void scheduledNoticeAppearsAndTapOpensSplash() throws Exception {
        new NotificationScheduler(app()).scheduleNotificationAboutEndOfAndroid19Support();
        WorkInfo work = WorkManager.getInstance(app())
                .getWorkInfosByTag(LocalNotificationWorker.class.getName()).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());

        // WorkManager times its delay by the wall clock, which Robolectric's looper does not move:
        // start the work as its scheduler does once the delay is met.
        WorkManagerImpl.getInstance(app()).startWork(work.getId().toString());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        for (int i = 0; i < 300 && shown.isEmpty(); i++) {
            settle(100);
            shown = shadowOf(manager).getAllNotifications();
        }
        assertEquals(app().getString(R.string.notification_title_end_of_android_19_support),
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        shown.get(0).contentIntent.send();
        SplashActivity splash = follow();
        assertEquals(SplashActivity.class, splash.getClass());
    }
}

/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a marketing-channel notification.
 * onMessageReceived logs the message and passes it to showNotification. showNotification takes the
 * title, body and image from the notification payload, and adds a click PendingIntent only when
 * the data map has a click_url. It then posts the notification built by buildNotification under a
 * random id. onNewToken only logs the token before deferring to the base class.
 */
package norvavel.tion.ru.utils.firebase;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import norvavel.tion.ru.domain.notification.NotificationBuilder;
import norvavel.tion.ru.domain.notification.NotificationChannelInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import timber.log.Timber;

public class TionFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The click intent names only this action, so it opens whichever activity declares a matching
     * intent filter.
     */
    public static final String ACTION_CUSTOM_TABS = "com.tion.norvavel.ACTION_CUSTOM_TABS";

    /**
     * Строит и показывает уведомление по пришедшему Remote Message.
     * Если в сообщении есть click_url, по нажатию открывается ACTION_CUSTOM_TABS с этим адресом.
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Timber.tag("FCM").d("onMessageReceived = %s", remoteMessage.toString());
        showNotification(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String s) {
        Timber.tag("FCM").d("onNewToken = %s", s);
        super.onNewToken(s);
    }

    private Notification buildNotification(PendingIntent pendingIntent, String title, String message, String imageUrl) {
        return new NotificationBuilder(this).setLargeIconForAndroidMoreThan23(true)
                .setPendingIntent(pendingIntent)
                .setTitle(title)
                .setMessage(message)
                .setImageUrl(imageUrl)
                .setChannelInfo(NotificationChannelInfo.MARKETING)
                .build();
    }

    private Intent createClickIntent(String clickUrl) {
        Intent intent = new Intent(ACTION_CUSTOM_TABS);
        // The extra key is url_click, not the payload key click_url, so the receiving activity
        // must read url_click.
        intent.putExtra("url_click", clickUrl);

        return intent;
    }

    private void showNotification(RemoteMessage remoteMessage) {
        NotificationManagerCompat systemNotification = NotificationManagerCompat.from(this);

        // These stay null for a data-only message that has no notification payload.
        String title = null;
        String message = null;
        String imageUrl = null;

        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            title = notification.getTitle();
            message = notification.getBody();
            imageUrl = notification.getImageUrl() != null ? notification.getImageUrl().toString() : null;
        }

        PendingIntent pendingIntent = null;

        // Without a click_url, the notification is built with a null PendingIntent.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getData().get(PayloadDataTion.TAG_CLICK_URL) != null) {
            Intent intent = createClickIntent(remoteMessage.getData().get(PayloadDataTion.TAG_CLICK_URL));
            // NEW_TASK together with CLEAR_TASK starts the target in a fresh task and clears any
            // activities already in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The request code is 0–100; two messages drawing the same code share one
            // PendingIntent, which is updated to the latest URL. Android 12 and above require an
            // explicit mutability flag.
            pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(101), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                            | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0));
        }

        Notification notification = buildNotification(pendingIntent, title, message, imageUrl);
        // Ids range from 0 to 50, and posting with an id that is still shown replaces that
        // notification; for example, if two messages both draw 7, only the later one stays
        // visible.
        systemNotification.notify(new Random().nextInt(51), notification);
    }

}

/*
 * Assembles a system notification from optional fields set through chained setters, and build
 * turns them into one Notification. Null fields are skipped, and the large icon is picked in steps
 * where each later step replaces the earlier one. On Android O and newer, build also registers the
 * channel described by the NotificationChannelInfo, so setChannelInfo must be called before build
 * on those versions. Building can block while a remote image loads.
 */
package norvavel.tion.ru.domain.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import norvavel.tion.ru.R;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

public class NotificationBuilder {

    private final Context context;
    private PendingIntent pendingIntent;
    private String title;
    private String message;
    private String imageUrl;
    /**
     * Starts true, so the launcher icon is the large icon unless the caller turns it off.
     */
    private boolean largeIconEnabled = true;

    private NotificationChannelInfo channelInfo;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    /**
     * Glide loads the image synchronously: get blocks the calling thread until the download
     * finishes or fails. Either exception is logged and yields null, which build treats as no
     * image.
     */
    private Bitmap loadBitmap(@Nullable String url) {
        try {
            return Glide
                    .with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public Notification build() {

        // Auto-cancel removes the notification once the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "")
                .setSmallIcon(R.drawable.notification)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);

        if (largeIconEnabled)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        if (pendingIntent != null)
            builder.setContentIntent(pendingIntent);

        // On API 23 and below this icon replaces the one chosen through largeIconEnabled.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_launcher_notification);
            builder.setLargeIcon(icon);
        }

        if (title != null) {
            builder.setContentTitle(title);
        }

        if (message != null) {
            builder.setContentText(message);
            // BigTextStyle lets the full message show when the notification is expanded, not just
            // one truncated line.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }

        // A loaded image wins over both earlier large icons; if loading gives null, the previous
        // icon stays.
        if (imageUrl != null) {
            Bitmap bitmap = loadBitmap(imageUrl);

            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }
        }

        // Channels exist only from API 26, and re-creating a channel with an existing id just
        // updates its name and description, so building repeatedly is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getString(channelInfo.getIdRes());
            CharSequence name = context.getString(channelInfo.getNameRes());
            String description = context.getString(channelInfo.getDescriptionRes());

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, name,
                    importance);
            channel.setDescription(description);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel id is attached only when the manager could be obtained.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(channelId);
            }
        }

        return builder.build();
    }

    public NotificationBuilder setChannelInfo(NotificationChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
        return this;
    }

    public NotificationBuilder setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public NotificationBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public NotificationBuilder setPendingIntent(PendingIntent pi) {
        this.pendingIntent = pi;
        return this;
    }

    /**
     * The flag is checked on every version, but on API 23 and below build then swaps in its own
     * icon, so in effect it only matters above 23.
     */
    public NotificationBuilder setLargeIconForAndroidMoreThan23(boolean setLargeIconForAndroidMoreThan23) {
        largeIconEnabled = setLargeIconForAndroidMoreThan23;
        return this;
    }

    public NotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}

/*
 * Follows a push's click_url along two paths. A notification message built from a Bundle goes
 * through the service's onMessageReceived; the posted notification's content intent must resolve
 * to CustomTabsActivity, which in turn starts an ACTION_VIEW intent for the link. In the second
 * path the link rides as an extra on the launcher intent, and SplashActivity opens it itself.
 */
package norvavel.tion.ru.utils.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.presentation.customTabs.CustomTabsActivity;
import norvavel.tion.ru.presentation.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J41: a push's link opens in a custom tab, from the notification or, for a background push, from the splash. */
public class PushNotificationTest extends AppTest {

    private static final String LINK = "https://vendor.example/news/1";

    @Test
    public void pushNotificationTapOpensLinkInCustomTab() throws Exception {
        Bundle push = new Bundle();
        // In the Firebase message format gcm.n.e set to 1 marks a notification payload, and the
        // gcm.n.title and gcm.n.body keys fill its title and body.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New filters");
        push.putString("gcm.n.body", "Now in the shop");
        push.putString("click_url", LINK);
        Robolectric.buildService(TionFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New filters", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        shown.contentIntent.send();
        Intent tap = shadowOf(app()).getNextStartedActivity();
        assertEquals(CustomTabsActivity.class.getName(),
                app().getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // setup runs the activity's lifecycle, so it acts on the tap intent and starts the next
        // one.
        Robolectric.buildActivity(CustomTabsActivity.class, tap).setup();
        Intent tab = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(LINK, tab.getDataString());
    }

    @Test
    public void backgroundPushLinkOpensFromSplash() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())
                .putExtra(PayloadDataTion.TAG_CLICK_URL, LINK);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        settle(1500);

        Intent tab = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(LINK, tab.getDataString());
    }
}

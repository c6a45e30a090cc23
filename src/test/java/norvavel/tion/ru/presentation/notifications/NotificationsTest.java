/*
 * Drives the notification settings screen from the Support tab in two cases. In the first,
 * notifications are allowed: both opt-in switches start checked, and turning them off clears the
 * matching PreferencesTion flags. In the second, notifications are blocked through Robolectric's
 * NotificationManager shadow, and both opt-ins are disabled. In each case a tap on the system
 * switch raises an AlertDialog. Its positive button must lead to the app's notification settings,
 * and its negative button must leave the switch off.
 */
package norvavel.tion.ru.presentation.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.support.SupportScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J29: notification settings show the system state, keep the two opt-ins and lead to the system settings. */
public class NotificationsTest extends SupportScreens {

    @Test
    public void optInsAreKeptAndSystemSettingsOpen() {
        MainActivity main = openSupport();
        click(main, R.id.notifications_setting_lay);
        SwitchCompat system = main.findViewById(R.id.switch_notifications_approve);
        SwitchCompat news = main.findViewById(R.id.switch_news_and_promotions);
        SwitchCompat filters = main.findViewById(R.id.switch_change_filters);
        // Nothing is changed before this point, so the screen must show notifications allowed and
        // both opt-ins on.
        assertTrue(system.isChecked() && news.isChecked() && filters.isChecked());

        news.performClick();
        filters.performClick();
        // The flags are read straight after the clicks with no settle in between, so each click
        // has to write through to preferences at once.
        assertFalse(PreferencesTion.takeNewsAndPromotionsGetApprovedFlag(app()));
        assertFalse(PreferencesTion.takeFilterReminderIsEnabledFlag(app()));

        // The system switch does not toggle by itself; it opens a dialog, and only that dialog's
        // positive button leads on to the system settings.
        system.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        // nextIntent fails the test if no activity was started, so a dialog that merely closes is
        // caught here.
        Intent settings = nextIntent();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // EXTRA_APP_PACKAGE tells the system settings whose notification page to show, so it must
        // carry this app's own package name.
        assertEquals(app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void blockedNotificationsLockTheOptIns() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // This is set before the screen is opened, so the screen's first render already sees
        // notifications as blocked.
        shadowOf(manager).setNotificationsEnabled(false);
        MainActivity main = openSupport();
        click(main, R.id.notifications_setting_lay);
        SwitchCompat system = main.findViewById(R.id.switch_notifications_approve);
        assertFalse(system.isChecked());
        assertFalse(main.findViewById(R.id.switch_news_and_promotions).isEnabled());
        assertFalse(main.findViewById(R.id.switch_change_filters).isEnabled());

        system.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(300);
        // Declining the dialog must not flip the switch on while notifications stay blocked.
        assertFalse(system.isChecked());
    }
}

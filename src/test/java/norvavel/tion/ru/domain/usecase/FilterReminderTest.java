package norvavel.tion.ru.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.domain.workManager.RemindOfFilterIsEmptyWorker;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import org.junit.Test;

import toothpick.Toothpick;

/** J43: a breezer whose filter runs low gets its reminders; the due one reaches the user unless switched off. */
public class FilterReminderTest extends AppTest {

    @Test
    public void lowFilterGetsRemindersAndDueOneIsNotified() throws Exception {
        List<Notification> shown = remindOfLowFilter();

        assertEquals(1, shown.size());
        assertEquals("Filter replacement", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void switchedOffReminderIsNotNotified() throws Exception {
        Toothpick.openScope("APP_SCOPE").getInstance(NotificationsInteractor.class).saveFilterReplacementFlag(false);

        assertTrue(remindOfLowFilter().isEmpty());
    }

    /**
     * Hands a connected 4S with one filter day left to the reminders, as the device list does on
     * its state, and waits until the reminder due now has run and been handled.
     */
    private static List<Notification> remindOfLowFilter() throws Exception {
        for (int i = 0; i < 300 && !RemoteConfigService.isConfigurationFetched(); i++) settle(100);
        Device state = new Device();
        state.setConnected(true);
        state.setResourceFiltersInDays(1);
        CompositeBluetoothDevice breezer = new CompositeBluetoothDevice(DeviceType.BR_4S);
        breezer.setMacAddress("00:11:22:33:44:55");
        breezer.setDevice(state);

        FilterEmptyRemindInteractor reminders = Toothpick.openScope("APP_SCOPE").getInstance(FilterEmptyRemindInteractor.class);
        assertTrue(reminders.createNotificationIsRequired(breezer));
        reminders.createUpdateReminders(breezer);
        assertFalse(reminders.createNotificationIsRequired(breezer));

        // Periods 30 and 7 are past; 1 is due now; 0, the day the filter runs out, waits a day.
        WorkManager work = WorkManager.getInstance(app());
        List<WorkInfo> pending = work.getWorkInfosByTag(RemindOfFilterIsEmptyWorker.class.getName()).get();
        for (int i = 0; i < 300 && pending.size() != 1; i++) {
            settle(100);
            pending = work.getWorkInfosByTag(RemindOfFilterIsEmptyWorker.class.getName()).get();
        }
        assertEquals(1, pending.size());
        assertEquals(WorkInfo.State.ENQUEUED, pending.get(0).getState());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }
}

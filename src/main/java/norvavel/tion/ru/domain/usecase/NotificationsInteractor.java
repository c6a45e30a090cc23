package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.utils.firebase.UserPropertyTion;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

/**
 * The two notification opt-ins, kept in the default preferences. Both read as true until the user
 * turns them off.
 */
public class NotificationsInteractor {

    private final Application application;


    @Inject
    NotificationsInteractor(Application application) {
        this.application = application;
    }


    /**
     * FilterEmptyRemindInteractor reads this flag when a reminder comes due.
     */
    public void saveFilterReplacementFlag(boolean isEnabled) {

        PreferencesTion.saveFilterReminderIsEnabledFlag(application, isEnabled);
    }

    /**
     * Also reported as the Analytics user property, so marketing pushes can target it.
     */
    public void saveNewsAndOffersFlag(boolean isEnabled) {

        PreferencesTion.saveNewsAndPromotionsGetApprovedFlag(application, isEnabled);
        saveUserProperty(isEnabled);
    }

    public boolean getFilterReplaceFlag() {

        return PreferencesTion.takeFilterReminderIsEnabledFlag(application);
    }

    public boolean getNewsAndOffersFlag() {

        return PreferencesTion.takeNewsAndPromotionsGetApprovedFlag(application);
    }

    public void saveUserProperty(boolean newsAccepted) {

        FirebaseAnalytics.getInstance(application)
                .setUserProperty(UserPropertyTion.TAG_NOTIFICATION_NEWS_ACCEPT, String.valueOf(newsAccepted));
    }
}

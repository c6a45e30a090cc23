/*
 * Lists the notification channels the app posts to, each as three string resource ids: the channel
 * id, its visible name and its description. NotificationBuilder resolves these strings on Android
 * O and newer to register the channel.
 */
package norvavel.tion.ru.domain.notification;

import androidx.annotation.StringRes;

import norvavel.tion.ru.R;

public enum NotificationChannelInfo {
    MARKETING(R.string.notification_channel_id_marketing,
            R.string.notification_channel_marketing_title,
            R.string.notification_channel_marketing_description
    ),

    FILTER_IS_EMPTY_REMIND(R.string.notification_channel_id_filter_is_empty_remind,
            R.string.notification_channel_filter_is_empty_remind_title,
            R.string.notification_channel_filter_is_empty_remind_description
    ),
    ;

    @StringRes
    private int descriptionRes;
    @StringRes
    private int idRes;
    @StringRes
    private int nameRes;

    /**
     * Arguments come as id, name, description, which differs from the field declaration order; new
     * constants must follow the constructor.
     */
    NotificationChannelInfo(int idRes, int nameRes, int descriptionRes) {
        this.idRes = idRes;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getIdRes() {
        return idRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}

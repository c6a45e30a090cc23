/*
 * Holds the Remote Config parameter keys that RemoteConfigService reads, and the Gson models that
 * the JSON string values of those keys are parsed into. Each shop-URL key parses to a
 * FilterShopUrls object with one URL per language. The reminder-period key parses to Periods, the
 * reminder-text key to FilterReminderText built from per-language Locales, and the rate-dialog key
 * to RateAppDialogEnabledRemoteConfig. The @SerializedName values are the JSON field names, so
 * they must match the published config exactly or the fields stay null.
 */
package norvavel.tion.ru.utils.firebase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FirebaseRemoteConfigConst {

    /**
     * There is one key per device family; RemoteConfigService picks the key from the DeviceType,
     * with IQ_400 and 3S as the fallbacks for unlisted types in the purifier and non-purifier
     * branches.
     */
    public static final String FILTER_SHOP_IQ200_URLS = "filter_shop_url_iq200";
    public static final String FILTER_SHOP_IQ400_URLS = "filter_shop_url_iq400";
    public static final String FILTER_SHOP_3S_URLS = "filter_shop_url_3s";
    public static final String FILTER_SHOP_4S_URLS = "filter_shop_url_4s";
    public static final String FILTER_SHOP_LITE_URLS = "filter_shop_url_lite";

    public static final String FILTER_REMINDER_PERIODS = "filter_reminder_periods";
    public static final String FILTER_REMINDER_PERIODS_DEBUG = "filter_reminder_periods_debug";

    public static final String TERM_OF_USE_VERSION = "term_of_use_version";
    public static final String TERM_OF_USE_VERSION_DEBUG = "term_of_use_version_debug";

    /**
     * Its value is JSON with an update_rate_app_dialog_enabled object that holds an
     * android_versions integer list.
     */
    public static final String RATE_APP_DIALOG_ENABLED_AFTER_UPDATE = "rate_app_dialog_enable_after_update";
    public static final String RATE_APP_DIALOG_ENABLED_AFTER_UPDATE_DEBUG = "rate_app_dialog_enable_after_update_debug";

    public static final String FILTER_REMINDER_TEXT = "filter_reminder_notification_text";

    /**
     * Value object for a shop-URL key; a language with no entry in the JSON leaves its getter
     * returning null.
     */
    public class FilterShopUrls {

        @SerializedName("shop_ru")
        private String urlRU;

        @SerializedName("shop_en")
        private String urlEN;

        @SerializedName("shop_cn")
        private String urlCN;


        public String getUrlCN() {
            return urlCN;
        }

        public String getUrlEN() {
            return urlEN;
        }

        public String getUrlRU() {
            return urlRU;
        }
    }

    public class Periods {

        /**
         * Reminder periods in days, for example JSON {"periods_in_days":[30,60]} yields [30, 60].
         */
        @SerializedName("periods_in_days")
        private List<Integer> periodsInDays;

        public List<Integer> getPeriodsInDays() {
            return periodsInDays;
        }

        public void setPeriodsInDays(List<Integer> periodsInDays) {
            this.periodsInDays = periodsInDays;
        }
    }

    /**
     * Every text is a Locales object, so the caller picks the ru, en or cn string itself.
     */
    public class FilterReminderText {

        @SerializedName("filter_is_empty_text")
        Locales filterIsEmptyText;

        @SerializedName("days_to_replace_text")
        Locales daysToReplaceText;

        @SerializedName("title")
        Locales title;

        public Locales getDaysToReplaceText() {
            return daysToReplaceText;
        }

        public Locales getFilterIsEmptyText() {
            return filterIsEmptyText;
        }

        public Locales getTitle() {
            return title;
        }
    }

    public class Locales {
        @SerializedName("ru")
        String textRu;
        @SerializedName("en")
        String textEn;
        @SerializedName("cn")
        String textCn;

        public String getTextCn() {
            return textCn;
        }

        public String getTextEn() {
            return textEn;
        }

        public String getTextRu() {
            return textRu;
        }
    }

    public class RateAppDialogEnabledRemoteConfig {

        @SerializedName("update_rate_app_dialog_enabled")
        RateAppDialogEnabled rateAppDialogEnabled;

        public RateAppDialogEnabled getRateAppDialogEnabled() {
            return rateAppDialogEnabled;
        }
    }

    public class RateAppDialogEnabled {

        @SerializedName("android_versions")
        List<Integer> versions;

        public List<Integer> getVersions() {
            return versions;
        }
    }
}

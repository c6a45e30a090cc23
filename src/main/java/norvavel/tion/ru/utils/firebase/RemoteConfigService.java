/*
 * Wraps the Firebase Remote Config singleton to supply filter shop URLs, filter reminder periods
 * and texts, and the rate-app dialog setting, each parsed with Gson from a JSON string parameter.
 * Loading the class sets the defaults from an XML resource and a one-second minimum fetch
 * interval. fetchConfiguration then fetches and activates the remote values and sets the shared
 * configurationFetched flag. Most getters check that flag and, until it is set, return a fallback:
 * built-in buy URLs, an empty period list or null.
 */
package norvavel.tion.ru.utils.firebase;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.constants.filter.FilterBuyUrls;
import norvavel.tion.ru.utils.LocaleUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class RemoteConfigService {
    /**
     * Set once the fetch-and-activate task completes, whether it succeeded or failed, and never
     * reset.
     */
    private static boolean configurationFetched = false;


    static {
        // Both calls return tasks that are not awaited, so the class finishes loading before the
        // defaults and settings are applied.
        getConfig().setDefaultsAsync(R.xml.firebase_remote_config_defaults);
        applyConfigSettings();
    }

    private static String resolveShopUrl(LocaleUtils.Language locale, DeviceType deviceType) {
        if (configurationFetched) {
            String shopsConfigsKey;
            // BR_3S, BR_4S and BR_LITE have their own keys; any other type falls back to the 3S
            // key.
            switch (deviceType) {
                case BR_3S:
                    shopsConfigsKey = FirebaseRemoteConfigConst.FILTER_SHOP_3S_URLS;
                    break;
                case BR_4S:
                    shopsConfigsKey = FirebaseRemoteConfigConst.FILTER_SHOP_4S_URLS;
                    break;
                case BR_LITE:
                    shopsConfigsKey = FirebaseRemoteConfigConst.FILTER_SHOP_LITE_URLS;
                    break;
                default:
                    shopsConfigsKey = FirebaseRemoteConfigConst.FILTER_SHOP_3S_URLS;
            }
            String shopsJson = getConfig().getString(shopsConfigsKey);
            // The JSON holds shop_ru, shop_en and shop_cn fields; any language other than CH or RU
            // gets the English URL.
            FirebaseRemoteConfigConst.FilterShopUrls shopsUrls = new Gson().fromJson(shopsJson,
                    new TypeToken<FirebaseRemoteConfigConst.FilterShopUrls>() {
                    }.getType());

            switch (locale) {
                case CH:
                    return shopsUrls.getUrlCN();
                case RU:
                    return shopsUrls.getUrlRU();
                case ENG:
                    return shopsUrls.getUrlEN();
                default:
                    return shopsUrls.getUrlEN();
            }
        }

        return getDefaultBuyUrl(locale, deviceType);
    }

    private static String getDefaultBuyUrl(LocaleUtils.Language locale, DeviceType deviceType) {
        // Looks up the FilterBuyUrls constant with the same name as the device type, for example
        // IQ_200 maps to FilterBuyUrls.IQ_200; Enum.valueOf throws IllegalArgumentException when
        // no such constant exists.
        FilterBuyUrls filterBuyUrls = FilterBuyUrls.valueOf(deviceType.name());

        switch (locale) {
            case CH:
                return filterBuyUrls.getCnBuyUrl();
            case RU:
                return filterBuyUrls.getRuBuyUrl();
            case ENG:
                return filterBuyUrls.getEnBuyUrl();
            default:
                return filterBuyUrls.getEnBuyUrl();
        }
    }

    private static String resolveIqShopUrl(LocaleUtils.Language locale, DeviceType deviceType) {
        if (configurationFetched) {
            String shopsConfigsKey;
            // IQ_200 and IQ_400 have their own keys; any other purifier type uses the IQ_400 key.
            switch (deviceType) {
                case IQ_200:
                    shopsConfigsKey = FirebaseRemoteConfigConst.FILTER_SHOP_IQ200_URLS;
                    break;
                case IQ_400:
                    shopsConfigsKey = FirebaseRemoteConfigConst.FILTER_SHOP_IQ400_URLS;
                    break;
                default:
                    shopsConfigsKey = FirebaseRemoteConfigConst.FILTER_SHOP_IQ400_URLS;
            }
            String shopsJson = getConfig().getString(shopsConfigsKey);
            FirebaseRemoteConfigConst.FilterShopUrls shopsUrls = new Gson().fromJson(shopsJson,
                    new TypeToken<FirebaseRemoteConfigConst.FilterShopUrls>() {
                    }.getType());

            switch (locale) {
                case CH:
                    return shopsUrls.getUrlCN();
                case RU:
                    return shopsUrls.getUrlRU();
                case ENG:
                    return shopsUrls.getUrlEN();
                default:
                    return shopsUrls.getUrlEN();
            }
        }

        return getDefaultBuyUrl(locale, deviceType);
    }

    private static void applyConfigSettings() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1)
                .build();

        getConfig().setConfigSettingsAsync(configSettings);
    }


    /**
     * Must run before any getter that checks configurationFetched can return remote values; until
     * the task completes, those getters return their fallbacks.
     */
    public static void fetchConfiguration() {
        getConfig().fetchAndActivate()
                .addOnCompleteListener(task -> RemoteConfigService.configurationFetched = true);
    }

    public static FirebaseRemoteConfig getConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static ArrayList<Integer> getFilterReminderPeriods() {
        ArrayList<Integer> periodList = new ArrayList<>();

        // Until the fetch completes the list stays empty, so callers get no periods rather than
        // null.
        if (configurationFetched) {
            String filterReminderPeriods = getConfig().getString(FirebaseRemoteConfigConst.FILTER_REMINDER_PERIODS);

            FirebaseRemoteConfigConst.Periods periods = new Gson().fromJson(filterReminderPeriods, new TypeToken<FirebaseRemoteConfigConst.Periods>() {
            }.getType());
            periodList.addAll(periods.getPeriodsInDays());
        }

        return periodList;
    }

    public static FirebaseRemoteConfigConst.FilterReminderText getFilterReminderText() {
        // Unlike the other getters, this reads the parameter without checking
        // configurationFetched, so before the fetch it parses whatever value is currently active,
        // including defaults.
        String filterReminderText = getConfig().getString(FirebaseRemoteConfigConst.FILTER_REMINDER_TEXT);

        return new Gson().fromJson(filterReminderText, new TypeToken<FirebaseRemoteConfigConst.FilterReminderText>() {
        }.getType());
    }

    public static String getFilterShopUrl(LocaleUtils.Language locale, DeviceType deviceType) {
        // Purifier types go to the IQ keys, and all other types go to the BR keys.
        if (DeviceType.isPurifier(deviceType))
            return resolveIqShopUrl(locale, deviceType);
        else
            return resolveShopUrl(locale, deviceType);
    }

    public static FirebaseRemoteConfigConst.RateAppDialogEnabledRemoteConfig getRateAppDialogEnabled() {
        if (configurationFetched) {
            String rateAppDialogEnabled = getConfig().getString(FirebaseRemoteConfigConst.RATE_APP_DIALOG_ENABLED_AFTER_UPDATE);

            return new Gson().fromJson(rateAppDialogEnabled, new TypeToken<FirebaseRemoteConfigConst.RateAppDialogEnabledRemoteConfig>() {
            }.getType());
        }

        // Callers must handle null, which means the remote value has not been fetched yet.
        return null;
    }

    public static boolean isConfigurationFetched() {
        return configurationFetched;
    }
}

/*
 * Reads and writes the app's small persisted settings and session values in the default
 * SharedPreferences, with one fixed key per value. Each save method opens an editor, puts one
 * value and calls apply, so readers see the change at once while the disk write finishes in the
 * background. Each take or is method reads the same key back with a fixed default for when nothing
 * was stored. Two values are held as Gson JSON: the demo device state, and a map from device MAC
 * address to filter resource in days, which is read, updated and rewritten as a whole.
 */
package norvavel.tion.ru.presentation.common.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class PreferencesTion {
    /**
     * These key strings identify values already on disk, so renaming one makes earlier stored
     * values unreachable and the matching getter falls back to its default.
     */
    private static final String CURRENT_LANGUAGE = "current_language";
    private static final String PASSWORD = "password";
    private static final String RESOURCE_FILTERS_OF_NORVAVEL_MAP = "resource_filters_of_norvavel_map";
    private static final String EMAIL = "email";
    private static final String TOKEN = "token";
    private static final String STOCK_WATCHED_DATE = "stock_watched_date";
    private static final String TERMS_OF_USE_VERSION_ACCEPTED = "terms_of_use_version_accepted";
    private static final String NATIONALITY_IS_EU = "nationality_is_eu";
    private static final String DISCONNECTION_MODE = "disconnection_mode";
    private static final String FILTERS_EMPTY_REMINDER_IS_ENABLED = "filters_empty_reminder_is_enabled";
    private static final String LOCALE_IS_CHANGED = "locale_is_changed";
    private static final String WHATS_NEW_VERSION = "whats_new_version";
    private static final String FIRMWARE_VERSION = "firmware_version";
    private static final String ADDITIONAL_INFO_SHOWED = "additional_info_showed";
    private static final String TUTORIAL_WATCHED = "tutorial_watched";
    private static final String PERMISSIONS_FAQ_WATCHED = "permissions_faq_watched";
    private static final String DEMO_DEVICE_STATE = "demo_device_state";


    /**
     * Clears the stored client data: token, additional info flag, stock date, password and email.
     */
    public static void clearClientInfoFrom(Context context) {
        // Passing null to putString removes the key, so the matching take methods return their
        // null defaults afterwards; the additional-info flag is reset to false instead. Each call
        // applies its own edit, so the five removals are separate writes.
        saveToken(context, null);
        saveAdditionalInfoShowedFlag(context, false);
        saveStockWatchedDate(context, null);
        savePassword(context, null);
        saveEmail(context, null);
    }

    /**
     * Returns null when nothing is stored, because Gson yields null for a null string. It also
     * returns null when the JSON can't be read into Device, since every exception is swallowed.
     */
    @Nullable
    public static Device getDemoDeviceState(@NonNull Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        Device device = null;
        try {
            String deviceJson = preferences.getString(DEMO_DEVICE_STATE, null);
            device = gson.fromJson(deviceJson, Device.class);
        } catch (Exception ignored) {
        }
        return device;
    }

    /**
     * Defaults to false, so the FAQ counts as not watched until savePermissionsFaqWatchedFlag
     * stores true.
     */
    public static boolean isPermissionsFaqWatched(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(PERMISSIONS_FAQ_WATCHED, false);
    }

    public static boolean isTutorialWatched(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(TUTORIAL_WATCHED, false);
    }

    /**
     * Save if additional information was shown.
     * @param context context object
     * @param isShowed - boolean value for serialization
     */
    public static void saveAdditionalInfoShowedFlag(@NonNull Context context, boolean isShowed) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(ADDITIONAL_INFO_SHOWED, isShowed);
        editor.apply();
    }

    /**
     * A null version removes the key, after which takeCurrentFirmwareVersion returns an empty
     * string rather than null.
     */
    public static void saveCurrentFirmwareVersion(@NonNull Context context, String firmwareVersion) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FIRMWARE_VERSION, firmwareVersion);
        editor.apply();
    }

    /**
     * takeCurrentLanguage returns null until this has been called once.
     */
    public static void saveCurrentLanguage(@NonNull Context context, @NonNull String localeName) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(CURRENT_LANGUAGE, localeName);
        editor.apply();
    }

    /**
     * Gson serialises Device by reflection over its fields. A null device is stored as the JSON
     * text null, which getDemoDeviceState reads back as null.
     */
    public static void saveDemoDeviceState(@NonNull Context context, Device demoDevice) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        String deviceJson = new Gson().toJson(demoDevice);
        editor.putString(DEMO_DEVICE_STATE, deviceJson);
        editor.apply();
    }

    /**
     * The mode is stored as its toString form and read back through DisconnectionMode.fromString,
     * so a mode survives only if those two round-trip.
     */
    public static void saveDisconnectionMode(@NonNull Context context, @NonNull DisconnectionMode mode) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(DISCONNECTION_MODE, mode.toString());
        editor.apply();
    }

    /**
     * A null email removes the key; clearClientInfoFrom relies on this.
     */
    public static void saveEmail(@NonNull Context context, String email) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(EMAIL, email);
        editor.apply();
    }

    /**
     * Save if the empty filters reminder is enabled
     * @param context context object
     * @param isEnable - boolean value for serialization
     */
    public static void saveFilterReminderIsEnabledFlag(@NonNull Context context, boolean isEnable) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(FILTERS_EMPTY_REMINDER_IS_ENABLED, isEnable);
        editor.apply();
    }

    /**
     * takeLocaleIsChangedFlag returns false until true is stored here.
     */
    public static void saveLocaleIsChangedFlag(@NonNull Context context, boolean isLocaleChanged) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(LOCALE_IS_CHANGED, isLocaleChanged);
        editor.apply();
    }

    /**
     * Save if the user's nationality is in the EU
     *
     * @param context Context object
     * @param isEU    is nationality country in europe
     */
    public static void saveNationalityIsEU(@NonNull Context context, boolean isEU) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(NATIONALITY_IS_EU, isEU);
        editor.apply();
    }

    public static void savePassword(@NonNull Context context, String password) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PASSWORD, password);
        editor.apply();
    }

    public static void savePermissionsFaqWatchedFlag(@NonNull Context context, boolean isWatched) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PERMISSIONS_FAQ_WATCHED, isWatched);
        editor.apply();
    }

    public static void saveResourseFiltersOfDevice(@NonNull Context context, @NonNull CompositeBluetoothDevice device) {
        // Nothing is stored when the composite has no inner Device, so takeStoredResourceOfFilter
        // then keeps returning its previous value for this address.
        if (device.getDevice() != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            Gson gson = new Gson();
            // An empty string marks "no map stored yet" and starts a fresh map. For example, with
            // {"A":30} stored, saving device "B" with 45 days writes {"A":30,"B":45}.
            String resourceFiltersJson = pref.getString(RESOURCE_FILTERS_OF_NORVAVEL_MAP, "");
            if (resourceFiltersJson.isEmpty()) {
                HashMap<String, Integer> resourceFiltersMap = new HashMap<>();
                resourceFiltersMap.put(device.getMacAddress(), device.getDevice().getResourceFiltersInDays());
                saveResourceFiltersMap(context, resourceFiltersMap);
            } else {
                // The anonymous TypeToken subclass keeps the generic HashMap<String, Integer> type
                // at runtime, so Gson builds Integer values instead of its default Double numbers.
                Type listType = new TypeToken<HashMap<String, Integer>>() {
                }.getType();
                HashMap<String, Integer> resourceFiltersMap = gson.fromJson(resourceFiltersJson, listType);
                // put overwrites any entry for the same MAC address, so each device keeps only its
                // latest day count.
                resourceFiltersMap.put(device.getMacAddress(), device.getDevice().getResourceFiltersInDays());
                saveResourceFiltersMap(context, resourceFiltersMap);
            }
        }
    }

    /**
     * Replaces the whole stored map with the JSON of the given one, so callers must pass the full
     * merged map and not just the new entries.
     */
    private static void saveResourceFiltersMap(@NonNull Context context, @NonNull HashMap<String, Integer> resourceFiltersMap) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String resourceFiltersJson = gson.toJson(resourceFiltersMap);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(RESOURCE_FILTERS_OF_NORVAVEL_MAP, resourceFiltersJson);
        editor.apply();
    }

    public static void saveStockWatchedDate(@NonNull Context context, String date) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(STOCK_WATCHED_DATE, date);
        editor.apply();
    }

    /**
     * takeTermsOfUseVersion returns 0 while nothing has been stored.
     */
    public static void saveTermsOfUseVersion(@NonNull Context context, int currentTermsOfUseVersion) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(TERMS_OF_USE_VERSION_ACCEPTED, currentTermsOfUseVersion);
        editor.apply();
    }

    /**
     * A null token removes the key, so takeToken returns null afterwards.
     */
    public static void saveToken(@NonNull Context context, String token) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(TOKEN, token);
        editor.apply();
    }

    public static void saveTutorialWatchedFlag(@NonNull Context context, boolean isWatched) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(TUTORIAL_WATCHED, isWatched);
        editor.apply();
    }

    /**
     * takeWhatsNewVersion returns 0 while nothing has been stored.
     */
    public static void saveWhatsNewVersion(@NonNull Context context, int whatsNewVersion) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(WHATS_NEW_VERSION, whatsNewVersion);
        editor.apply();
    }

    /**
     * Get if additional information was shown.
     * @param context context object
     * @return boolean value for serialization (Default : false)
     */
    public static boolean takeAdditionalInfoShowedFlag(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(ADDITIONAL_INFO_SHOWED, false);
    }

    public static String takeCurrentFirmwareVersion(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(FIRMWARE_VERSION, "");
    }

    public static String takeCurrentLanguage(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(CURRENT_LANGUAGE, null);
    }

    public static DisconnectionMode takeDisconnectionMode(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing stored, the default APP_STOP also passes through fromString in its string
        // form, so both cases use the same parsing.
        return DisconnectionMode.fromString(pref.getString(DISCONNECTION_MODE, DisconnectionMode.APP_STOP.toString()));
    }

    /**
     * Returns the string exactly as saveEmail stored it, or null when the key is absent.
     */
    public static String takeEncryptedEmail(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(EMAIL, null);
    }

    /**
     * Returns the string exactly as savePassword stored it, or null when the key is absent.
     */
    public static String takeEncryptedPassword(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(PASSWORD, null);
    }

    /**
     * Get if the empty filters reminder is enabled
     * @param context context object
     * @return boolean value for serialization (Default : true)
     */
    public static boolean takeFilterReminderIsEnabledFlag(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(FILTERS_EMPTY_REMINDER_IS_ENABLED, true);
    }

    public static boolean takeLocaleIsChangedFlag(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(LOCALE_IS_CHANGED, false);
    }

    /**
     * Get if the user's nationality is in the EU
     *
     * @param context Context object
     * @return is nationality country in europe
     */
    public static boolean takeNationalityIsEU(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(NATIONALITY_IS_EU, false);
    }

    public static String takeStockWatchedDate(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(STOCK_WATCHED_DATE, null);
    }

    /**
     * Returns -1 when the device has no inner Device or no map was ever stored, but null when a
     * map exists without this device's MAC address. Callers must handle both cases: with {"A":30}
     * stored, device "A" gives 30 and device "B" gives null.
     */
    public static Integer takeStoredResourceOfFilter(@NonNull Context context, @NonNull CompositeBluetoothDevice device) {
        if (device.getDevice() != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            Gson gson = new Gson();
            String resourceFiltersJson = pref.getString(RESOURCE_FILTERS_OF_NORVAVEL_MAP, "");
            if (!resourceFiltersJson.isEmpty()) {
                Type listType = new TypeToken<HashMap<String, Integer>>() {
                }.getType();
                HashMap<String, Integer> resourceFiltersMap = gson.fromJson(resourceFiltersJson, listType);
                return resourceFiltersMap.get(device.getMacAddress());
            }
        }
        return -1;
    }

    public static int takeTermsOfUseVersion(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(TERMS_OF_USE_VERSION_ACCEPTED, 0);
    }

    /**
     * Returns null when no token is stored, including after clearClientInfoFrom.
     */
    public static String takeToken(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(TOKEN, null);
    }

    public static int takeWhatsNewVersion(@NonNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(WHATS_NEW_VERSION, 0);
    }
}

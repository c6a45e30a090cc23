/*
 * Defines the string names of dependency-injection scopes, one per screen, flow or app-wide
 * lifetime. Code that opens, installs into or closes a scope refers to it by one of these
 * constants. Toothpick tells scopes apart by comparing these name objects with equals, so two
 * constants with the same value would refer to one scope. Each value here is distinct.
 */
package norvavel.tion.ru.di;

/**
 * A holder for constants only; it declares no methods or instances.
 */
public final class Scopes {

    public static final String TAB_CONTAINER_SCOPE = "TAB_CONTAINER_SCOPE";
    public static final String REGISTRATION_SCOPE = "REGISTRATION_SCOPE";
    public static final String AUTHORIZATION_SCOPE = "AUTHORIZATION_SCOPE";
    public static final String ALERT_TERMS_OF_USE_SCOPE = "ALERT_TERMS_OF_USE_SCOPE";
    public static final String APP_SCOPE = "APP_SCOPE";
    public static final String SPLASH_SCOPE = "SPLASH_SCOPE";
    public static final String AVAILABLE_DEVICES_SCOPE = "AVAILABLE_DEVICES_SCOPE";
    public static final String SEARCH_DEVICES_SCOPE = "SEARCH_DEVICES_SCOPE";
    public static final String BOTTOM_NAV_MAIN_SCOPE = "BOTTOM_NAV_MAIN_SCOPE";
    public static final String EDUCATION_SCOPE = "EDUCATION_SCOPE";
    public static final String STOCKS_SCOPE = "STOCKS_SCOPE";
    public static final String STOCK_ITEM_SCOPE = "STOCK_ITEM_SCOPE";
    public static final String CONNECT_DEVICE_SCOPE = "CONNECT_DEVICE_SCOPE";
    public static final String CONTROL_DEVICE_SCOPE = "CONTROL_DEVICE_SCOPE";
    public static final String FIRMWARE_UPDATE_SCOPE = "FIRMWARE_UPDATE_SCOPE";
    public static final String DEVICE_SETTINGS_SCOPE = "DEVICE_SETTINGS_SCOPE";
    public static final String PROFILE_SCOPE = "PROFILE_SCOPE";
    /**
     * The value is "AIR_QUALITY", not the constant's name. Code that looks up this scope by a
     * literal string must use that exact text.
     */
    public static final String AIR_QUALITY_SCOPE = "AIR_QUALITY";
    public static final String CHANGE_FILTER_SCOPE = "CHANGE_FILTER_SCOPE";
    public static final String TUTORIAL_SCOPE = "TUTORIAL_SCOPE";
    public static final String TUTORIAL_ITEM_SCOPE = "TUTORIAL_ITEM_SCOPE";
    public static final String TERMS_OF_USE_SCOPE = "TERMS_OF_USE_SCOPE";
    public static final String ADDITIONAL_CLIENT_INFO_SCOPE = "ADDITIONAL_CLIENT_INFO_SCOPE";
    public static final String NOTIFICATIONS_SCOPE = "NOTIFICATIONS_SCOPE";
    public static final String FILTERS_SCOPE = "FILTERS_SCOPE";
    public static final String ADDITIONAL_CLIENT_INFO_ITEM_SCOPE = "ADDITIONAL_CLIENT_INFO_ITEM_SCOPE";
    /**
     * The value matches the constant name and has no _SCOPE suffix. Any literal lookup must use
     * "RESET_PASSWORD".
     */
    public static final String RESET_PASSWORD = "RESET_PASSWORD";
    public static final String SUPPORT_SCOPE = "SUPPORT_SCOPE";
    public static final String TIMERS_SCOPE = "TIMERS_SCOPE";
    public static final String TIMER_SCOPE = "TIMER_SCOPE";
    public static final String DOCUMENTS_SCOPE = "DOCUMENTS_SCOPE";
    public static final String BIOSAFETY_SCOPE = "BIOSAFETY_SCOPE";
}

/*
 * Collects the string keys that name the bottom navigation container, its tabs and the other
 * screens, so navigation code can compare keys by value.
 */
package norvavel.tion.ru.presentation.navigation;

public final class Screens {
    /**
     * The stored value differs from the constant name, so a search by value must use
     * MAIN_NAVIGATION_SCREEN.
     */
    public final static String MAIN_BOTTOM_NAVIGATION = "MAIN_NAVIGATION_SCREEN";
    public final static String AVAILABLE_DEVICES_TAB = "AVAILABLE_DEVICES_TAB";
    public final static String INFO_TAB = "INFO_TAB";
    /**
     * Likewise, the value here is SEARCH_TAB, not the constant name.
     */
    public final static String SEARCH_DEVICES_TAB = "SEARCH_TAB";
    public final static String SUPPORT_TAB = "SUPPORT_TAB";
    public final static String PROFILE_TAB = "PROFILE_TAB";


    /**
     * From here on, each value equals its constant name.
     */
    public final static String CONTROL_DEVICE = "CONTROL_DEVICE";
    public final static String CONNECT_TO_DEVICE = "CONNECT_TO_DEVICE";
    public final static String CLIENT_INFO = "CLIENT_INFO";
    public final static String DEVICE_SETTINGS = "DEVICE_SETTINGS";
    public final static String REGISTRATION = "REGISTRATION";
    public final static String FIRMWARE_UPDATE = "FIRMWARE_UPDATE";
    public final static String AUTHORIZATION = "AUTHORIZATION";
    public final static String PROFILE = "PROFILE";
    public final static String DOCUMENTS = "DOCUMENTS";
    public final static String STOCKS = "STOCKS";
    public final static String RESET_PASSWORD = "RESET_PASSWORD";
    public final static String TIMER = "TIMER";
    public final static String TIMER_LIST = "TIMER_LIST";
    public final static String CONTROL_IQ_DEVICE = "CONTROL_IQ_DEVICE";
    public final static String FILTERS = "FILTERS";
    public final static String NOTIFICATIONS = "NOTIFICATIONS";
    public final static String WHATS_NEW = "WHATS_NEW";
    public final static String TUTORIAL = "TUTORIAL";

}

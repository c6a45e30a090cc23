/*
 * Keys shared by whoever writes and whoever reads Intent extras, Bundle arguments and transition
 * names, so both sides use the same string. Changing a value breaks reads of data written under
 * the old one.
 */
package norvavel.tion.ru.presentation.common.ui;

public final class BundleExtras {

    /**
     * BaseActivity uses this key for both the device-connection and firmware-update intents, with
     * a CompositeBluetoothDevice value.
     */
    public static final String B_TAG_BLE_DEVICE = "ble_device";

    public static final String TRANSITION_NAME_TITLE_DEVICE = "TRANSITION_NAME_TITLE_DEVICE";
    public static final String TRANSITION_NAME_LOGO_IMG = "TRANSITION_NAME_LOGO_IMG";

    public static final String STOCKS_LIST_TAG = "STOCKS_LIST_TAG";
    public static final String STOCK_TAG = "STOCK_TAG";

    public static final String PROFILE_TAB_TAG = "PROFILE_TAB_TAG";
    public static final String SEARCH_DEVICES_TAB_TAG = "SEARCH_DEVICES_TAB_TAG";
    public static final String AVAILABLE_DEVICES_TAB_TAG = "AVAILABLE_DEVICES_TAB_TAG";
    public static final String INFO_TAB_TAG = "INFO_TAB_TAG";
    public static final String SUPPORT_TAB_TAG = "SUPPORT_TAB_TAG";
    /**
     * Like B_TAG_BLE_DEVICE, its value differs from the constant's name.
     */
    public static final String CONTAINER_TAB_NAME = "extra_container_name";
    public static final String CHANGE_FILTERS_PAGE = "CHANGE_FILTERS_PAGE";

    public static final String BREEZER_TYPE_TAG = "BREEZER_TYPE_TAG";

    public static final String EMAIL_TAG = "EMAIL_TAG";

    public static final String CLIENT_INFO_ITEM_POSITION_TAG = "CLIENT_INFO_ITEM_POSITION_TAG";
    public static final String TUTORIAL_POSITION_TAG = "TUTORIAL_POSITION_TAG";
    public static final String IS_UPDATED_MODE_TAG = "IS_UPDATED_MODE_TAG";

    public static final String FAQ_TYPE_TAG = "FAQ_TYPE_TAG";

    public static final String TYPE_DIALOG_TAG = "TYPE_DIALOG_TAG";

    public static final String VERSION_OF_TERMS_TAG = "VERSION_OF_TERMS_TAG";

    public static final String IS_NEED_REPLACE_FILTER = "IS_NEED_REPLACE_FILTER";
}

/*
 * Supplies the string and drawable resources for adding and connecting each device model. Constant
 * names match DeviceType except for BR_DEMO, which has no entry, so a valueOf lookup by that name
 * throws IllegalArgumentException.
 */
package norvavel.tion.ru.data.constants.device

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import norvavel.tion.ru.R

/**
 * The order is two adding texts, device name, connecting title, then the connecting icon before
 * the adding icon. Keep positions aligned when editing, since every argument is an Int.
 */
enum class DeviceTypeConnectionValues(
    @StringRes val addingTitleResId: Int,
    @StringRes val addingSubtitleResId: Int,
    @StringRes val deviceNameResId: Int,
    @StringRes val connectingTitleResId: Int,
    @DrawableRes val connectingIconResId: Int,
    @DrawableRes val addingIconResId: Int
) {
    BR_LITE(
        R.string.add_breezer_title,
        R.string.add_device_subtitle_lite,
        R.string.breezer_lite,
        R.string.connect_device_title,
        R.drawable.ic_connecting_lite,
        R.drawable.ic_adding_lite
    ),
    /**
     * BR_3S and BR_4S share both icons and differ only in subtitle and device name. All breezer
     * entries share the adding and connecting titles.
     */
    BR_3S(
        R.string.add_breezer_title,
        R.string.add_device_subtitle,
        R.string.breezer_3s,
        R.string.connect_device_title,
        R.drawable.ic_connecting_breezer_s,
        R.drawable.ic_adding_breezeer_s
    ),
    BR_4S(
        R.string.add_breezer_title,
        R.string.add_device_subtitle_breezer_4s,
        R.string.breezer_4s,
        R.string.connect_device_title,
        R.drawable.ic_connecting_breezer_s,
        R.drawable.ic_adding_breezeer_s
    ),
    /**
     * The two purifier entries share titles and the adding icon, but each has its own subtitle,
     * name and connecting icon.
     */
    IQ_200(
        R.string.add_device_purifier_title,
        R.string.add_device_subtitle_iq200,
        R.string.purifier_iq200,
        R.string.connect_device_purifier_title,
        R.drawable.ic_connecting_iq200,
        R.drawable.ic_adding_iq
    ),
    IQ_400(
        R.string.add_device_purifier_title,
        R.string.add_device_subtitle_iq400,
        R.string.purifier_iq400,
        R.string.connect_device_purifier_title,
        R.drawable.ic_connecting_iq400,
        R.drawable.ic_adding_iq
    )
}

/*
 * Gives each device model a name, an update title and an updating icon resource for firmware
 * updates. The icons reuse the connecting drawables also listed in DeviceTypeConnectionValues.
 */
package norvavel.tion.ru.data.constants.device

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import norvavel.tion.ru.R

/**
 * BR_4S is declared last here but third in DeviceType, so the ordinals of the two enums differ.
 * Match constants by name. There is no BR_DEMO entry.
 */
enum class DeviceTypeFirmwareUpdateValues(
    @StringRes val deviceNameResId: Int,
    @StringRes val deviceUpdateTitleResId: Int,
    @DrawableRes val updatingIconRes: Int
) {
    BR_LITE(
        R.string.breezer_lite,
        R.string.update_breezer_title,
        R.drawable.ic_connecting_lite
    ),
    BR_3S(
        R.string.breezer_3s,
        R.string.update_breezer_title,
        R.drawable.ic_connecting_breezer_s
    ),
    IQ_200(
        R.string.purifier_iq200,
        R.string.update_purifier_title,
        R.drawable.ic_connecting_iq200
    ),
    IQ_400(
        R.string.purifier_iq400,
        R.string.update_purifier_title,
        R.drawable.ic_connecting_iq400
    ),
    BR_4S(
        R.string.breezer_4s,
        R.string.update_breezer_title,
        R.drawable.ic_connecting_breezer_s
    )
}

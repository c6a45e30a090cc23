/*
 * Bundles a background drawable, a title string and an indicator color resource for each
 * air-quality level, with constant names that match AirQuality.
 */
package norvavel.tion.ru.data.constants.air_quality

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import norvavel.tion.ru.R

enum class AirQualityDeviceControlValues(@DrawableRes val backgroundDrawableRes: Int, @StringRes val titleRes: Int, @ColorRes val indicatorColorRes: Int) {
    BAD(R.drawable.background_air_quality_bad, R.string.air_quality_low_air, R.color.pink_FE5D75),
    MEDIUM(
        R.drawable.background_air_quality_medium, R.string.air_quality_permissible_air,
        R.color.yellow_F9D249
    ),
    /**
     * GOOD uses a white indicator. BAD and MEDIUM use their own color resources, which are not the
     * ones AirQualityParamsValues uses.
     */
    GOOD(
        R.drawable.background_air_quality_good, R.string.air_quality_great_air,
        R.color.white
    )
}

/*
 * Holds an icon color and four string resources (PM text, VOC text, title and subtitle) for each
 * air-quality level.
 */
package norvavel.tion.ru.data.constants.air_quality

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import norvavel.tion.ru.R

/**
 * The five arguments of each constant follow the constructor order: iconColor, pmText, vocText,
 * titleText, subtitleText. Because all four texts are plain Int, swapping two string ids still
 * compiles, so check positions when editing.
 */
enum class AirQualityParamsValues(@ColorRes val iconColor: Int, @StringRes val pmText: Int, @StringRes val vocText: Int, @StringRes val titleText: Int, @StringRes val subtitleText: Int) {
    BAD(
        R.color.pink_FE6969, R.string.air_quality_low_air_pm_description,
        R.string.air_quality_low_air_voc_description,
        R.string.air_quality_low_air_title,
        R.string.air_quality_low_air_subtitle
    ),
    MEDIUM(
        R.color.yellow_F2D01A, R.string.air_quality_permissible_air_pm_description,
        R.string.air_quality_permissible_air_voc_description,
        R.string.air_quality_permissible_air_title,
        R.string.air_quality_permissible_air_subtitle
    ),
    GOOD(
        R.color.green_2BE400, R.string.air_quality_great_air_pm_description,
        R.string.air_quality_great_air_voc_description,
        R.string.air_quality_great_air_title,
        R.string.air_quality_great_air_subtitle
    )
}

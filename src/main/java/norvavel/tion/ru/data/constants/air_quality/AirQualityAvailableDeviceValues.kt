/*
 * Maps each air-quality level to an icon drawable resource, using the same constant names as
 * AirQuality.
 */
package norvavel.tion.ru.data.constants.air_quality

import norvavel.tion.ru.R

enum class AirQualityAvailableDeviceValues(val iconDrawable: Int) {
    BAD(R.drawable.ic_air_quality_bad),
    MEDIUM(R.drawable.ic_air_quality_medium),
    GOOD(R.drawable.ic_air_quality_good)
}

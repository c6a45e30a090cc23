/*
 * Turns raw PM and VOC sensor readings into an AirQuality grade using fixed thresholds.
 */
package norvavel.tion.ru.data.converters

import norvavel.tion.ru.data.constants.air_quality.AirQuality

class AirQualityConverter {

    companion object {

        @JvmStatic
        fun convertPmValueToAirQuality(pmValue: Int): AirQuality {
            // Examples: 25 gives GOOD, 26 to 55 give MEDIUM and 56 gives BAD. A value of 32768
            // also gives GOOD, even though it is above 55.
            return if (isSensorInitializing(pmValue) || pmValue <= 25) AirQuality.GOOD
            else if (pmValue <= 55) AirQuality.MEDIUM
            else AirQuality.BAD
        }

        @JvmStatic
        fun convertVocValueToAirQuality(vocValue: Float?): AirQuality? {
            return when {
                vocValue == null -> null
                // A null reading yields null instead of a grade. Example: 0.9 gives GOOD, 0.91
                // gives MEDIUM and 5.01 gives BAD.
                vocValue <= .9 -> AirQuality.GOOD
                vocValue <= 5 -> AirQuality.MEDIUM
                else -> AirQuality.BAD
            }
        }

        @JvmStatic
        fun isSensorInitializing(value: Int): Boolean {
            return value == 32768
        }
    }
}

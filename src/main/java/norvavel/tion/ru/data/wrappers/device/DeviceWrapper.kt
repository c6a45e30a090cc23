/*
 * Derives, on every read and without caching, a combined air quality from PM and optional VOC
 * readings, a night-mode check and a low-filter check for one Device.
 */
package norvavel.tion.ru.data.wrappers.device

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.air_quality.AirQuality
import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.constants.light_and_sound.LightAndSoundMode
import norvavel.tion.ru.data.converters.AirQualityConverter

/**
 * Обёртка над устройством.
 */
class DeviceWrapper(val device: Device) {

    /**
     * Takes the lower of the PM and VOC qualities by AirQuality's ordering; when the VOC converter
     * yields null, the PM quality is returned alone.
     */
    val airQuality: AirQuality
        get() {
            val air = pmAirQuality
            val voc = vocAirQuality ?: return air

            return minOf(air, voc)
        }

    val pmAirQuality: AirQuality
        get() = AirQualityConverter.convertPmValueToAirQuality(
            device.pmValue
        )

    val vocAirQuality: AirQuality?
        get() = AirQualityConverter.convertVocValueToAirQuality(
            device.vocValue
        )

    fun doesHavePurifierNightModeParams(): Boolean {
            return !device.isAutoMode && device.speedFan == 1
                    && device.lightAndSoundMode == LightAndSoundMode.NIGHT
    }

    /**
     * Strictly below 20: a filter at exactly 20 percent does not yet need changing.
     */
    fun isNeedToChangeFilter() = device.resourceFiltersPercentage < MIN_VALUE_TO_CHANGE_FILTER

    fun isVocSupported(type: DeviceType) = type == DeviceType.IQ_400
}

const val MIN_VALUE_TO_CHANGE_FILTER = 20

/*
 * Holds one mutable, serializable snapshot of a device's state: fan and intake, heater settings
 * and state, indicator flags, three temperature and three fan presets, timer, filter resource,
 * firmware, air quality readings and error or warning entries. Every property is a var with a
 * default, so a Device can be built empty and filled in field by field. copy() gives a separate
 * Device with the same values, and toString() renders part of the state over several lines.
 */
package norvavel.tion.ru.data.ble.model.norvavelDevice

import norvavel.tion.ru.data.constants.light_and_sound.LightAndSoundMode
import java.io.Serializable

/**
 * Defaults describe an unknown, idle device: zeros, most flags false, isVisibleInList and
 * isHeaterExist true, intake OPEN, light and sound mode DAY, and null for firmware hex, errors,
 * VOC value and heater state.
 */
data class Device(
    var speedFan: Int = 0,
    var airIntake: AirIntake? = AirIntake.OPEN,
    var heaterTemperature: Int = 0,
    var isEnable: Boolean = false,
    var isDefective: Boolean = false,
    var isAvailable: Boolean = false,
    var isVisibleInList: Boolean = true,
    var isHeaterExist: Boolean = true,
    var isConnected: Boolean = false,
    var isHeaterEnabled: Boolean = false,
    var isLightIndicationEnabled: Boolean = false,
    var isSoundIndicationEnabled: Boolean = false,
    var isTimerOn: Boolean = false,
    var isPresetsOn: Boolean = false,
    var isMagicAirConnected: Boolean = false,
    var isHeaterWasEnabledForNotAirIntakeRoomMode: Boolean = false,

    var resourceFiltersPercentage: Int = 0,
    var resourceFiltersInDays: Int = 0,
    var versionOfFirmware: Int = 0,
    var inputTemperature: Int = 0,
    var outputTemperature: Int = 0,
    var firstTempPreset: Int = 0,
    var secondTempPreset: Int = 0,
    var thirdTempPreset: Int = 0,
    var firstFanPreset: Int = 0,
    var secondFanPreset: Int = 0,
    var thirdFanPreset: Int = 0,
    var hours: Int = 0,
    var minutes: Int = 0,
    var versionOfFirmwareHex: String? = null,
    var errorWarning: List<ErrorWarning?>? = null,

    var isLocked: Boolean = false,
    var vocValue: Float? = null,
    var pmValue: Int = 0,

    var isAutoMode: Boolean = false,
    var isNightMode: Boolean = false,
    var lightAndSoundMode: LightAndSoundMode = LightAndSoundMode.DAY,

    var timer: Int = 0,
    var resourceFiltersInSeconds: Int = 0,
    var maxAvailableSpeed: Int = 0,
    var heaterState: HeaterState? = null
) : Serializable  {

    // Stored in airIntake, which is nullable even though it defaults to OPEN, so readers must
    // handle null.
    enum class AirIntake {
        OPEN, CLOSED, MIXED
    }

    enum class LightIndication {
        OFF, MIN, MEDIUM, MAX
    }

    // Stored in heaterState, which stays null until something sets it.
    enum class HeaterState {
        OFF, WARMING, MAINTENANCE
    }

    // Both fields are nullable, and toString prints them as "type : code", so a warning with code
    // "12" gives "WARNING : 12" and an empty entry gives "null : null".
    class ErrorWarning(var code: String? = null, var type: Type? = null) {
        enum class Type {
            ERROR, WARNING
        }

        override fun toString(): String {
            return "$type : $code"
        }
    }

    // Copies every constructor property, including filter seconds, max speed and heater state.
    fun copy(): Device {
        // Arguments are positional and must follow the constructor order exactly, because many
        // neighbours share the Int or Boolean type and a misplaced one would compile and silently
        // swap values. The errorWarning reference is passed as is, so both devices share one list
        // and the same ErrorWarning objects.
        return Device(
            speedFan, airIntake, heaterTemperature, isEnable, isDefective, isAvailable, isVisibleInList,
            isHeaterExist, isConnected, isHeaterEnabled, isLightIndicationEnabled, isSoundIndicationEnabled,
            isTimerOn, isPresetsOn, isMagicAirConnected, isHeaterWasEnabledForNotAirIntakeRoomMode,
            resourceFiltersPercentage, resourceFiltersInDays, versionOfFirmware, inputTemperature,
            outputTemperature, firstTempPreset, secondTempPreset, thirdTempPreset, firstFanPreset,
            secondFanPreset, thirdFanPreset, hours, minutes, versionOfFirmwareHex, errorWarning, isLocked,
            vocValue, pmValue, isAutoMode, isNightMode, lightAndSoundMode, timer,
            resourceFiltersInSeconds, maxAvailableSpeed, heaterState
        )
    }

    // Plain assignment with no range check, the same as setting heaterTemperature directly.
    fun setHeaterTemp(heaterTemp: Int) {
        heaterTemperature = heaterTemp
    }

    override fun toString(): String {
        // Labels the output BreezerDevice but omits isHeaterExist, isLocked, vocValue, pmValue,
        // the auto, night and light-sound modes, timer, filter seconds, max speed, heater state
        // and errorWarning. trimIndent strips the shared leading indent, and each line keeps a
        // trailing space after its comma.
        return """
               BreezerDevice{
               speedFan=$speedFan, 
               airIntake=$airIntake, 
               heaterTemp=$heaterTemperature, 
               isEnable=$isEnable, 
               isDefective=$isDefective, 
               isAvailable=$isAvailable, 
               isVisibleInList=$isVisibleInList, 
               isConnected=$isConnected, 
               isHeaterEnabled=$isHeaterEnabled, 
               resourceFiltersPercentage=$resourceFiltersPercentage, 
               resourceFiltersInDays=$resourceFiltersInDays, 
               versionOfFirmware=$versionOfFirmware, 
               versionOfFirmwareHex=$versionOfFirmwareHex, 
               inputTemperature=$inputTemperature, 
               outputTemperature=$outputTemperature, 
               firstTempPreset=$firstTempPreset, 
               secondTempPreset=$secondTempPreset, 
               thirdTempPreset=$thirdTempPreset, 
               firstFanPreset=$firstFanPreset, 
               secondFanPreset=$secondFanPreset, 
               thirdFanPreset=$thirdFanPreset, 
               isLightIndicationEnabled=$isLightIndicationEnabled, 
               isSoundIndicationEnabled=$isSoundIndicationEnabled, 
               isHeaterWasEnabledForNotAirIntakeRoomMode=$isHeaterWasEnabledForNotAirIntakeRoomMode, 
               hours=$hours, 
               minutes=$minutes, 
               isPresetsOn=$isPresetsOn, 
               isTimerOn=$isTimerOn, 
               isMagicAirConnected=$isMagicAirConnected}
               """.trimIndent()
    }
}

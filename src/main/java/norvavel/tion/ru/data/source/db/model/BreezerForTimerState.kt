/*
 * Holds a breezer's switch states, fan speed, temperature and air intake, with Room column names,
 * and can be serialized.
 */
package norvavel.tion.ru.data.source.db.model

import androidx.room.ColumnInfo

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device

import java.io.Serializable

/**
 * Every field has a default, so an empty instance is all off and zero with no air intake.
 * temperature has no ColumnInfo, so Room uses the field name as its column name.
 */
data class BreezerForTimerState(
        @ColumnInfo(name = "breezer_is_on")
        var breezerIsOn: Boolean = false,
        @ColumnInfo(name = "heater_is_on")
        var heaterIsOn: Boolean = false,
        @ColumnInfo(name = "sound_is_on")
        var soundIsOn: Boolean = false,
        @ColumnInfo(name = "light_is_on")
        var lightIsOn: Boolean = false,
        @ColumnInfo(name = "fan_speed")
        var fanSpeed: Int = 0,
        var temperature: Int = 0,
        @ColumnInfo(name = "air_intake")
        var airIntake: Device.AirIntake? = null
) : Serializable

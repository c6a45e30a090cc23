/*
 * Lets Room store Device.AirIntake as a string and read it back, with null passing through both
 * ways.
 */
package norvavel.tion.ru.data.source.db

import androidx.room.TypeConverter

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device

class Converters {

    @TypeConverter
    fun airIntakeFromString(value: String?): Device.AirIntake? {
        // valueOf throws if the stored text names no constant, so it must match what
        // airIntakeToString writes.
        return value?.let { Device.AirIntake.valueOf(it) }
    }

    @TypeConverter
    fun airIntakeToString(value: Device.AirIntake?): String? {
        return value?.toString()
    }
}

/*
 * Holds a device address and whether night mode is on, mapped to the address and is_night_mode_on
 * columns. The flag defaults to off.
 */
package norvavel.tion.ru.data.source.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity
class DeviceNightModeStateUpdate(
    @ColumnInfo(name = "address")
    val address: String,
    @ColumnInfo(name = "is_night_mode_on")
    val isNightModeOn: Boolean = false
)

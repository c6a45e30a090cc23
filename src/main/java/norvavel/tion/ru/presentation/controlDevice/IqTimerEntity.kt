/*
 * Defines a Room table row for timers, where mac_address is the primary key, so each device has at
 * most one row.
 */
package norvavel.tion.ru.presentation.controlDevice

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "iq_timers", primaryKeys = ["mac_address"])
data class IqTimerEntity(

	@ColumnInfo(name = "mac_address")
	val macAddress: String,

	@ColumnInfo(name = "set_up_timestamp")
	val setUpTimestamp: Long,

	@ColumnInfo(name = "initial_timer")
	val initialTimer: Int,
)

/*
 * Declares Room queries for the iq_timers table, all keyed by mac_address: get returns at most one
 * row, insert replaces any clashing row, and remove deletes every row with that address.
 */
package norvavel.tion.ru.data.source.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import norvavel.tion.ru.presentation.controlDevice.IqTimerEntity;

@Dao
public interface IqTimerDao {

    @Query("SELECT * FROM iq_timers WHERE mac_address = :macAddress LIMIT 1")
    IqTimerEntity get(String macAddress);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(IqTimerEntity timer);

    @Query("DELETE FROM iq_timers WHERE mac_address = :macAddress")
    void remove(String macAddress);
}

/*
 * Declares Room access to the timers table, whose rows are found by timer name, by breezer_mac, or
 * by both together. Methods returning Single or Completable hand back RxJava types that the caller
 * subscribes to, while the others return their results directly on the calling thread.
 */
package norvavel.tion.ru.data.source.db.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import norvavel.tion.ru.data.source.db.entity.TimerEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface TimerDao {

    @Query("SELECT * FROM timers")
    Single<List<TimerEntity>> getAll();

    @Query("DELETE FROM timers")
    void deleteAll();

    /**
     * Matches on name alone, so if several devices have a timer with this name, one of them is
     * returned; use the method below to pin the device.
     */
    @Query("SELECT * FROM timers WHERE name = :name LIMIT 1")
    TimerEntity getTimerByName(@NonNull String name);

    @Query("SELECT * FROM timers WHERE name = :name AND breezer_mac = :macAddress LIMIT 1")
    TimerEntity getTimerByMacAddressAndName(@NonNull String name, @NonNull String macAddress);

    @Query("SELECT * FROM timers WHERE breezer_mac = :macAddress")
    List<TimerEntity> getTimersByMacAddressOfDevice(@NonNull String macAddress);

    @Query("SELECT * FROM timers WHERE breezer_mac = :macAddress")
    Single<List<TimerEntity>> getTimersByMacAddressOfDeviceRx(@NonNull String macAddress);

    @Query("DELETE FROM timers WHERE breezer_mac = :macAddress")
    void deleteByMacAddress(String macAddress);

    /**
     * REPLACE resolves a constraint clash during the update by removing the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable update(@NonNull TimerEntity timer);

    /**
     * The Single emits the row id of the inserted timer.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(TimerEntity timer);

    @Delete
    Completable delete(@NonNull TimerEntity timerEntity);
}

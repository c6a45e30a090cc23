package norvavel.tion.ru.data.source.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.DeviceNightModeStateUpdate;

import java.util.List;

/**
 * Every method runs at once on the calling thread.
 */
@Dao
public interface DeviceDao {

    @Query("SELECT * FROM devices")
    List<DeviceEntity> getAll();

    @Query("SELECT * FROM devices WHERE address = :macAddress")
    DeviceEntity getDeviceByAddress(String macAddress);

    @Query("SELECT * FROM devices WHERE name = :name")
    DeviceEntity getDeviceByName(String name);

    @Query("SELECT * FROM devices WHERE breezer_type = :type")
    DeviceEntity getDeviceByType(String type);

    /**
     * A device whose address is already stored replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DeviceEntity deviceEntity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(DeviceEntity deviceEntity);

    /**
     * A partial update of the devices row with the same address: only the night mode flag
     * changes.
     */
    @Update(entity = DeviceEntity.class)
    void update(DeviceNightModeStateUpdate stateUpdate);

    @Delete
    void delete(DeviceEntity deviceEntity);
}

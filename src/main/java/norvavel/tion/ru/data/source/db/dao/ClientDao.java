package norvavel.tion.ru.data.source.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import norvavel.tion.ru.domain.entity.ClientEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * getClient emits the current rows on subscription and again after every change to the client
 * table. The other methods run at once on the calling thread.
 */
@Dao
public interface ClientDao {

    @Query("SELECT * FROM client")
    Flowable<List<ClientEntity>> getClient();

    /**
     * A client whose id is already stored replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClientEntity clientEntity);

    @Query("DELETE FROM client")
    void clearTable();
}

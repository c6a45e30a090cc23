package norvavel.tion.ru.data.source.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import norvavel.tion.ru.data.source.db.entity.ArticleEntity;

import java.util.List;

/**
 * Ids of the articles already read. Every method runs at once on the calling thread.
 */
@Dao
public interface ArticleDao {

    @Query("SELECT * FROM read_articles")
    List<ArticleEntity> getAll();

    /**
     * Marking an article read twice keeps a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ArticleEntity articleEntity);
}

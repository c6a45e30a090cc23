/*
 * Room entity for the read_articles table: each row holds only its non-null string id, which is
 * the primary key, set by the constructor and read back through getId.
 */
package norvavel.tion.ru.data.source.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "read_articles",
        primaryKeys = "id")
public class ArticleEntity {
    @ColumnInfo(name = "id")
    @NonNull
    private String articleId;

    public ArticleEntity(@NonNull String articleId) {
        this.articleId = articleId;
    }

    @NonNull
    public String getId() {
        return articleId;
    }
}

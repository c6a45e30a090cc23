/*
 * Stores articles through the database layer and returns those recorded as read.
 */
package norvavel.tion.ru.domain.repository;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.source.db.entity.ArticleEntity;

import java.util.List;

public interface IArticlesRepository {

    List<ArticleEntity> getReadArticles();

    void insertArticle(@NonNull ArticleEntity article);
}

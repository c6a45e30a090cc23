/*
 * Gives the domain layer access to stored read articles by delegating both calls to the database
 * gateway. The concrete RoomDbGateway is injected, but it is held only through the IDbGateway
 * interface.
 */
package norvavel.tion.ru.data.repository;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.gateway.db.RoomDbGateway;
import norvavel.tion.ru.data.source.db.entity.ArticleEntity;
import norvavel.tion.ru.domain.gateway.IDbGateway;
import norvavel.tion.ru.domain.repository.IArticlesRepository;

import java.util.List;

import javax.inject.Inject;

public class ArticlesRepository implements IArticlesRepository {

    private final IDbGateway dbGateway;

    @Inject
    ArticlesRepository(RoomDbGateway dbGateway) {
        this.dbGateway = dbGateway;
    }

    @Override
    public List<ArticleEntity> getReadArticles() {
        // Returns the gateway's list as is, with no filtering or sorting.
        return dbGateway.getReadArticles();
    }

    @Override
    public void insertArticle(@NonNull ArticleEntity articleDbModel) {
        dbGateway.insertArticle(articleDbModel);
    }
}

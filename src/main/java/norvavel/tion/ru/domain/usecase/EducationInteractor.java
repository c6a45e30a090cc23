package norvavel.tion.ru.domain.usecase;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.db.entity.ArticleEntity;
import norvavel.tion.ru.domain.repository.IArticlesRepository;
import norvavel.tion.ru.utils.rssParser.Article;
import norvavel.tion.ru.utils.rssParser.Parser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the articles feed and keeps which articles were read. An article is known by its link.
 */
public class EducationInteractor {

    private final IArticlesRepository articlesRepository;
    private final Application application;
    private final String articlesUrl;


    @Inject
    EducationInteractor(IArticlesRepository articlesRepository, Application application,
                        @Named("articlesUrl") String articlesUrl) {
        this.articlesRepository = articlesRepository;
        this.application = application;
        this.articlesUrl = articlesUrl;
    }


    /**
     * Must be called on the main thread: Parser is an AsyncTask, and the listener is called back on
     * the main thread. Offline, nothing is requested and onNotInternetConnectionError follows.
     */
    public void getEducationFeed(@NonNull IGetEducationFeedListener listener) {

        if (!isNetworkAvailable()) {
            listener.onNotInternetConnectionError();
            return;
        }

        // An AsyncTask runs once, so each load takes a new parser.
        Parser parser = new Parser();
        parser.onFinish(new Parser.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ArrayList<Article> parsedArticles) {
                listener.onGetEducationFeedSuccess(parsedArticles);
            }

            @Override
            public void onError() {
                listener.onGetEducationFeedError(application.getString(R.string.error_default));
            }
        });
        parser.execute(articlesUrl);
    }

    /**
     * Reads the database, so callers run it off the main thread.
     */
    public boolean articleIsRead(@NonNull Article article) {

        List<ArticleEntity> readArticles = articlesRepository.getReadArticles();

        if (readArticles == null || article.getLink() == null) {
            return false;
        }

        for (ArticleEntity readArticle : readArticles) {
            if (readArticle.getId().equals(article.getLink())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes the database, so callers run it off the main thread.
     */
    public void saveReadArticle(@NonNull Article article) {

        if (article.getLink() != null) {
            articlesRepository.insertArticle(new ArticleEntity(article.getLink()));
        }
    }

    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public interface IGetEducationFeedListener {

        void onGetEducationFeedSuccess(@NonNull ArrayList<Article> articles);

        void onGetEducationFeedError(@NonNull String msg);

        void onNotInternetConnectionError();
    }
}

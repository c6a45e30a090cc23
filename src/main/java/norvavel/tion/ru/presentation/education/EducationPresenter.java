/*
 * Loads the education feed through EducationInteractor, orders it and drives the view through its
 * Moxy view state. A load starts on first view attach or on refresh. On success the articles are
 * copied in, their read flags are looked up on a background thread, and a block posted to the
 * main-thread handler then swaps the list in, sorts it and shows it. Opening an article marks it
 * read on another thread and tells the view to open its link. The articles list is the same
 * instance that is handed to the view.
 */
package norvavel.tion.ru.presentation.education;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.domain.usecase.EducationInteractor;
import norvavel.tion.ru.utils.rssParser.Article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class EducationPresenter extends MvpPresenter<IEducationView> implements EducationInteractor.IGetEducationFeedListener {

    private final EducationInteractor interactor;
    private Handler handler;

    private ArrayList<Article> articles = new ArrayList<>();

    /**
     * Unread articles sort before read ones, and within the same read state the newer pubDate
     * comes first. For example, an unread older article against a read newer one gives -1, so the
     * unread one leads. A null on either side compares as equal.
     */
    private Comparator<Article> articleComparator = (o1, o2) -> {
        if (o1 == null || o2 == null) {
            return 0;
        }
        if (!o1.isRead() && o2.isRead()) {
            return -1;
        }
        if ((o1.isRead() && o2.isRead()) || (!o1.isRead() && !o2.isRead())) {
            return o2.getPubDate().compareTo(o1.getPubDate());
        }
        return 1;
    };

    @Inject
    EducationPresenter(EducationInteractor interactor) {
        this.interactor = interactor;
        // Handler on the main looper: results from background threads are posted here before they
        // touch the view.
        handler = new Handler(Looper.getMainLooper());
    }

    private void markArticleRead(int pos) {
        Article a = articles.get(pos);
        a.setRead(true);
        interactor.saveReadArticle(a);
    }

    private void showArticles() {
        // Hiding first resets the list's alpha so the following true fades it in.
        getViewState().setVisibilityList(false);
        getViewState().hideProgress();
        getViewState().updateList(articles);
        getViewState().setVisibilityList(true);
    }

    private void loadReadStatuses() {
        // The copy holds the same Article objects, so their read flags change at once; only the
        // list replacement, sorting and display wait for the main thread.
        ArrayList<Article> loaded = new ArrayList<>(articles);
        for (Article a : loaded) {
            a.setRead(interactor.articleIsRead(a));
        }
        handler.post(() -> {
            articles.clear();
            articles.addAll(loaded);
            sortArticles();
            showArticles();
        });
    }

    private void showFeedError(String msg) {
        getViewState().showError(msg);
        getViewState().hideProgress();
    }

    private void startReadStatusLoad() {
        new Thread(this::loadReadStatuses).start();
    }

    private void sortArticles() {
        Collections.sort(articles, articleComparator);
    }

    void openArticle(int pos) {
        // Marking runs on a separate thread while the link opens at once; that thread looks the
        // position up again when it runs.
        new Thread(() -> markArticleRead(pos)).start();
        getViewState().transitionToUrl(articles.get(pos).getLink());
    }

    void loadFeed() {
        getViewState().showProgress();
        interactor.getEducationFeed(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadFeed();
    }

    @Override
    public void onGetEducationFeedError(@NonNull String msg) {
        // The error is posted to the main thread before it reaches the view.
        handler.post(() -> showFeedError(msg));
    }

    @Override
    public void onGetEducationFeedSuccess(@NonNull ArrayList<Article> articles) {
        getViewState().setVisibilityNoInternetConnectionLay(false);
        this.articles.clear();
        this.articles.addAll(articles);

        startReadStatusLoad();
    }

    @Override
    public void onNotInternetConnectionError() {
        getViewState().hideProgress();
        // With nothing loaded yet, the no-internet layout replaces the list; with articles already
        // present they stay, and only an error message appears.
        if (articles.isEmpty()) {
            getViewState().setVisibilityList(false);
            getViewState().setVisibilityNoInternetConnectionLay(true);
        } else {
            getViewState().showError(R.string.error_internet_connection);
        }
    }

    public void setRouter(Router router) {}
}

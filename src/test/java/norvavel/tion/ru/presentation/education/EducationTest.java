/*
 * Checks the Info tab against a local ApiServer that serves the articles feed. Before each test
 * the app scope's articlesUrl is bound to that server, so the tab reads only the articles the test
 * adds; the server is closed after each test. The main test adds three dated articles, checks
 * newest-first order and taps one. It then restarts the app to see the read article moved last and
 * dimmed. Two more tests cover an empty feed and no network.
 */
package norvavel.tion.ru.presentation.education;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.support.SupportScreens;
import norvavel.tion.ru.standin.ApiServer;
import norvavel.tion.ru.utils.rssParser.Article;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import toothpick.Toothpick;
import toothpick.config.Module;

/** J26: the Info tab reads the articles feed, shows unread articles first and remembers what was read. */
@Config(qualifiers = "h800dp")
public class EducationTest extends SupportScreens {

    private ApiServer server;

    @Before
    public void serve() throws IOException {
        server = new ApiServer();
        // The test module replaces the URL binding in the app's scope, so it must be installed
        // before the app starts and opens the tab.
        Toothpick.openScope("APP_SCOPE").installTestModules(new Module() {{
            bind(String.class).withName("articlesUrl").toInstance(server.articlesUrl());
        }});
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void feedShowsUnreadFirstAndATapOpensAndMarksRead() {
        article("Filters", 3);
        article("Winter", 2);
        article("Night mode", 1);
        MainActivity main = openTab(startToMain(), R.id.navigation_info_tab);
        settle(2000);
        // Newest first: Night mode is one day old, Winter two days and Filters three.
        assertEquals(List.of("Night mode", "Winter", "Filters"), titles(main));

        RecyclerView list = main.findViewById(R.id.recyclerView_education_list);
        // Position 1 is Winter in the order just checked.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_background).performClick();
        settle(1000);
        assertEquals("https://vendor.example/articles/Winter", openedUrl());
        // The read article is stored with its link as its id.
        assertEquals("https://vendor.example/articles/Winter",
                TionDatabase.getInstance(app()).articleDao().getAll().get(0).getId());

        main.onBackPressed();
        // Closing main and starting it again makes the tab read the feed and the read state anew.
        closeFinished(main);
        main = openTab(startToMain(), R.id.navigation_info_tab);
        settle(2000);
        // Read articles go after unread ones, so Winter moves from second to last while the two
        // unread articles keep their order.
        assertEquals(List.of("Night mode", "Filters", "Winter"), titles(main));
        list = main.findViewById(R.id.recyclerView_education_list);
        // A read article is drawn at 40% opacity.
        assertEquals(0.4f, list.findViewHolderForAdapterPosition(2).itemView.getAlpha(), 0.01f);
    }

    @Test
    public void anEmptyFeedEndsTheProgress() {
        MainActivity main = openTab(startToMain(), R.id.navigation_info_tab);
        settle(2000);
        // No articles were added, so the feed is empty, yet the progress view must still end up
        // hidden.
        assertEquals(View.GONE, main.findViewById(R.id.progress_view).getVisibility());
    }

    @Test
    public void offlineShowsTheNoConnectionLayout() {
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the tab loads.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = openTab(startToMain(), R.id.navigation_info_tab);
        settle(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_not_internet_connection).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progress_view).getVisibility());
    }

    private void article(String title, int daysAgo) {
        Article article = new Article();
        article.setTitle(title);
        article.setLink("https://vendor.example/articles/" + title);
        // A day is 86,400,000 ms, so daysAgo 3 dates the article 259,200,000 ms before now. The
        // link ends in the title, which the URL assertion in the main test relies on.
        article.setPubDate(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
        server.addArticle(article);
    }

    /**
     * Reads the titles in adapter order. findViewHolderForAdapterPosition returns null for items
     * that are not laid out, so every item must be on screen, which the 800dp tall configuration
     * provides.
     */
    private static List<String> titles(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView_education_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) item.findViewById(R.id.text_title)).getText().toString());
        }
        return titles;
    }
}

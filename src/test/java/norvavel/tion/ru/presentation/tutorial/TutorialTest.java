/*
 * Checks the tutorial after the terms: with a terms version already saved, the splash leads to
 * TutorialActivity, whose Start button shows only on the page at index 3. Tapping it marks the
 * tutorial watched, stores what's-new version 4 and opens MainActivity.
 */
package norvavel.tion.ru.presentation.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;

import org.junit.Test;

/** J4: the tutorial after the terms; its last page starts the app (Skip: FirstRunTest). */
public class TutorialTest extends AppTest {

    @Test
    public void startOnTheLastPageOpensMainAndMarksTheTutorialWatched() {
        PreferencesTion.saveTermsOfUseVersion(app(), 1);
        launch();
        settle(7000);
        TutorialActivity tutorial = follow();
        assertFalse(tutorial.findViewById(R.id.btn_start).isShown());

        ((ViewPager) tutorial.findViewById(R.id.view_pager)).setCurrentItem(3);
        settle(500);
        // On that page Skip is fully transparent.
        assertEquals(0f, tutorial.findViewById(R.id.btn_skip).getAlpha(), 0f);
        assertTrue(tutorial.findViewById(R.id.btn_start).isShown());
        click(tutorial, R.id.btn_start);

        assertTrue(PreferencesTion.isTutorialWatched(app()));
        assertEquals(4, PreferencesTion.takeWhatsNewVersion(app()));
        assertTrue(follow() instanceof MainActivity);
    }
}

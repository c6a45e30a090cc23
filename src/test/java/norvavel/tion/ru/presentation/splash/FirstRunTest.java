/*
 * Follows a clean first launch. After the splash screen, the terms dialog must appear, and its
 * accept button must be enabled once the checkbox is ticked. Accepting stores terms version 1. The
 * next activity must be the tutorial, and skipping it marks the tutorial as watched. The user then
 * lands on the main screen with the bottom navigation visible.
 */
package norvavel.tion.ru.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.termsOfUse.TermsOfUseDialogFragment;
import norvavel.tion.ru.presentation.tutorial.TutorialActivity;

import org.junit.Test;

/** J1-J4, J7: a first run goes splash, terms of use, tutorial, main screen. */
public class FirstRunTest extends AppTest {

    @Test
    public void firstRunAcceptsTermsWatchesTutorialAndReachesMain() {
        SplashActivity splash = launch();
        settle(7000);

        // The dialog is found by its tag on the splash activity's fragment manager.
        DialogFragment terms = (DialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("TermsOfUseDialogFragment");
        assertNotNull(terms);
        android.view.View dialog = terms.requireView();
        dialog.findViewById(R.id.check_box_terms).performClick();
        settle(300);
        // Accept is checked only after the terms checkbox has been ticked.
        assertTrue(dialog.findViewById(R.id.btn_accept).isEnabled());
        dialog.findViewById(R.id.btn_accept).performClick();
        settle(3000);
        assertEquals(1, PreferencesTion.takeTermsOfUseVersion(app()));

        // follow hands back the next started activity as the type the test names here.
        TutorialActivity tutorial = follow();
        click(tutorial, R.id.btn_skip);
        assertTrue(PreferencesTion.isTutorialWatched(app()));

        MainActivity main = follow();
        settle(2000);
        // isShown needs the whole view chain visible, so this confirms the main screen really
        // rendered.
        assertTrue(main.findViewById(R.id.bottom_navigation_view).isShown());
    }
}

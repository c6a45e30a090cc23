/*
 * Withdraws consent to the terms of use from the Documents screen and checks that the app forgets
 * it and starts over. The tap on the checkbox only opens an alert. Confirming that alert clears
 * the stored terms version and the EU flag and finishes the main activity. The splash screen then
 * comes up and asks for the terms again.
 */
package norvavel.tion.ru.presentation.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.splash.SplashActivity;

import org.junit.Test;

/** J6: unticking the accepted terms in Support, Documents withdraws consent and restarts the app. */
public class RevokeTermsTest extends AppTest {

    @Test
    public void confirmingTheAlertResetsConsentAndAsksForTheTermsAgain() {
        // Set to true so the assertion after confirming shows the flag was reset.
        PreferencesTion.saveNationalityIsEU(app(), true);
        MainActivity main = startToMain();
        click(main, R.id.navigation_support_tab);
        click(main, R.id.documents_lay);
        CheckBox terms = main.findViewById(R.id.check_box_terms);
        terms.performClick();
        settle(500);
        // The box is still ticked after the tap, because the change waits for the alert.
        assertTrue(terms.isChecked());

        // The documents screen sits in the support tab's child fragment manager, and the alert
        // sits in the documents screen's own child manager.
        Fragment documents = main.getSupportFragmentManager().findFragmentByTag("SUPPORT_TAB_TAG")
                .getChildFragmentManager().findFragmentById(R.id.ftc_container);
        Fragment alert = documents.getChildFragmentManager().findFragmentByTag(AlertTermsOfUseDialogFragment.TAG);
        alert.requireView().findViewById(R.id.confirm_button).performClick();
        settle(500);

        assertEquals(0, PreferencesTion.takeTermsOfUseVersion(app()));
        assertFalse(PreferencesTion.takeNationalityIsEU(app()));
        assertTrue(main.isFinishing());
        SplashActivity splash = follow();
        // The long settle gives the splash screen time to show the terms dialog again.
        settle(7000);
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag("TermsOfUseDialogFragment"));
    }
}

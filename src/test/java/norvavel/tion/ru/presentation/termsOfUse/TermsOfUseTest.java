/*
 * Covers the terms of use dialog that SplashActivity shows after its startup wait, found by its
 * fragment tag. Each test launches a fresh splash through openDialog, taps views with tap, then
 * reads the saved PreferencesTion flags, the next activity or the clickable spans of the
 * description. openUserAgreement fires the second span and returns the data of the activity it
 * starts, which ties the nationality choice to a document.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import norvavel.tion.ru.AppTest;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.splash.SplashActivity;
import norvavel.tion.ru.presentation.tutorial.TutorialActivity;
import norvavel.tion.ru.utils.LocaleUtils;

import org.junit.Test;

/** J3: the terms of use dialog on a first run. */
public class TermsOfUseTest extends AppTest {

    private View openDialog() {
        SplashActivity splash = launch();
        settle(7000);
        // A missing tag gives a null fragment and a NullPointerException here; a fragment without
        // a view makes requireView throw.
        return splash.getSupportFragmentManager().findFragmentByTag("TermsOfUseDialogFragment").requireView();
    }

    private static void tap(View dialog, int id) {
        dialog.findViewById(id).performClick();
        settle(300);
    }

    @Test
    public void acceptSavesNationalityAndNotificationChoices() {
        View dialog = openDialog();
        // Denying here is what leads to the EU flag being saved as true below.
        tap(dialog, R.id.deny_nationality_button);
        tap(dialog, R.id.check_box_terms);
        tap(dialog, R.id.news_and_offers_check_box);
        tap(dialog, R.id.btn_accept);
        settle(3000);

        assertTrue(PreferencesTion.takeNationalityIsEU(app()));
        assertTrue(PreferencesTion.takeNewsAndPromotionsGetApprovedFlag(app()));
        assertFalse(PreferencesTion.takeFilterReminderIsEnabledFlag(app()));
        assertTrue(follow() instanceof TutorialActivity);
    }

    @Test
    public void nationalityChoiceUnticksTermsAndPicksTheDocuments() {
        View dialog = openDialog();
        // Accept stays disabled until the terms box is ticked, and ticking it also reveals the
        // notification choices.
        assertFalse(dialog.findViewById(R.id.btn_accept).isEnabled());
        tap(dialog, R.id.check_box_terms);
        assertTrue(dialog.findViewById(R.id.notifications_view).isShown());

        tap(dialog, R.id.confirm_nationality_button);
        // Changing nationality clears the terms tick and disables Accept again, so the terms must
        // be accepted anew for the other documents.
        assertFalse(((CheckBox) dialog.findViewById(R.id.check_box_terms)).isChecked());
        assertFalse(dialog.findViewById(R.id.btn_accept).isEnabled());
        assertEquals("https://vendor.example/doc/remote/ma_tr_terms_of_use_EN.pdf", openUserAgreement(dialog));

        tap(dialog, R.id.deny_nationality_button);
        // Denying swaps the agreement link to the GDPR document.
        assertEquals("https://vendor.example/doc/remote/ma_tr_terms_of_use_EN_gdpr.pdf", openUserAgreement(dialog));
    }

    @Test
    public void russianAndChineseTermsLinkTheirOwnWords() {
        String[][] cases = {
                {"Russian", "согласие на обработку персональных данных", "Пользовательским соглашением", "Политикой конфиденциальности"},
                {"Chinese", "同意", "《使用条款》", "《隐私政策》"}};
        for (String[] c : cases) {
            PreferencesTion.saveCurrentLanguage(app(), c[0]);
            PreferencesTion.saveLocaleIsChangedFlag(app(), true);
            // The static language cache is cleared along with the saved language and flag, so each
            // launch in the loop is set up for that case's language.
            LocaleUtils.currentLangOfApp = null;
            View dialog = openDialog();
            // (?s) lets the dot cross line breaks, so one Latin letter anywhere in the visible
            // text fails the case.
            assertFalse(c[0], visibleText(dialog).matches("(?s).*[A-Za-z].*"));
            Spanned spanned = (Spanned) ((TextView) dialog.findViewById(R.id.text_description)).getText();
            ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
            assertEquals(c[0], 3, links.length);
            for (int i = 0; i < 3; i++) {
                assertEquals(c[i + 1], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            }
        }
    }

    private static String openUserAgreement(View dialog) {
        TextView text = dialog.findViewById(R.id.text_description);
        Spanned spanned = (Spanned) text.getText();
        // Index 1 is the agreement link, the second phrase checked in the language test.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[1].onClick(text);
        return shadowOf(app()).getNextStartedActivity().getDataString();
    }
}

/*
 * Opens the three legal documents from Support and checks the address each one hands to the
 * browser tab, using the helpers of SupportScreens. The first test runs with the default settings
 * and gets the English files. The second sets Russian and an EU nationality before the support
 * screen opens, and its terms and privacy policy switch to GDPR files.
 */
package norvavel.tion.ru.presentation.documents;

import static org.junit.Assert.assertEquals;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.support.SupportScreens;
import norvavel.tion.ru.utils.LocaleUtils;

import org.junit.Test;

/** J30: the legal documents open in a Custom Tab, in the variant for the user's language and region. */
public class DocumentsTest extends SupportScreens {

    @Test
    public void documentsOpenFromSupport() {
        MainActivity main = openSupport();
        click(main, R.id.documents_lay);
        click(main, R.id.agreement_lay);
        assertEquals("https://vendor.example/doc/remote/ma_tr_terms_of_use_EN.pdf", openedUrl());
        click(main, R.id.policy_privacy_lay);
        assertEquals("https://vendor.example/about/doc/privacy_policy/", openedUrl());
        click(main, R.id.personal_data_lay);
        assertEquals("https://vendor.example/doc/general/soglasie_personal_data_EN.pdf", openedUrl());
    }

    @Test
    public void euUserInRussianGetsGdprDocuments() {
        chooseLanguage(LocaleUtils.Language.RU);
        // Saved before the screen opens, so the screen reads the flag from the start.
        PreferencesTion.saveNationalityIsEU(app(), true);
        MainActivity main = openSupport();
        click(main, R.id.documents_lay);
        click(main, R.id.agreement_lay);
        assertEquals("https://vendor.example/doc/remote/ma_tr_terms_of_use_RU_gdpr.pdf", openedUrl());
        click(main, R.id.policy_privacy_lay);
        // For an EU user the privacy policy becomes a PDF instead of the web page the first test
        // gets.
        assertEquals("https://vendor.example/doc/general/privacy_policy_gdpr.pdf", openedUrl());
    }
}

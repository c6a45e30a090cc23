/*
 * Opens the phone-number dialog from the Support screen's feedback entry and checks its input
 * rules in two languages. Under the Russian locale, the hint is the mask itself. Digits typed one
 * by one are fitted into the mask, and accept stays disabled until all ten are in. Accepting then
 * puts the formatted number on its own line in the sent mail's text. In the default language, the
 * hint comes from a string resource, accept is enabled from the start, and input is cut to twenty
 * characters.
 */
package norvavel.tion.ru.presentation.askPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.support.SupportScreens;
import norvavel.tion.ru.utils.LocaleUtils;

import org.junit.Test;

/** J33: the ask-phone dialog formats a Russian number with its mask and hands it to the mail. */
public class AskPhoneTest extends SupportScreens {

    @Test
    public void russianMaskFormatsNumberAndSendsItWhenFilled() throws Exception {
        chooseLanguage(LocaleUtils.Language.RU);
        installMailApp();
        MainActivity main = openSupport();
        click(main, R.id.feedback_lay);
        View dialog = shown(main, AskPhoneDialogFragment.class).requireView();
        EditText phone = dialog.findViewById(R.id.edit_phone);
        View accept = dialog.findViewById(R.id.btn_accept);
        assertEquals("+7 ( ___ ) ___-____", phone.getHint().toString());
        assertFalse(accept.isEnabled());

        // Digits are appended one at a time, so the mask reacts to each edit as it would to
        // typing. Nine digits leave the last group one short, so accept is still disabled.
        for (char digit : "916123456".toCharArray()) phone.getText().append(digit);
        assertEquals("+7 (916) 123-456", phone.getText().toString());
        assertFalse(accept.isEnabled());
        phone.getText().append('7');
        assertEquals("+7 (916) 123-4567", phone.getText().toString());
        assertTrue(accept.isEnabled());

        accept.performClick();
        settle(500);
        String text = sentMail().getStringExtra(Intent.EXTRA_TEXT);
        // The newlines on both sides require the number to stand on a line of its own in the mail
        // body. The body is the assertion message, so a failure shows it.
        assertTrue(text, text.contains("\n+7 (916) 123-4567\n"));
    }

    /**
     * No language is chosen here, so the dialog takes the non-Russian path: a resource hint and no
     * mask.
     */
    @Test
    public void otherLanguagesTakeAnyNumberUpToTwentyCharacters() {
        MainActivity main = openSupport();
        click(main, R.id.feedback_lay);
        View dialog = shown(main, AskPhoneDialogFragment.class).requireView();
        EditText phone = dialog.findViewById(R.id.edit_phone);
        assertEquals(main.getString(R.string.dialog_phone_ask_hint), phone.getHint().toString());
        assertTrue(dialog.findViewById(R.id.btn_accept).isEnabled());
        // The 25-character input is cut to its first 20 characters, "+44 20 7946 0958 ext", which
        // drops the trailing " 1234".
        phone.setText("+44 20 7946 0958 ext 1234");
        assertEquals("+44 20 7946 0958 ext", phone.getText().toString());
    }
}

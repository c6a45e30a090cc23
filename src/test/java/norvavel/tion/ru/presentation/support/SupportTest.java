/*
 * Exercises the Support tab of MainActivity through the SupportScreens helpers and checks what
 * each row hands to the system or saves. The feedback row passes a phone prompt and ends in a send
 * intent whose recipient, subject and body start are checked. The phone row starts an intent that
 * wraps a dial intent, and the FAQ row opens a URL. Choosing the first language restarts the app
 * in Russian, and the disconnection switch and the EU flag are checked against PreferencesTion.
 */
package norvavel.tion.ru.presentation.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.askPhone.AskPhoneDialogFragment;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;
import norvavel.tion.ru.presentation.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J28: the Support tab writes to support, calls, opens the FAQ, switches language and keeps the disconnection mode. */
public class SupportTest extends SupportScreens {

    @Test
    public void writesCallsAndOpensFaq() throws Exception {
        installMailApp();
        MainActivity main = openSupport();

        click(main, R.id.feedback_lay);
        AskPhoneDialogFragment askPhone = shown(main, AskPhoneDialogFragment.class);
        // Skipping the prompt sends the mail without a number; in the EU test the mail is read
        // right after the tap, with no prompt to pass.
        askPhone.requireView().findViewById(R.id.btn_skip).performClick();
        settle(500);
        Intent mail = sentMail();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("App feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start of the body is matched, up to the version line, so what follows may
        // change; the whole body is the failure message.
        assertTrue(text, text.startsWith("Please describe your question or problem:\n\n\nApp version: 2.11.1(2023_12_13_18) (219)"));

        click(main, R.id.phone_lay);
        // The started intent is a wrapper whose EXTRA_INTENT holds the dial intent, so the test
        // unwraps it before checking action and number.
        Intent dial = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100199", dial.getDataString());

        click(main, R.id.faq_lay);
        assertEquals("https://vendor.example/remote-android", openedUrl());
    }

    @Test
    public void languageSwitchRestartsAppInRussian() {
        MainActivity main = openSupport();
        click(main, R.id.language_lay);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is the entry expected to be saved as Russian below.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertEquals("Russian", PreferencesTion.takeCurrentLanguage(app()));
        closeFinished(main);

        // After the restart the next activity is SplashActivity; after its wait the Support tab is
        // opened again on the new MainActivity.
        assertTrue(follow() instanceof SplashActivity);
        settle(7000);
        MainActivity restarted = openTab(follow(), R.id.navigation_support_tab);
        BottomNavigationView nav = restarted.findViewById(R.id.bottom_navigation_view);
        assertEquals("Поддержка", nav.getMenu().findItem(R.id.navigation_support_tab).getTitle().toString());
        assertEquals("Русский", ((TextView) restarted.findViewById(R.id.language_text_value)).getText().toString());
    }

    @Test
    public void disconnectionModeIsKept() {
        MainActivity main = openSupport();
        SwitchCompat mode = main.findViewById(R.id.switch_disconnection_mode);
        boolean before = mode.isChecked();
        mode.performClick();
        // The expected mode follows the switch's state before the click: checked before maps to
        // APP_KILL, unchecked before to APP_STOP.
        assertEquals(before ? DisconnectionMode.APP_KILL : DisconnectionMode.APP_STOP,
                PreferencesTion.takeDisconnectionMode(app()));
    }

    @Test
    public void euUserWritesWithoutPhoneAndSeesNoCallBetaOrFaq() throws Exception {
        installMailApp();
        // The EU flag is saved before the tab opens, so the rows are laid out with it already set.
        PreferencesTion.saveNationalityIsEU(app(), true);
        MainActivity main = openSupport();
        assertEquals(View.GONE, main.findViewById(R.id.phone_lay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.beta_test_lay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.faq_lay).getVisibility());

        click(main, R.id.feedback_lay);
        String text = sentMail().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Please describe your question or problem:\n\n\nApp version:"));
    }
}

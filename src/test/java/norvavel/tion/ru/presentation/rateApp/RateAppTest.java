/*
 * Covers both answers to the rate-app prompt. The first test sets the from-install start counter
 * to 13 so that the next start raises the prompt. Its positive button must open the store page for
 * this app's application id and set the shown flag. The second test installs a mail app, saves a
 * demo device and opens the prompt from the Support tab. Its negative branch leads to a phone
 * dialog, and the entered number and the device must both appear in the feedback mail's text.
 */
package norvavel.tion.ru.presentation.rateApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import norvavel.tion.ru.BuildConfig;
import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.RateAppStatisticRepository;
import norvavel.tion.ru.data.source.db.TionDatabase;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.presentation.askPhone.AskPhoneDialogFragment;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.support.SupportScreens;

import org.junit.Test;

/** J27: the rate-app prompt sends a happy user to the store and an unhappy one to support. */
public class RateAppTest extends SupportScreens {

    @Test
    public void fourteenthStartPromptsAndOpensStore() {
        // 13 starts are recorded beforehand, so this launch is the fourteenth.
        RateAppStatisticRepository.setFromInstallAppStartCounter(app(), 13);
        MainActivity main = startToMain();
        RateAppDialogFragment prompt = shown(main, RateAppDialogFragment.class);
        assertEquals(main.getString(R.string.rate_app_dialog_message),
                ((TextView) prompt.requireView().findViewById(R.id.message)).getText().toString());

        prompt.requireView().findViewById(R.id.positive_button).performClick();
        settle(500);
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, openedUrl());
        assertFalse(prompt.isAdded());
        // Answering the prompt must record that it was shown.
        assertTrue(RateAppStatisticRepository.getFromInstallDialogWasShowedFlag(app()));
    }

    @Test
    public void unhappyUserLeavesPhoneInFeedbackMail() throws Exception {
        // sentMail expects the mail inside the chooser to be addressed to this installed package.
        installMailApp();
        DeviceEntity demo = new DeviceEntity();
        demo.setAddress("00:00:00:00:00:00");
        demo.setName("Demo breezer");
        // This type appears in the mail as "Br Demo", as the end of the text is checked below.
        demo.setBreezerType("BR_DEMO");
        TionDatabase.getInstance(app()).deviceDao().insert(demo);
        MainActivity main = openSupport();
        click(main, R.id.rate_lay);
        RateAppDialogFragment prompt = shown(main, RateAppDialogFragment.class);
        prompt.requireView().findViewById(R.id.negative_button).performClick();
        settle(500);

        View askPhone = shown(main, AskPhoneDialogFragment.class).requireView();
        assertEquals(main.getString(R.string.feedback_dialog_title),
                ((TextView) askPhone.findViewById(R.id.text_title)).getText().toString());
        ((EditText) askPhone.findViewById(R.id.edit_phone)).setText("+1 555 0100");
        askPhone.findViewById(R.id.btn_accept).performClick();
        settle(500);

        String text = sentMail().getStringExtra(Intent.EXTRA_TEXT);
        // The text must open with the base feedback text, a newline, the phone number and a blank
        // line.
        assertTrue(text, text.startsWith(main.getString(R.string.feedback_email_base_text) + "\n+1 555 0100\n\n"));
        // The device list closes the text as "name, formatted type, address", for example
        // "BR_DEMO" becoming "Br Demo".
        assertTrue(text, text.endsWith("\nDevices:\nDemo breezer, Br Demo, 00:00:00:00:00:00\n"));
        // The rate prompt must be gone once the feedback has been sent.
        assertFalse(prompt.isAdded());
    }
}

package norvavel.tion.ru.presentation.betaTest;

import static org.junit.Assert.assertEquals;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.support.SupportScreens;

import org.junit.Test;

/** J32: Support leads to the beta-tester page, which opens the registration form. */
public class BecomeBetaTesterTest extends SupportScreens {

    @Test
    public void betaTesterOpensRegistration() {
        click(openSupport(), R.id.beta_test_lay);
        BecomeBetaTesterActivity beta = follow();
        click(beta, R.id.btn_become_beta_tester);
        assertEquals("https://vendor.example/beta-testers/", openedUrl());
    }
}

/*
 * Resets stored terms-of-use state through the app-wide instance: the terms-of-use version goes
 * back to 0 and the EU-nationality flag to false.
 */
package norvavel.tion.ru.domain.usecase;

import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.common.ui.PreferencesTion;

import javax.inject.Inject;

public class AlertTermsOfUseInteractor {

    @Inject
    AlertTermsOfUseInteractor() {
    }

    public void restoreDefaultValues() {

        PreferencesTion.saveTermsOfUseVersion(TionApp.getInstance(), 0);
        PreferencesTion.saveNationalityIsEU(TionApp.getInstance(), false);
    }
}

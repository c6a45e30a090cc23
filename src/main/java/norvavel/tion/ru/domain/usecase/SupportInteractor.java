/*
 * Gates support features by region. Beta testing, call service, FAQ and phone support are each
 * enabled exactly when the stored nationality flag is not EU.
 */
package norvavel.tion.ru.domain.usecase;

import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.common.ui.PreferencesTion;

import javax.inject.Inject;

public class SupportInteractor {
    @Inject
    SupportInteractor() {
    }

    /**
     * The preference is read on every call and never cached, so a changed flag affects the next
     * getter call.
     */
    private boolean isNationalityEu() {
        return PreferencesTion.takeNationalityIsEU(TionApp.getInstance());
    }

    public boolean getBetaTestEnable() {
        return !isNationalityEu();
    }

    public boolean getCallServiceEnable() {
        return !isNationalityEu();
    }

    //faq questions help
    public boolean getFaqEnable() {
        return !isNationalityEu();
    }

    //phone_support
    public boolean getPhoneEnable() {
        return !isNationalityEu();
    }
}

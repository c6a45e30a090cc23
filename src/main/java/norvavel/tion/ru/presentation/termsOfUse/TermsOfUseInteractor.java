/*
 * Resolves the legal-document URLs for the dialog and stores the user's nationality and
 * notification choices. Each URL getter switches on the app's current language: RU and CH have
 * their own documents, and every other language falls back to the EN set. The boolean argument
 * then picks between the _gdpr variant and the plain one. Nationality is read from and written to
 * PreferencesTion through the app instance, while the notification flags go to
 * NotificationsInteractor.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.usecase.NotificationsInteractor;
import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.utils.LocaleUtils;

import javax.inject.Inject;

public class TermsOfUseInteractor {
    private final NotificationsInteractor notificationsInteractor;

    @Inject
    TermsOfUseInteractor(NotificationsInteractor notificationsInteractor) {
        this.notificationsInteractor = notificationsInteractor;
    }

    public String getAgreementUrl(boolean nationalityIsEU) {

        // Example: with the app language RU and nationalityIsEU true, this returns the RU _gdpr
        // terms document. With a language other than RU or CH and false, it returns the plain EN
        // one.
        switch (LocaleUtils.getCurrentLangOfApp(TionApp.getInstance())) {
            case RU:
                return nationalityIsEU ? "https://vendor.example/doc/remote/ma_tr_terms_of_use_RU_gdpr.pdf" : "https://vendor.example/doc/remote/ma_tr_terms_of_use_RU.pdf";
            case CH:
                return nationalityIsEU ? "https://vendor.example/doc/remote/ma_tr_terms_of_use_CN_gdpr.pdf" :"https://vendor.example/doc/remote/ma_tr_terms_of_use_CN.pdf";
            default:
                return nationalityIsEU ? "https://vendor.example/doc/remote/ma_tr_terms_of_use_EN_gdpr.pdf" :"https://vendor.example/doc/remote/ma_tr_terms_of_use_EN.pdf";

        }
    }

    /**
     * Follows the same language and flag rules as getAgreementUrl. The RU branch carries no
     * language suffix in its file names, while CH and other languages use CN and EN suffixes.
     */
    public String getPersonalDataAgreementUrl(boolean nationalityIsEU) {
        switch (LocaleUtils.getCurrentLangOfApp(TionApp.getInstance())) {
            case RU:
                return nationalityIsEU ? "https://vendor.example/doc/general/soglasie_personal_data_gdpr.pdf" : "https://vendor.example/doc/general/soglasie_personal_data.pdf";
            case CH:
                return nationalityIsEU ? "https://vendor.example/doc/general/soglasie_personal_data_CN_gdpr.pdf" : "https://vendor.example/doc/general/soglasie_personal_data_CN.pdf";
            default:
                return nationalityIsEU ? "https://vendor.example/doc/general/soglasie_personal_data_EN_gdpr.pdf" : "https://vendor.example/doc/general/soglasie_personal_data_EN.pdf";

        }
    }

    /**
     * For non-EU users all three branches return the same privacy page, so only the EU case
     * differs by language.
     */
    public String getPrivacyPolicyUrl(boolean nationalityIsEU) {
        switch (LocaleUtils.getCurrentLangOfApp(TionApp.getInstance())) {
            case RU:
                return nationalityIsEU ? "https://vendor.example/doc/general/privacy_policy_gdpr.pdf" : "https://vendor.example/about/doc/privacy_policy/";
            case CH:
                return nationalityIsEU ? "https://vendor.example/doc/general/personal_data_protection_policy_CN_gdpr.pdf" : "https://vendor.example/about/doc/privacy_policy/";
            default:
                return nationalityIsEU ? "https://vendor.example/doc/general/personal_data_protection_policy_EN_gdpr.pdf" : "https://vendor.example/about/doc/privacy_policy/";

        }
    }

    public boolean nationalityIsEU() {
        return PreferencesTion.takeNationalityIsEU(TionApp.getInstance());
    }

    public void saveNationality(boolean nationalityIsEU) {
        PreferencesTion.saveNationalityIsEU(TionApp.getInstance(), nationalityIsEU);
    }

    /**
     * Stores the filter-replacement flag before the news-and-offers flag, each through its own
     * NotificationsInteractor setter.
     */
    public void saveNotifications(boolean notRemindFilterReplacement, boolean newsAndOffersNotifications) {
        notificationsInteractor.saveFilterReplacementFlag(notRemindFilterReplacement);
        notificationsInteractor.saveNewsAndOffersFlag(newsAndOffersNotifications);
    }
}

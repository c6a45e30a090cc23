/*
 * Drives the terms-of-use dialog by holding the user's EU-nationality choice in isEuNationality.
 * That flag picks which document URL the interactor returns, and it is written back together with
 * the notification flags when the dialog closes. onFirstViewAttach loads the stored flag, so the
 * open methods should run after it; before that the field is still false.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import norvavel.tion.ru.domain.session.SessionHolder;
import norvavel.tion.ru.domain.usecase.FilterEmptyRemindInteractor;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class TermsOfUseDialogPresenter extends MvpPresenter<ITermsOfUseDialogView> {
    private final TermsOfUseInteractor interactor;
    /**
     * Stays false until onFirstViewAttach loads the stored value, and onNationalityChanged changes
     * it only in memory.
     */
    private boolean isEuNationality;

    @Inject
    public TermsOfUseDialogPresenter(TermsOfUseInteractor interactor, FilterEmptyRemindInteractor filterEmptyRemindInteractor, SessionHolder sessionHolder) {
        this.interactor = interactor;
    }

    void onNationalityChanged(boolean nationalityIsEU) {
        this.isEuNationality = nationalityIsEU;
        getViewState().showDenyTermsOfUse();
    }

    void proceedToNotifications(boolean termsAccepted) {
        getViewState().showNotificationsAndAccept(termsAccepted);
    }

    void openPersonalDataAgreement() {
        getViewState().openTermsOfUse(interactor.getPersonalDataAgreementUrl(isEuNationality));
    }

    void openPrivacyPolicy() {
        getViewState().openTermsOfUse(interactor.getPrivacyPolicyUrl(isEuNationality));

    }

    void openUserAgreement() {
        getViewState().openTermsOfUse(interactor.getAgreementUrl(isEuNationality));
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        isEuNationality = interactor.nationalityIsEU();

    }

    /**
     * Only this method persists isEuNationality. A changed choice is kept only if this runs, and
     * the nationality is saved before the notification flags.
     */
    void saveAndExit(boolean notRemindFilterReplacement, boolean newsAndOffersNotifications) {
        interactor.saveNationality(isEuNationality);
        interactor.saveNotifications(notRemindFilterReplacement, newsAndOffersNotifications);
        getViewState().exit();
    }
}

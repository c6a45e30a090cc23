/*
 * Turns screen actions into view commands. Each open method asks TermsOfUseInteractor for a
 * document URL, passing whether the stored nationality is EU, and sends it to the view to open. A
 * checkbox uncheck shows the deny alert. Back exits through the router, which must be supplied by
 * setRouter first.
 */
package norvavel.tion.ru.presentation.documents;

import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.PreferencesTion;
import norvavel.tion.ru.presentation.termsOfUse.TermsOfUseInteractor;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class DocumentsPresenter extends MvpPresenter<IDocumentsView> implements BackButtonListener {

    @Inject
    public DocumentsPresenter(TermsOfUseInteractor termsOfUseInteractor) {
        this.termsOfUseInteractor = termsOfUseInteractor;
    }

    private final TermsOfUseInteractor termsOfUseInteractor;

    private Router router;

    /**
     * Read from preferences on every call, so a changed setting applies to the next link opened.
     */
    private boolean isNationalityEU() {
        return PreferencesTion.takeNationalityIsEU(TionApp.getInstance());
    }

    void openPersonalDataAgreement() {
        getViewState().transitionToUrl(termsOfUseInteractor.getPersonalDataAgreementUrl(isNationalityEU()));
    }

    void openPrivacyPolicy() {
        getViewState().transitionToUrl(termsOfUseInteractor.getPrivacyPolicyUrl(isNationalityEU()));
    }

    void openUserAgreement() {
        getViewState().transitionToUrl(termsOfUseInteractor.getAgreementUrl(isNationalityEU()));
    }

    /**
     * Always consumes the back press; router stays null until setRouter has run.
     */
    @Override
    public boolean onBackPressed() {
        router.exit();
        return true;
    }

    public void onCheckBoxClick() {
        getViewState().showTermsOfUseDenyAlert();
    }

    public void setRouter(Router router) {
        this.router = router;
    }
}

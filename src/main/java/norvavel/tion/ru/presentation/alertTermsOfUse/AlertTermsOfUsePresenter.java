/*
 * Reacts to the dialog's buttons: cancel only hides the dialog, while confirm first asks
 * AlertTermsOfUseInteractor to restore default values and then has the view open the splash
 * screen.
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import norvavel.tion.ru.domain.usecase.AlertTermsOfUseInteractor;

import javax.inject.Inject;

import moxy.MvpPresenter;

public class AlertTermsOfUsePresenter extends MvpPresenter<AlertTermsOfUseView> {

    private AlertTermsOfUseInteractor interactor;

    @Inject
    public AlertTermsOfUsePresenter(AlertTermsOfUseInteractor interactor) {
        this.interactor = interactor;
    }

    public void onCancelClick() {
        getViewState().hideDialog();
    }

    public void onConfirmClick() {
        interactor.restoreDefaultValues();
        getViewState().showSplashScreen();
    }
}

/*
 * Calls the presenter sends to the dialog; @OneExecution keeps each from replaying on reattach.
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface AlertTermsOfUseView extends MvpView {

    @OneExecution
    void hideDialog();

    @OneExecution
    void showSplashScreen();
}

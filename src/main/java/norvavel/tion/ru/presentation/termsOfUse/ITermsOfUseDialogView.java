/*
 * Lists the commands the terms-of-use presenter sends to its dialog; the annotations choose how
 * each one is replayed, and methods without an annotation use Moxy's default strategy.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface ITermsOfUseDialogView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openTermsOfUse(String url);

    void showNotificationsAndAccept(boolean isVisible);

    @AddToEndSingle
    void showDenyTermsOfUse();

    void exit();
}

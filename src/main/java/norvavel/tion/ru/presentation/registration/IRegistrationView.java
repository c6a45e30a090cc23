/*
 * Registration screen contract on top of the general view: besides progress and errors, it can
 * open the additional-info flow, mark the email or password field invalid, and open a URL. Each
 * call is delivered once and not replayed.
 */
package norvavel.tion.ru.presentation.registration;

import androidx.annotation.StringRes;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IRegistrationView extends IGeneralView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAdditionalInfoScreen();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showEmailValidationError(@StringRes int messageId);

    /**
     * `messageId` is a string resource id, not literal text.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPasswordValidationError(@StringRes int messageId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void transitionToUrl(String url);
}

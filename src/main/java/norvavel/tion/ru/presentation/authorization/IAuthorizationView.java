/*
 * Commands the authorization presenter sends to its screen.
 */
package norvavel.tion.ru.presentation.authorization;

import androidx.annotation.StringRes;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IAuthorizationView extends IGeneralView {
    /**
     * One-execution strategy runs each command once and does not replay it when a view reattaches,
     * so an error or screen transition is not repeated after rotation.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showEmailValidationError(@StringRes int messageRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPasswordValidationError(@StringRes int messageRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAdditionalInfoScreen();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void transitionToUrl(String url);
}

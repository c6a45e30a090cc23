/*
 * Declares what the reset-password presenter can ask of its screen, beyond IGeneralView. The
 * annotations make email filling, validation errors and the result dialog one-shot on replay.
 */
package norvavel.tion.ru.presentation.resetPassword;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IResetPasswordView extends IGeneralView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillEmail(@NonNull String email);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showEmailValidationError(@StringRes int errorRes);

    /**
     * Has no strategy annotation here; the state class records it with AddToEndStrategy.
     */
    void setVisibilityOfKeyboard(boolean visibility);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSuccessRejectDialog(boolean success);
}

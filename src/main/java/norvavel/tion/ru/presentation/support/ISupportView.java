/*
 * Declares what the presenter can ask of the support screen on top of IGeneralView. The strategy
 * annotations decide how each call is queued for views that attach later.
 */
package norvavel.tion.ru.presentation.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface ISupportView extends IGeneralView {
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showSelectLanguageDialog(int selectedLanguageIndex);

    /**
     * It has no strategy annotation, and its command uses AddToEndStrategy, so every value is
     * queued and replayed.
     */
    void fillCurrentLanguage(@NonNull String language);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void restartAppWithNewLocale();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void transitionToUrl(String url);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void rateThisApp();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openBetaTestScreen();

    /**
     * AddToEndSingle keeps only the latest call in the queue.
     */
    @AddToEndSingle
    void setDisconnectionMode(boolean isOn);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openEmailClient(@Nullable String phone);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openAskPhoneDialog();

    /**
     * Unannotated as well; textRes must be a string resource id.
     */
    void setCallChargeText(@StringRes int textRes);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openAboutAppScreen();

    @AddToEndSingle
    void showFaq(boolean visible);

    @AddToEndSingle
    void showCallService(boolean visible);

    @AddToEndSingle
    void showBetaTest(boolean visible);
}

/*
 * Splash view contract that adds two one-shot actions to the general view: showing the
 * terms-of-use dialog and opening a URL.
 */
package norvavel.tion.ru.presentation.splash;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ISplashView extends IGeneralView {
    /**
     * The one-execution strategy delivers the call to a view once, so a recreated screen does not
     * get the dialog replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTermsOfUseDialog(boolean isUpdatedMode, int version);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void transitionToUrl(String url);
}

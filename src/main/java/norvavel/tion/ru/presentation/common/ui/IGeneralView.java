/*
 * Progress and error commands that views receive through Moxy's view state, each with its replay
 * strategy.
 */
package norvavel.tion.ru.presentation.common.ui;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Common methods for all views.
 */
public interface IGeneralView extends MvpView {

    /**
     * One-shot: the command reaches the attached view once and is not replayed when a view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProgress();

    /**
     * Unannotated, so it follows Moxy's default strategy rather than one-shot.
     */
    void hideProgress();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String message, int... args);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(int stringresId, int... args);
}

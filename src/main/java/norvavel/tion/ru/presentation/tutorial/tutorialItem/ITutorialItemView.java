package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ITutorialItemView extends MvpView {

    /**
     * One-execution commands are applied once to an attached view and are not replayed to a view
     * attached later.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillIcon(@DrawableRes int iconRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillTitle(@StringRes int titleRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillDescription(@StringRes int descriptionRes);

    /**
     * Without an annotation this command is queued with AddToEndStrategy, as ItemSelectedCommand
     * shows.
     */
    void itemSelected();
}

package norvavel.tion.ru.presentation.tutorial.tutorialItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ITutorialItemView extends MvpView {

    /**
     * Each fill command keeps its latest value and is replayed, so a view attached later is filled
     * again.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void fillIcon(@DrawableRes int iconRes);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void fillTitle(@StringRes int titleRes);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void fillDescription(@StringRes int descriptionRes);

    /**
     * Without an annotation this command is queued with AddToEndStrategy, as ItemSelectedCommand
     * shows.
     */
    void itemSelected();
}

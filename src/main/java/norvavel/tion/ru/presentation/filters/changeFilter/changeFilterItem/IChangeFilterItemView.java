package norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Each fill command is delivered once and not replayed, so a recreated view is not refilled from
 * stored state.
 */
public interface IChangeFilterItemView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillDescription(@StringRes int description);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillTitle(@StringRes int title);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillIcon(@DrawableRes int icon);
}

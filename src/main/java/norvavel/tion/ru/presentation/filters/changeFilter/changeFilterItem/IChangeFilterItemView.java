package norvavel.tion.ru.presentation.filters.changeFilter.changeFilterItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Each fill command keeps its latest value and is replayed, so a recreated view is refilled from
 * stored state.
 */
public interface IChangeFilterItemView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void fillDescription(@StringRes int description);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void fillTitle(@StringRes int title);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void fillIcon(@DrawableRes int icon);
}

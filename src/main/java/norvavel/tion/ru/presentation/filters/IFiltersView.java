/*
 * Declares the calls a filters presenter can make on its screen beyond those shared through
 * IGeneralView. The four navigation and dialog requests are one-shot, so a screen that attaches
 * later gets each at most once. The icon and title setters have no annotation, and
 * IFiltersView$$State records them with AddToEndStrategy.
 */
package norvavel.tion.ru.presentation.filters;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IFiltersView extends IGeneralView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToAddDeviceScreen();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToChangeFilterScreen(@NonNull CompositeBluetoothDevice device);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showFunctionNotAvailableDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void transitionToUrl(String url);

    void fillIcon(@DrawableRes int drawableRes);

    void fillTitle(@StringRes int stringRes);
}

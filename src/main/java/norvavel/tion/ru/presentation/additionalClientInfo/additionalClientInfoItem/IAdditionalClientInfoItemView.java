/*
 * Contract for one item view in the additional client info screen, built on IGeneralView. Methods
 * marked OneExecutionStateStrategy are delivered once, while unmarked ones are generated as
 * AddToEndStrategy commands and replayed on reattach.
 */
package norvavel.tion.ru.presentation.additionalClientInfo.additionalClientInfoItem;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import norvavel.tion.ru.presentation.additionalClientInfo.IAdditionalClientInfoView;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IAdditionalClientInfoItemView extends IGeneralView {

    /**
     * The change listener is handed to the view rather than kept by the presenter, and is replayed
     * to recreated views.
     */
    void setClientChangeListener(@NonNull IAdditionalClientInfoView.IClientInfoChangeListener clientInfoListener);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void updateListLocations(@NonNull List<String> listLocation);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setVisibilityOfKeyboardForName(boolean isDismiss);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setVisibilityOfKeyboardForCity(boolean isDismiss);

    void setVisibilityEditName(boolean setVisibility);

    void setVisibilityCityGroup(boolean setVisibility);

    void setVisibilityGenderGroup(boolean setVisibility);

    void setVisibilityAgeStageGroup(boolean setVisibility);

    /**
     * Takes a string resource id, not display text.
     */
    void setTitleText(@StringRes int title);

    void setGenderDefault(int position);

    void setAgeStageDefault(int position);

    /**
     * Marked one-shot so a selection event is not delivered again to a recreated view.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void itemSelected(boolean selected);
}

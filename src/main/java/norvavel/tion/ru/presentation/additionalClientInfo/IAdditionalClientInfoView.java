/*
 * Declares what AdditionalClientInfoPresenter can ask of its screen beyond IGeneralView: exiting,
 * showing or hiding the keyboard and buttons, and installing the listener through which the screen
 * reports edits. Only exit carries an explicit strategy annotation here.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import androidx.annotation.NonNull;

import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.model.clientInfo.AgeStage;
import norvavel.tion.ru.presentation.model.clientInfo.Gender;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IAdditionalClientInfoView extends IGeneralView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void exit();

    void setVisibilityOfKeyboard(boolean visible);
    void setVisibilitySkipBtn(boolean visible);
    void setVisibilityDoneBtn(boolean visible);
    void initAdapter(@NonNull IClientInfoChangeListener listener);

    /**
     * Implemented by the presenter. Each callback takes a non-null value and replaces one field of
     * the info being collected.
     */
    interface IClientInfoChangeListener {
        void nameChanged(@NonNull String name);

        void cityChanged(@NonNull String city);

        void stageAgeChanged(@NonNull AgeStage stage);

        void genderChanged(@NonNull Gender gender);
    }
}

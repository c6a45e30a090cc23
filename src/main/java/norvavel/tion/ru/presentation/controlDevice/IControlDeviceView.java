/*
 * Declares the calls the control-device presenter makes on its screen, each with an annotation
 * that fixes how it is queued for replay. AddToEndSingleStrategy marks state that a newly attached
 * view must see again, keeping only the latest call of each kind. OneExecutionStateStrategy marks
 * events such as dialogs, navigation, fan button toggles and turbo settings, which run once. The
 * State class hard-codes the same strategy in each command, so an annotation and its command must
 * be changed together.
 */
package norvavel.tion.ru.presentation.controlDevice;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.faq.breezer.IFaqDialogView;
import norvavel.tion.ru.presentation.model.timer.TimerStatus;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The error and progress calls come through IGeneralView. The State class implements them too,
 * with showProgress and both showError forms one-shot and hideProgress kept.
 */
public interface IControlDeviceView extends IGeneralView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNameOfDevice(@NonNull String name);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initListeners();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillTimeDevice(String deviceTime);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfChangeFilterBtn(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showUpdateAvailable(boolean updateAvailable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setFilterResourceLabelText(@StringRes int text);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfGroupFilterResource(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setEnableHeaterSwitcher(boolean isEnable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setHeaterTemperature(int temperature);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setEnablePowerSwitcher(boolean isEnable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setEnableFanSpeedBlock(boolean isEnable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setEnableAirIntakeBlock(boolean isEnable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setEnableHeaterBlock(boolean isEnable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSelectedButtonFan(int idButtonForCheck);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setControlSelectedButtonAirIntake(int idButton, int idText);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setActiveHeaterBlock(boolean isActive, boolean enableMaintenanceMode);

    /**
     * One-shot enable/disable pair. Neither is replayed to a view that attaches after delivery.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void disableFanButtonsExclude(List<Integer> idsButtonsExclude);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void enableFunButtons();

    /**
     * Kept state: the last device object handed in is what a re-attached view is refreshed with.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateViewState(@NonNull CompositeBluetoothDevice device);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToChangeFilterScreen(@NonNull CompositeBluetoothDevice deviceObj);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityInputOutputTemperatureBlock(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setInputOutputTemperatureValues(boolean heaterIsWorking,
                                         int inputTemperature,
                                         int outputTemperature);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setHeaterNotExistState();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityDebugBlock(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void settingViewDependsOnBreezerType(@NonNull DeviceType deviceType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setEnableOfMixedAirIntakeMode(boolean enabled);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openFaqDialog(IFaqDialogView.Type type, DeviceType deviceType);

    /**
     * The turbo and working-mode calls from here are one-shot, unlike the surrounding visibility
     * setters, so a recreated view only gets them if the presenter calls again.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setVisibilityTurboSettingsLay(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setSelectedTurboPeriod(int mins);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setTurboTimeProgress(int progress);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setVisibilityOfWorkingModeView(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setWorkingMode(int mode);

    /**
     * Two constants, MANUAL and TURBO. setWorkingMode takes a plain int, and this interface does
     * not convert between the two.
     */
    enum WorkingMode {
        MANUAL,
        TURBO
    }

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfTimerStatusView(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTimerStatus(TimerStatus timerStatus);

    /**
     * A color resource id, not a packed color value.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTimerTimeTextColor(@ColorRes int color);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTimerWarningDialog();

    /**
     * One-shot: the dialog text passed here reaches the view once.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTimerIsOffDialog(String timeNotation);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDisconnectDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTimerName(String name);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTimerTime(String time);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfTimerBlockArrow(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTimersInfoText(@StringRes int timersInfoText);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfTimerInfoText(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTimersBlockClickable(boolean clickable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfTimerInfoGroup(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityTimersBlock(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfTimerWarningView(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfAddTimerText(boolean visible);

}

/*
 * Records each presenter call to the control-device screen as a command object and forwards it to
 * every attached view, so that a view attaching later gets the right calls replayed. Each
 * IControlDeviceView method builds its command and hands it to viewCommands.beforeApply, which
 * lets the command's strategy put it in the shared queue. The method returns early when no view is
 * attached. Otherwise it calls the same method on each view in views and then calls
 * viewCommands.afterApply. AddToEndSingleStrategy commands stay queued and replace an older
 * command of the same type, so only the latest value is replayed; OneExecutionStateStrategy
 * commands are dropped after one delivery.
 */
package norvavel.tion.ru.presentation.controlDevice;

import androidx.annotation.StringRes;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.presentation.faq.breezer.IFaqDialogView;
import norvavel.tion.ru.presentation.model.timer.TimerStatus;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views and viewCommands are inherited from MvpViewState: views holds the currently attached
 * views, and viewCommands holds the queue that is replayed through each command's apply when a
 * view attaches. The queue keeps call order, and AddToEndSingleStrategy re-adds a replaced command
 * at the end. For example, setHeaterTemperature, then settingViewDependsOnBreezerType, then
 * setHeaterTemperature again replays the breezer-type call first and the temperature second.
 */
public class IControlDeviceView$$State extends MvpViewState<IControlDeviceView> implements IControlDeviceView {
    /**
     * The device name is kept with AddToEndSingleStrategy, so a view attaching after several
     * renames receives only the last name: calls with "A" and then "B" while detached leave one
     * queued command carrying "B".
     */
    @Override
    public void setNameOfDevice(String name) {

        SetNameOfDeviceCommand setNameOfDeviceCommand = new SetNameOfDeviceCommand(name);
        // beforeApply runs before the hasNotView check so the command is queued even when nothing
        // is attached; moving it below the check would lose every call made while the screen is
        // away.
        viewCommands.beforeApply(setNameOfDeviceCommand);

        // hasNotView is true when no view is attached. The early return skips afterApply, and for
        // one-shot commands that is what keeps them queued until the next attach.
        if (hasNotView()) {
            return;
        }

        // Live delivery calls the view method directly; the queued command's apply is used only
        // for views that attach later.
        for (IControlDeviceView view : views) {
            view.setNameOfDevice(name);
        }

        // afterApply lets the strategy finish after delivery: AddToEndSingleStrategy leaves the
        // command queued for replay, while OneExecutionStateStrategy removes it here.
        viewCommands.afterApply(setNameOfDeviceCommand);
    }

    /**
     * Kept with AddToEndSingleStrategy, so it is replayed on every attach and a recreated view
     * instance wires its listeners again without the presenter calling this anew; repeated calls
     * still leave a single queued entry.
     */
    @Override
    public void initListeners() {

        InitListenersCommand initListenersCommand = new InitListenersCommand();
        viewCommands.beforeApply(initListenersCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.initListeners();
        }

        viewCommands.afterApply(initListenersCommand);
    }

    /**
     * One-shot: the text is delivered now if a view is attached, otherwise it is held and run once
     * on the next attach. It is not replayed after that, so a recreated view does not get the old
     * time text again.
     */
    @Override
    public void fillTimeDevice(String deviceTime) {

        FillTimeDeviceCommand fillTimeDeviceCommand = new FillTimeDeviceCommand(deviceTime);
        viewCommands.beforeApply(fillTimeDeviceCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.fillTimeDevice(deviceTime);
        }

        viewCommands.afterApply(fillTimeDeviceCommand);
    }

    /**
     * The latest visibility wins: show then hide while detached leaves only the hide command, so
     * the button comes back hidden after attach.
     */
    @Override
    public void setVisibilityOfChangeFilterBtn(boolean visible) {

        SetVisibilityOfChangeFilterBtnCommand setVisibilityOfChangeFilterBtnCommand = new SetVisibilityOfChangeFilterBtnCommand(visible);
        viewCommands.beforeApply(setVisibilityOfChangeFilterBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfChangeFilterBtn(visible);
        }

        viewCommands.afterApply(setVisibilityOfChangeFilterBtnCommand);
    }

    /**
     * One-shot flag delivery. Once a view has handled it, a later re-attach does not repeat it, so
     * a new view instance only sees it if the presenter calls again.
     */
    @Override
    public void showUpdateAvailable(boolean updateAvailable) {

        ShowUpdateAvailableCommand showUpdateAvailableCommand = new ShowUpdateAvailableCommand(updateAvailable);
        viewCommands.beforeApply(showUpdateAvailableCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.showUpdateAvailable(updateAvailable);
        }

        viewCommands.afterApply(showUpdateAvailableCommand);
    }

    @Override
    public void setFilterResourceLabelText(int text) {

        SetFilterResourceLabelTextCommand setFilterResourceLabelTextCommand = new SetFilterResourceLabelTextCommand(text);
        viewCommands.beforeApply(setFilterResourceLabelTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setFilterResourceLabelText(text);
        }

        viewCommands.afterApply(setFilterResourceLabelTextCommand);
    }

    /**
     * Replayed on attach with the newest visibility value only; earlier values queued while
     * detached are discarded.
     */
    @Override
    public void setVisibilityOfGroupFilterResource(boolean visible) {

        SetVisibilityOfGroupFilterResourceCommand setVisibilityOfGroupFilterResourceCommand = new SetVisibilityOfGroupFilterResourceCommand(visible);
        viewCommands.beforeApply(setVisibilityOfGroupFilterResourceCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfGroupFilterResource(visible);
        }

        viewCommands.afterApply(setVisibilityOfGroupFilterResourceCommand);
    }

    /**
     * Each enable command has its own command type and therefore its own queue slot. The heater
     * switcher, the power switcher and the blocks below keep independent latest values, and
     * changing one never drops another's queued state.
     */
    @Override
    public void setEnableHeaterSwitcher(boolean isEnable) {

        SetEnableHeaterSwitcherCommand setEnableHeaterSwitcherCommand = new SetEnableHeaterSwitcherCommand(isEnable);
        viewCommands.beforeApply(setEnableHeaterSwitcherCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setEnableHeaterSwitcher(isEnable);
        }

        viewCommands.afterApply(setEnableHeaterSwitcherCommand);
    }

    /**
     * Only the newest temperature survives in the queue: 20 then 22 while detached leaves a single
     * command with 22, and that is what the attaching view receives.
     */
    @Override
    public void setHeaterTemperature(int temperature) {

        SetHeaterTemperatureCommand setHeaterTemperatureCommand = new SetHeaterTemperatureCommand(temperature);
        viewCommands.beforeApply(setHeaterTemperatureCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setHeaterTemperature(temperature);
        }

        viewCommands.afterApply(setHeaterTemperatureCommand);
    }

    /**
     * Replayed with the last enabled flag: false then true leaves true queued.
     */
    @Override
    public void setEnablePowerSwitcher(boolean isEnable) {

        SetEnablePowerSwitcherCommand setEnablePowerSwitcherCommand = new SetEnablePowerSwitcherCommand(isEnable);
        viewCommands.beforeApply(setEnablePowerSwitcherCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setEnablePowerSwitcher(isEnable);
        }

        viewCommands.afterApply(setEnablePowerSwitcherCommand);
    }

    /**
     * Latest enabled state of the fan speed block is replayed; it is queued independently of the
     * air intake and heater blocks.
     */
    @Override
    public void setEnableFanSpeedBlock(boolean isEnable) {

        SetEnableFanSpeedBlockCommand setEnableFanSpeedBlockCommand = new SetEnableFanSpeedBlockCommand(isEnable);
        viewCommands.beforeApply(setEnableFanSpeedBlockCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setEnableFanSpeedBlock(isEnable);
        }

        viewCommands.afterApply(setEnableFanSpeedBlockCommand);
    }

    /**
     * Same keep-latest rule for the air intake block; a new call replaces only the queued air
     * intake command.
     */
    @Override
    public void setEnableAirIntakeBlock(boolean isEnable) {

        SetEnableAirIntakeBlockCommand setEnableAirIntakeBlockCommand = new SetEnableAirIntakeBlockCommand(isEnable);
        viewCommands.beforeApply(setEnableAirIntakeBlockCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setEnableAirIntakeBlock(isEnable);
        }

        viewCommands.afterApply(setEnableAirIntakeBlockCommand);
    }

    /**
     * Keep-latest for the heater block's enabled flag. setActiveHeaterBlock is a different
     * command, so both can be queued at once.
     */
    @Override
    public void setEnableHeaterBlock(boolean isEnable) {

        SetEnableHeaterBlockCommand setEnableHeaterBlockCommand = new SetEnableHeaterBlockCommand(isEnable);
        viewCommands.beforeApply(setEnableHeaterBlockCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setEnableHeaterBlock(isEnable);
        }

        viewCommands.afterApply(setEnableHeaterBlockCommand);
    }

    /**
     * Both flags travel in one command, so replay restores them as a pair from the same call; a
     * later call replaces both at once, never just one of them.
     */
    @Override
    public void setActiveHeaterBlock(boolean isActive, boolean enableMaintenanceMode) {

        SetActiveHeaterBlockCommand setActiveHeaterBlockCommand = new SetActiveHeaterBlockCommand(isActive, enableMaintenanceMode);
        viewCommands.beforeApply(setActiveHeaterBlockCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setActiveHeaterBlock(isActive, enableMaintenanceMode);
        }

        viewCommands.afterApply(setActiveHeaterBlockCommand);
    }

    /**
     * idButtonForCheck is passed through as given. The latest selection is the one a newly
     * attached view receives.
     */
    @Override
    public void setSelectedButtonFan(int idButtonForCheck) {

        SetSelectedButtonFanCommand setSelectedButtonFanCommand = new SetSelectedButtonFanCommand(idButtonForCheck);
        viewCommands.beforeApply(setSelectedButtonFanCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setSelectedButtonFan(idButtonForCheck);
        }

        viewCommands.afterApply(setSelectedButtonFanCommand);
    }

    /**
     * Button id and text id are stored together, so the replayed selection and its label always
     * come from the same call.
     */
    @Override
    public void setControlSelectedButtonAirIntake(int idButton, int idText) {

        SetControlSelectedButtonAirIntakeCommand setControlSelectedButtonAirIntakeCommand = new SetControlSelectedButtonAirIntakeCommand(idButton, idText);
        viewCommands.beforeApply(setControlSelectedButtonAirIntakeCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setControlSelectedButtonAirIntake(idButton, idText);
        }

        viewCommands.afterApply(setControlSelectedButtonAirIntakeCommand);
    }

    /**
     * One-shot, so a view attached after delivery does not get the disabled state back from the
     * queue. The command holds the caller's List object itself until it runs.
     */
    @Override
    public void disableFanButtonsExclude(List<Integer> idsButtonsExclude) {

        DisableFanButtonsExcludeCommand disableFanButtonsExcludeCommand = new DisableFanButtonsExcludeCommand(idsButtonsExclude);
        viewCommands.beforeApply(disableFanButtonsExcludeCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.disableFanButtonsExclude(idsButtonsExclude);
        }

        viewCommands.afterApply(disableFanButtonsExcludeCommand);
    }

    /**
     * One-shot partner of disableFanButtonsExclude. Because neither is replayed after delivery, a
     * recreated view gets neither the disabled nor the re-enabled state from the queue.
     */
    @Override
    public void enableFunButtons() {

        EnableFunButtonsCommand enableFunButtonsCommand = new EnableFunButtonsCommand();
        viewCommands.beforeApply(enableFunButtonsCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.enableFunButtons();
        }

        viewCommands.afterApply(enableFunButtonsCommand);
    }

    /**
     * The command keeps the CompositeBluetoothDevice reference it was given. A replay hands the
     * view that same object as it is at replay time, including any changes made to it since the
     * call.
     */
    @Override
    public void updateViewState(CompositeBluetoothDevice compositeBluetoothDevice) {

        UpdateViewStateCommand updateViewStateCommand = new UpdateViewStateCommand(compositeBluetoothDevice);
        viewCommands.beforeApply(updateViewStateCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.updateViewState(compositeBluetoothDevice);
        }

        viewCommands.afterApply(updateViewStateCommand);
    }

    /**
     * One-shot, so navigation happens once. With no view attached it waits and runs on the next
     * attach, and it is not repeated when the view is recreated after that.
     */
    @Override
    public void goToChangeFilterScreen(CompositeBluetoothDevice deviceObj) {

        GoToChangeFilterScreenCommand goToChangeFilterScreenCommand = new GoToChangeFilterScreenCommand(deviceObj);
        viewCommands.beforeApply(goToChangeFilterScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.goToChangeFilterScreen(deviceObj);
        }

        viewCommands.afterApply(goToChangeFilterScreenCommand);
    }

    /**
     * Keep-latest visibility for the input/output temperature block.
     */
    @Override
    public void setVisibilityInputOutputTemperatureBlock(boolean visible) {

        SetVisibilityInputOutputTemperatureBlockCommand setVisibilityInputOutputTemperatureBlockCommand = new SetVisibilityInputOutputTemperatureBlockCommand(visible);
        viewCommands.beforeApply(setVisibilityInputOutputTemperatureBlockCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityInputOutputTemperatureBlock(visible);
        }

        viewCommands.afterApply(setVisibilityInputOutputTemperatureBlockCommand);
    }

    /**
     * All three values form one command. For example, (true, 5, 18) followed by (false, 6, 6)
     * while detached leaves only the second, so the view never mixes the heater flag of one
     * reading with the temperatures of another.
     */
    @Override
    public void setInputOutputTemperatureValues(boolean heaterIsWorking, int inputTemperature, int outputTemperature) {

        SetInputOutputTemperatureValuesCommand setInputOutputTemperatureValuesCommand = new SetInputOutputTemperatureValuesCommand(heaterIsWorking, inputTemperature, outputTemperature);
        viewCommands.beforeApply(setInputOutputTemperatureValuesCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setInputOutputTemperatureValues(heaterIsWorking, inputTemperature, outputTemperature);
        }

        viewCommands.afterApply(setInputOutputTemperatureValuesCommand);
    }

    /**
     * Carries no arguments. Under AddToEndSingleStrategy repeated calls collapse to one queued
     * command, which every later attach replays.
     */
    @Override
    public void setHeaterNotExistState() {

        SetHeaterNotExistStateCommand setHeaterNotExistStateCommand = new SetHeaterNotExistStateCommand();
        viewCommands.beforeApply(setHeaterNotExistStateCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setHeaterNotExistState();
        }

        viewCommands.afterApply(setHeaterNotExistStateCommand);
    }

    /**
     * Keep-latest visibility for the debug block; replayed on each attach.
     */
    @Override
    public void setVisibilityDebugBlock(boolean visible) {

        SetVisibilityDebugBlockCommand setVisibilityDebugBlockCommand = new SetVisibilityDebugBlockCommand(visible);
        viewCommands.beforeApply(setVisibilityDebugBlockCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityDebugBlock(visible);
        }

        viewCommands.afterApply(setVisibilityDebugBlockCommand);
    }

    /**
     * Replayed on attach with the latest DeviceType, and positioned in the queue by the time of
     * its most recent call, not its first.
     */
    @Override
    public void settingViewDependsOnBreezerType(DeviceType deviceType) {

        SettingViewDependsOnBreezerTypeCommand settingViewDependsOnBreezerTypeCommand = new SettingViewDependsOnBreezerTypeCommand(deviceType);
        viewCommands.beforeApply(settingViewDependsOnBreezerTypeCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.settingViewDependsOnBreezerType(deviceType);
        }

        viewCommands.afterApply(settingViewDependsOnBreezerTypeCommand);
    }

    /**
     * Keep-latest enabled flag for the mixed air intake mode.
     */
    @Override
    public void setEnableOfMixedAirIntakeMode(boolean enabled) {

        SetEnableOfMixedAirIntakeModeCommand setEnableOfMixedAirIntakeModeCommand = new SetEnableOfMixedAirIntakeModeCommand(enabled);
        viewCommands.beforeApply(setEnableOfMixedAirIntakeModeCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setEnableOfMixedAirIntakeMode(enabled);
        }

        viewCommands.afterApply(setEnableOfMixedAirIntakeModeCommand);
    }

    /**
     * One-shot, so the dialog opens once. The FAQ type and the device type are carried in the same
     * command and reach the view together.
     */
    @Override
    public void openFaqDialog(IFaqDialogView.Type type, DeviceType deviceType) {

        OpenFaqDialogCommand openFaqDialogCommand = new OpenFaqDialogCommand(type, deviceType);
        viewCommands.beforeApply(openFaqDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.openFaqDialog(type, deviceType);
        }

        viewCommands.afterApply(openFaqDialogCommand);
    }

    /**
     * Unlike most visibility setters here, this one is one-shot. A view recreated after delivery
     * does not get the turbo layout's visibility back from the queue.
     */
    @Override
    public void setVisibilityTurboSettingsLay(boolean visible) {

        SetVisibilityTurboSettingsLayCommand setVisibilityTurboSettingsLayCommand = new SetVisibilityTurboSettingsLayCommand(visible);
        viewCommands.beforeApply(setVisibilityTurboSettingsLayCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityTurboSettingsLay(visible);
        }

        viewCommands.afterApply(setVisibilityTurboSettingsLayCommand);
    }

    /**
     * mins is stored in the command's period field. As a one-shot call it reaches only the views
     * attached now, or the first attach if none are.
     */
    @Override
    public void setSelectedTurboPeriod(int mins) {

        SetSelectedTurboPeriodCommand setSelectedTurboPeriodCommand = new SetSelectedTurboPeriodCommand(mins);
        viewCommands.beforeApply(setSelectedTurboPeriodCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setSelectedTurboPeriod(mins);
        }

        viewCommands.afterApply(setSelectedTurboPeriodCommand);
    }

    /**
     * One-shot: while detached, each progress value stays as its own queue entry because this
     * strategy does not replace older ones. On attach they run in call order and are then removed.
     */
    @Override
    public void setTurboTimeProgress(int progress) {

        SetTurboTimeProgressCommand setTurboTimeProgressCommand = new SetTurboTimeProgressCommand(progress);
        viewCommands.beforeApply(setTurboTimeProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setTurboTimeProgress(progress);
        }

        viewCommands.afterApply(setTurboTimeProgressCommand);
    }

    /**
     * One-shot visibility of the working mode view, matching the other turbo and working-mode
     * calls.
     */
    @Override
    public void setVisibilityOfWorkingModeView(boolean visible) {

        SetVisibilityOfWorkingModeViewCommand setVisibilityOfWorkingModeViewCommand = new SetVisibilityOfWorkingModeViewCommand(visible);
        viewCommands.beforeApply(setVisibilityOfWorkingModeViewCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfWorkingModeView(visible);
        }

        viewCommands.afterApply(setVisibilityOfWorkingModeViewCommand);
    }

    /**
     * mode is stored in the command field named position and passed to the view unchanged; it is
     * one-shot like the turbo calls.
     */
    @Override
    public void setWorkingMode(int mode) {

        SetWorkingModeCommand setWorkingModeCommand = new SetWorkingModeCommand(mode);
        viewCommands.beforeApply(setWorkingModeCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setWorkingMode(mode);
        }

        viewCommands.afterApply(setWorkingModeCommand);
    }

    /**
     * Keep-latest visibility of the timer status view.
     */
    @Override
    public void setVisibilityOfTimerStatusView(boolean visible) {

        SetVisibilityOfTimerStatusViewCommand setVisibilityOfTimerStatusViewCommand = new SetVisibilityOfTimerStatusViewCommand(visible);
        viewCommands.beforeApply(setVisibilityOfTimerStatusViewCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfTimerStatusView(visible);
        }

        viewCommands.afterApply(setVisibilityOfTimerStatusViewCommand);
    }

    /**
     * The TimerStatus reference given here is kept, and a newer call replaces any queued one.
     */
    @Override
    public void setTimerStatus(TimerStatus timerStatus) {

        SetTimerStatusCommand setTimerStatusCommand = new SetTimerStatusCommand(timerStatus);
        viewCommands.beforeApply(setTimerStatusCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setTimerStatus(timerStatus);
        }

        viewCommands.afterApply(setTimerStatusCommand);
    }

    @Override
    public void setTimerTimeTextColor(int color) {

        SetTimerTimeTextColorCommand setTimerTimeTextColorCommand = new SetTimerTimeTextColorCommand(color);
        viewCommands.beforeApply(setTimerTimeTextColorCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setTimerTimeTextColor(color);
        }

        viewCommands.afterApply(setTimerTimeTextColorCommand);
    }

    /**
     * One-shot dialog: it shows once, either now or on the next attach, and a re-created view does
     * not show it again.
     */
    @Override
    public void showTimerWarningDialog() {

        ShowTimerWarningDialogCommand showTimerWarningDialogCommand = new ShowTimerWarningDialogCommand();
        viewCommands.beforeApply(showTimerWarningDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.showTimerWarningDialog();
        }

        viewCommands.afterApply(showTimerWarningDialogCommand);
    }

    /**
     * timeNotation is stored in the command's message field; the dialog opens once.
     */
    @Override
    public void showTimerIsOffDialog(String timeNotation) {

        ShowTimerIsOffDialogCommand showTimerIsOffDialogCommand = new ShowTimerIsOffDialogCommand(timeNotation);
        viewCommands.beforeApply(showTimerIsOffDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.showTimerIsOffDialog(timeNotation);
        }

        viewCommands.afterApply(showTimerIsOffDialogCommand);
    }

    /**
     * Keep-latest timer name, replayed on each attach.
     */
    @Override
    public void setTimerName(String name) {

        SetTimerNameCommand setTimerNameCommand = new SetTimerNameCommand(name);
        viewCommands.beforeApply(setTimerNameCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setTimerName(name);
        }

        viewCommands.afterApply(setTimerNameCommand);
    }

    /**
     * Keep-latest timer time string, replayed on each attach.
     */
    @Override
    public void setTimerTime(String time) {

        SetTimerTimeCommand setTimerTimeCommand = new SetTimerTimeCommand(time);
        viewCommands.beforeApply(setTimerTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setTimerTime(time);
        }

        viewCommands.afterApply(setTimerTimeCommand);
    }

    /**
     * Keep-latest visibility of the timer block arrow.
     */
    @Override
    public void setVisibilityOfTimerBlockArrow(boolean visible) {

        SetVisibilityOfTimerBlockArrowCommand setVisibilityOfTimerBlockArrowCommand = new SetVisibilityOfTimerBlockArrowCommand(visible);
        viewCommands.beforeApply(setVisibilityOfTimerBlockArrowCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfTimerBlockArrow(visible);
        }

        viewCommands.afterApply(setVisibilityOfTimerBlockArrowCommand);
    }

    @Override
    public void setTimersInfoText(int timersInfoText) {

        SetTimersInfoTextCommand setTimersInfoTextCommand = new SetTimersInfoTextCommand(timersInfoText);
        viewCommands.beforeApply(setTimersInfoTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setTimersInfoText(timersInfoText);
        }

        viewCommands.afterApply(setTimersInfoTextCommand);
    }

    /**
     * Keep-latest visibility of the timer info text.
     */
    @Override
    public void setVisibilityOfTimerInfoText(boolean visible) {

        SetVisibilityOfTimerInfoTextCommand setVisibilityOfTimerInfoTextCommand = new SetVisibilityOfTimerInfoTextCommand(visible);
        viewCommands.beforeApply(setVisibilityOfTimerInfoTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfTimerInfoText(visible);
        }

        viewCommands.afterApply(setVisibilityOfTimerInfoTextCommand);
    }

    /**
     * Keep-latest clickable flag of the timers block; a recreated view gets it back on attach.
     */
    @Override
    public void setTimersBlockClickable(boolean clickable) {

        SetTimersBlockClickableCommand setTimersBlockClickableCommand = new SetTimersBlockClickableCommand(clickable);
        viewCommands.beforeApply(setTimersBlockClickableCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setTimersBlockClickable(clickable);
        }

        viewCommands.afterApply(setTimersBlockClickableCommand);
    }

    /**
     * Keep-latest visibility of the timer info group, queued independently of the info text
     * visibility.
     */
    @Override
    public void setVisibilityOfTimerInfoGroup(boolean visible) {

        SetVisibilityOfTimerInfoGroupCommand setVisibilityOfTimerInfoGroupCommand = new SetVisibilityOfTimerInfoGroupCommand(visible);
        viewCommands.beforeApply(setVisibilityOfTimerInfoGroupCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfTimerInfoGroup(visible);
        }

        viewCommands.afterApply(setVisibilityOfTimerInfoGroupCommand);
    }

    /**
     * Keep-latest visibility of the whole timers block.
     */
    @Override
    public void setVisibilityTimersBlock(boolean visible) {

        SetVisibilityTimersBlockCommand setVisibilityTimersBlockCommand = new SetVisibilityTimersBlockCommand(visible);
        viewCommands.beforeApply(setVisibilityTimersBlockCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityTimersBlock(visible);
        }

        viewCommands.afterApply(setVisibilityTimersBlockCommand);
    }

    /**
     * Keep-latest visibility of the timer warning view. This is separate from the one-shot
     * showTimerWarningDialog.
     */
    @Override
    public void setVisibilityOfTimerWarningView(boolean visible) {

        SetVisibilityOfTimerWarningViewCommand setVisibilityOfTimerWarningViewCommand = new SetVisibilityOfTimerWarningViewCommand(visible);
        viewCommands.beforeApply(setVisibilityOfTimerWarningViewCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfTimerWarningView(visible);
        }

        viewCommands.afterApply(setVisibilityOfTimerWarningViewCommand);
    }

    /**
     * Keep-latest visibility of the add-timer text.
     */
    @Override
    public void setVisibilityOfAddTimerText(boolean visible) {

        SetVisibilityOfAddTimerTextCommand setVisibilityOfAddTimerTextCommand = new SetVisibilityOfAddTimerTextCommand(visible);
        viewCommands.beforeApply(setVisibilityOfAddTimerTextCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.setVisibilityOfAddTimerText(visible);
        }

        viewCommands.afterApply(setVisibilityOfAddTimerTextCommand);
    }

    /**
     * One-shot: if called while detached, the dialog appears once on the next attach and is then
     * removed, so it does not reappear after a later recreation.
     */
    @Override
    public void showDisconnectDialog() {

        ShowDisconnectDialogCommand showDisconnectDialogCommand = new ShowDisconnectDialogCommand();
        viewCommands.beforeApply(showDisconnectDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.showDisconnectDialog();
        }

        viewCommands.afterApply(showDisconnectDialogCommand);
    }

    /**
     * The varargs array goes into the command as the same array object. A call without codes
     * yields an empty array.
     */
    @Override
    public void showError(String error, @StringRes int... code) {

        ShowError1Command showError1Command = new ShowError1Command(error, code);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * One-shot, while hideProgress is kept by AddToEndSingleStrategy. After a re-attach, a queued
     * hide is replayed but an already delivered show is not.
     */
    @Override
    public void showProgress() {

        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Overload taking a string resource id as the message. It uses ShowErrorCommand, while the
     * String overload uses ShowError1Command.
     */
    @Override
    public void showError(@StringRes int error, @StringRes int... code) {

        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error, code);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.showError(error, code);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hideProgress() {

        // Under AddToEndSingleStrategy, a later hideProgress command replaces the queued one, so
        // only one call is replayed on each attach.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (IControlDeviceView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * The tag and strategy class given to super decide how the queue treats this command. apply
     * runs only on replay, so a change to delivery must be made both here and in the matching
     * State method.
     */
    public class ShowProgressCommand extends ViewCommand<IControlDeviceView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Holds the String-message form of showError.
     */
    public class ShowError1Command extends ViewCommand<IControlDeviceView> {
        public final String error;

        /**
         * Same array the caller passed; the constructor assigns it without copying.
         */
        public final int[] code;

        ShowError1Command(String error, @StringRes int[] code) {
            // Both showError command classes pass the tag showError. Under
            // OneExecutionStateStrategy each queued instance still runs once and is removed.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.showError(error, code);
        }
    }

    /**
     * Holds the resource-id form of showError; error is passed to the view as the same int.
     */
    public class ShowErrorCommand extends ViewCommand<IControlDeviceView> {
        public final int error;

        public final int[] code;

        ShowErrorCommand(@StringRes int error, @StringRes int[] code) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
            this.code = code;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.showError(error, code);
        }
    }

    /**
     * Has no payload. While it stays queued, each attach replays one hideProgress.
     */
    public class HideProgressCommand extends ViewCommand<IControlDeviceView> {
        HideProgressCommand() {
            // AddToEndSingleStrategy: a later call removes the queued command, so at most one stays
            // in the queue.
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Replay form of setNameOfDevice. The name kept here is what a view attaching later receives,
     * and a newer call replaces this instance in the queue.
     */
    public class SetNameOfDeviceCommand extends ViewCommand<IControlDeviceView> {
        public final String name;

        SetNameOfDeviceCommand(String name) {
            super("setNameOfDevice", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setNameOfDevice(name);
        }
    }

    /**
     * Has no payload; staying in the queue is what makes initListeners run again on each attach.
     */
    public class InitListenersCommand extends ViewCommand<IControlDeviceView> {
        InitListenersCommand() {
            super("initListeners", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.initListeners();
        }
    }

    /**
     * The deviceTime argument is stored as time; the command is removed from the queue once
     * applied.
     */
    public class FillTimeDeviceCommand extends ViewCommand<IControlDeviceView> {
        public final String time;

        FillTimeDeviceCommand(String time) {
            super("fillTimeDevice", OneExecutionStateStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.fillTimeDevice(time);
        }
    }

    /**
     * Holds one visibility flag; only the newest instance of this type stays queued.
     */
    public class SetVisibilityOfChangeFilterBtnCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfChangeFilterBtnCommand(boolean visible) {
            super("setVisibilityOfChangeFilterBtn", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfChangeFilterBtn(visible);
        }
    }

    /**
     * Removed after its first delivery, so apply runs at most once per queued instance.
     */
    public class ShowUpdateAvailableCommand extends ViewCommand<IControlDeviceView> {
        public final boolean updateAvailable;

        ShowUpdateAvailableCommand(boolean updateAvailable) {
            super("showUpdateAvailable", OneExecutionStateStrategy.class);
            this.updateAvailable = updateAvailable;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.showUpdateAvailable(updateAvailable);
        }
    }

    /**
     * text is the resource id handed to setFilterResourceLabelText, stored without checks.
     */
    public class SetFilterResourceLabelTextCommand extends ViewCommand<IControlDeviceView> {
        public final int text;

        SetFilterResourceLabelTextCommand(int text) {
            super("setFilterResourceLabelText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setFilterResourceLabelText(text);
        }
    }

    /**
     * Single flag; it replaces any queued instance of its own type only.
     */
    public class SetVisibilityOfGroupFilterResourceCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfGroupFilterResourceCommand(boolean visible) {
            super("setVisibilityOfGroupFilterResource", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfGroupFilterResource(visible);
        }
    }

    /**
     * A separate class from the other enable commands, so its queue slot is separate too.
     */
    public class SetEnableHeaterSwitcherCommand extends ViewCommand<IControlDeviceView> {
        public final boolean isEnable;

        SetEnableHeaterSwitcherCommand(boolean isEnable) {
            super("setEnableHeaterSwitcher", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setEnableHeaterSwitcher(isEnable);
        }
    }

    /**
     * temperature is stored as given; no range is enforced here.
     */
    public class SetHeaterTemperatureCommand extends ViewCommand<IControlDeviceView> {
        public final int temperature;

        SetHeaterTemperatureCommand(int temperature) {
            super("setHeaterTemperature", AddToEndSingleStrategy.class);
            this.temperature = temperature;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setHeaterTemperature(temperature);
        }
    }

    /**
     * Power switcher flag, kept until a newer power switcher call replaces it.
     */
    public class SetEnablePowerSwitcherCommand extends ViewCommand<IControlDeviceView> {
        public final boolean isEnable;

        SetEnablePowerSwitcherCommand(boolean isEnable) {
            super("setEnablePowerSwitcher", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setEnablePowerSwitcher(isEnable);
        }
    }

    /**
     * Fan speed block flag, replayed on each attach while queued.
     */
    public class SetEnableFanSpeedBlockCommand extends ViewCommand<IControlDeviceView> {
        public final boolean isEnable;

        SetEnableFanSpeedBlockCommand(boolean isEnable) {
            super("setEnableFanSpeedBlock", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setEnableFanSpeedBlock(isEnable);
        }
    }

    /**
     * Air intake block flag, replayed on each attach while queued.
     */
    public class SetEnableAirIntakeBlockCommand extends ViewCommand<IControlDeviceView> {
        public final boolean isEnable;

        SetEnableAirIntakeBlockCommand(boolean isEnable) {
            super("setEnableAirIntakeBlock", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setEnableAirIntakeBlock(isEnable);
        }
    }

    /**
     * Heater block enabled flag, replayed on each attach while queued.
     */
    public class SetEnableHeaterBlockCommand extends ViewCommand<IControlDeviceView> {
        public final boolean isEnable;

        SetEnableHeaterBlockCommand(boolean isEnable) {
            super("setEnableHeaterBlock", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setEnableHeaterBlock(isEnable);
        }
    }

    /**
     * apply passes the two flags in their declared order, isActive first and then
     * enableMaintenanceMode.
     */
    public class SetActiveHeaterBlockCommand extends ViewCommand<IControlDeviceView> {
        public final boolean isActive;

        public final boolean enableMaintenanceMode;

        SetActiveHeaterBlockCommand(boolean isActive, boolean enableMaintenanceMode) {
            super("setActiveHeaterBlock", AddToEndSingleStrategy.class);
            this.isActive = isActive;
            this.enableMaintenanceMode = enableMaintenanceMode;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setActiveHeaterBlock(isActive, enableMaintenanceMode);
        }
    }

    /**
     * Stores the button id as given; apply passes it on unchanged.
     */
    public class SetSelectedButtonFanCommand extends ViewCommand<IControlDeviceView> {
        public final int idButtonForCheck;

        SetSelectedButtonFanCommand(int idButtonForCheck) {
            super("setSelectedButtonFan", AddToEndSingleStrategy.class);
            this.idButtonForCheck = idButtonForCheck;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setSelectedButtonFan(idButtonForCheck);
        }
    }

    /**
     * Both ids come from one call and are applied together.
     */
    public class SetControlSelectedButtonAirIntakeCommand extends ViewCommand<IControlDeviceView> {
        public final int idButton;

        public final int idText;

        SetControlSelectedButtonAirIntakeCommand(int idButton, int idText) {
            super("setControlSelectedButtonAirIntake", AddToEndSingleStrategy.class);
            this.idButton = idButton;
            this.idText = idText;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setControlSelectedButtonAirIntake(idButton, idText);
        }
    }

    /**
     * Keeps the caller's List object, so changes the caller makes to that list before this runs
     * are what the view sees.
     */
    public class DisableFanButtonsExcludeCommand extends ViewCommand<IControlDeviceView> {
        public final List<Integer> idsButtonsExclude;

        DisableFanButtonsExcludeCommand(List<Integer> idsButtonsExclude) {
            super("disableFanButtonsExclude", OneExecutionStateStrategy.class);
            this.idsButtonsExclude = idsButtonsExclude;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.disableFanButtonsExclude(idsButtonsExclude);
        }
    }

    /**
     * Has no payload; it is dropped after one delivery.
     */
    public class EnableFunButtonsCommand extends ViewCommand<IControlDeviceView> {
        EnableFunButtonsCommand() {
            super("enableFunButtons", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.enableFunButtons();
        }
    }

    /**
     * device holds the updateViewState argument as the same object reference, not a snapshot.
     */
    public class UpdateViewStateCommand extends ViewCommand<IControlDeviceView> {
        public final CompositeBluetoothDevice device;

        UpdateViewStateCommand(CompositeBluetoothDevice device) {
            super("updateViewState", AddToEndSingleStrategy.class);
            this.device = device;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.updateViewState(device);
        }
    }

    /**
     * One-shot navigation command carrying the device reference passed in.
     */
    public class GoToChangeFilterScreenCommand extends ViewCommand<IControlDeviceView> {
        public final CompositeBluetoothDevice device;

        GoToChangeFilterScreenCommand(CompositeBluetoothDevice device) {
            super("goToChangeFilterScreen", OneExecutionStateStrategy.class);
            this.device = device;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.goToChangeFilterScreen(device);
        }
    }

    /**
     * Visibility flag for the temperature block; the newest instance wins.
     */
    public class SetVisibilityInputOutputTemperatureBlockCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityInputOutputTemperatureBlockCommand(boolean visible) {
            super("setVisibilityInputOutputTemperatureBlock", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityInputOutputTemperatureBlock(visible);
        }
    }

    /**
     * inputTemp and outputTemp hold inputTemperature and outputTemperature. apply passes
     * heaterIsWorking first, as the interface declares.
     */
    public class SetInputOutputTemperatureValuesCommand extends ViewCommand<IControlDeviceView> {
        public final boolean heaterIsWorking;

        public final int inputTemp;

        public final int outputTemp;

        SetInputOutputTemperatureValuesCommand(boolean heaterIsWorking, int inputTemp, int outputTemp) {
            super("setInputOutputTemperatureValues", AddToEndSingleStrategy.class);
            this.heaterIsWorking = heaterIsWorking;
            this.inputTemp = inputTemp;
            this.outputTemp = outputTemp;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setInputOutputTemperatureValues(heaterIsWorking, inputTemp, outputTemp);
        }
    }

    /**
     * Has no payload; at most one instance stays queued.
     */
    public class SetHeaterNotExistStateCommand extends ViewCommand<IControlDeviceView> {
        SetHeaterNotExistStateCommand() {
            super("setHeaterNotExistState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setHeaterNotExistState();
        }
    }

    /**
     * Debug block visibility, kept for replay.
     */
    public class SetVisibilityDebugBlockCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityDebugBlockCommand(boolean visible) {
            super("setVisibilityDebugBlock", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityDebugBlock(visible);
        }
    }

    /**
     * Keeps the DeviceType reference given.
     */
    public class SettingViewDependsOnBreezerTypeCommand extends ViewCommand<IControlDeviceView> {
        public final DeviceType deviceType;

        SettingViewDependsOnBreezerTypeCommand(DeviceType deviceType) {
            super("settingViewDependsOnBreezerType", AddToEndSingleStrategy.class);
            this.deviceType = deviceType;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.settingViewDependsOnBreezerType(deviceType);
        }
    }

    /**
     * Mixed air intake enabled flag, kept for replay.
     */
    public class SetEnableOfMixedAirIntakeModeCommand extends ViewCommand<IControlDeviceView> {
        public final boolean enabled;

        SetEnableOfMixedAirIntakeModeCommand(boolean enabled) {
            super("setEnableOfMixedAirIntakeMode", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setEnableOfMixedAirIntakeMode(enabled);
        }
    }

    /**
     * Holds both dialog arguments until its single delivery.
     */
    public class OpenFaqDialogCommand extends ViewCommand<IControlDeviceView> {
        public final IFaqDialogView.Type type;

        public final DeviceType deviceType;

        OpenFaqDialogCommand(IFaqDialogView.Type type, DeviceType deviceType) {
            super("openFaqDialog", OneExecutionStateStrategy.class);
            this.type = type;
            this.deviceType = deviceType;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.openFaqDialog(type, deviceType);
        }
    }

    /**
     * One-shot visibility, so it is not restored on later attaches.
     */
    public class SetVisibilityTurboSettingsLayCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityTurboSettingsLayCommand(boolean visible) {
            super("setVisibilityTurboSettingsLay", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityTurboSettingsLay(visible);
        }
    }

    /**
     * period holds the mins argument of setSelectedTurboPeriod.
     */
    public class SetSelectedTurboPeriodCommand extends ViewCommand<IControlDeviceView> {
        public final int period;

        SetSelectedTurboPeriodCommand(int period) {
            super("setSelectedTurboPeriod", OneExecutionStateStrategy.class);
            this.period = period;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setSelectedTurboPeriod(period);
        }
    }

    /**
     * Each progress value becomes its own queue entry while detached, since this strategy never
     * replaces older ones.
     */
    public class SetTurboTimeProgressCommand extends ViewCommand<IControlDeviceView> {
        public final int progress;

        SetTurboTimeProgressCommand(int progress) {
            super("setTurboTimeProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setTurboTimeProgress(progress);
        }
    }

    /**
     * One-shot working-mode view visibility.
     */
    public class SetVisibilityOfWorkingModeViewCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfWorkingModeViewCommand(boolean visible) {
            super("setVisibilityOfWorkingModeView", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfWorkingModeView(visible);
        }
    }

    /**
     * position holds the mode argument of setWorkingMode.
     */
    public class SetWorkingModeCommand extends ViewCommand<IControlDeviceView> {
        public final int position;

        SetWorkingModeCommand(int position) {
            super("setWorkingMode", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setWorkingMode(position);
        }
    }

    /**
     * Timer status view visibility, kept for replay.
     */
    public class SetVisibilityOfTimerStatusViewCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfTimerStatusViewCommand(boolean visible) {
            super("setVisibilityOfTimerStatusView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfTimerStatusView(visible);
        }
    }

    /**
     * status holds the TimerStatus reference passed to setTimerStatus.
     */
    public class SetTimerStatusCommand extends ViewCommand<IControlDeviceView> {
        public final TimerStatus status;

        SetTimerStatusCommand(TimerStatus status) {
            super("setTimerStatus", AddToEndSingleStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setTimerStatus(status);
        }
    }

    /**
     * Holds the color resource id, kept for replay.
     */
    public class SetTimerTimeTextColorCommand extends ViewCommand<IControlDeviceView> {
        public final int color;

        SetTimerTimeTextColorCommand(int color) {
            super("setTimerTimeTextColor", AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setTimerTimeTextColor(color);
        }
    }

    /**
     * Has no payload; the dialog command is removed after it runs once.
     */
    public class ShowTimerWarningDialogCommand extends ViewCommand<IControlDeviceView> {
        ShowTimerWarningDialogCommand() {
            super("showTimerWarningDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.showTimerWarningDialog();
        }
    }

    /**
     * message holds the timeNotation argument.
     */
    public class ShowTimerIsOffDialogCommand extends ViewCommand<IControlDeviceView> {
        public final String message;

        ShowTimerIsOffDialogCommand(String message) {
            super("showTimerIsOffDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.showTimerIsOffDialog(message);
        }
    }

    /**
     * Has no payload; it is removed after its single delivery.
     */
    public class ShowDisconnectDialogCommand extends ViewCommand<IControlDeviceView> {
        ShowDisconnectDialogCommand() {
            super("showDisconnectDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.showDisconnectDialog();
        }
    }

    /**
     * value holds the timer name; the newest instance wins.
     */
    public class SetTimerNameCommand extends ViewCommand<IControlDeviceView> {
        public final String value;

        SetTimerNameCommand(String value) {
            super("setTimerName", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setTimerName(value);
        }
    }

    /**
     * value holds the timer time string; the newest instance wins.
     */
    public class SetTimerTimeCommand extends ViewCommand<IControlDeviceView> {
        public final String value;

        SetTimerTimeCommand(String value) {
            super("setTimerTime", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setTimerTime(value);
        }
    }

    /**
     * Arrow visibility flag, kept for replay.
     */
    public class SetVisibilityOfTimerBlockArrowCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfTimerBlockArrowCommand(boolean visible) {
            super("setVisibilityOfTimerBlockArrow", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfTimerBlockArrow(visible);
        }
    }

    /**
     * value holds the info text resource id.
     */
    public class SetTimersInfoTextCommand extends ViewCommand<IControlDeviceView> {
        public final int value;

        SetTimersInfoTextCommand(int value) {
            super("setTimersInfoText", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setTimersInfoText(value);
        }
    }

    /**
     * Info text visibility flag, kept for replay.
     */
    public class SetVisibilityOfTimerInfoTextCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfTimerInfoTextCommand(boolean visible) {
            super("setVisibilityOfTimerInfoText", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfTimerInfoText(visible);
        }
    }

    /**
     * Clickable flag, kept for replay.
     */
    public class SetTimersBlockClickableCommand extends ViewCommand<IControlDeviceView> {
        public final boolean clickable;

        SetTimersBlockClickableCommand(boolean clickable) {
            super("setTimersBlockClickable", AddToEndSingleStrategy.class);
            this.clickable = clickable;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setTimersBlockClickable(clickable);
        }
    }

    /**
     * Info group visibility flag, kept for replay.
     */
    public class SetVisibilityOfTimerInfoGroupCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfTimerInfoGroupCommand(boolean visible) {
            super("setVisibilityOfTimerInfoGroup", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfTimerInfoGroup(visible);
        }
    }

    /**
     * Whole timers block visibility flag, kept for replay.
     */
    public class SetVisibilityTimersBlockCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityTimersBlockCommand(boolean visible) {
            super("setVisibilityTimersBlock", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityTimersBlock(visible);
        }
    }

    /**
     * Warning view visibility flag, kept for replay.
     */
    public class SetVisibilityOfTimerWarningViewCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfTimerWarningViewCommand(boolean visible) {
            super("setVisibilityOfTimerWarningView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfTimerWarningView(visible);
        }
    }

    /**
     * Add-timer text visibility flag, kept for replay.
     */
    public class SetVisibilityOfAddTimerTextCommand extends ViewCommand<IControlDeviceView> {
        public final boolean visible;

        SetVisibilityOfAddTimerTextCommand(boolean visible) {
            super("setVisibilityOfAddTimerText", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(IControlDeviceView mvpView) {
            mvpView.setVisibilityOfAddTimerText(visible);
        }
    }
}

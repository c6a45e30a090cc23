/*
 * Queues and forwards every IqDeviceControlView call for the presenter, following the Moxy
 * view-state pattern. Each override wraps its arguments in a matching inner ViewCommand and lets
 * viewCommands place it under that command's strategy. It then forwards the call to every attached
 * view and lets the strategy clean up. While no view is attached the command stays queued, so a
 * view that attaches later gets the queued calls replayed in order. OneExecution commands are
 * delivered once and then dropped. AddToEndSingle commands keep only their latest call, which is
 * the state a new view is rebuilt from.
 */
package norvavel.tion.ru.presentation.controlDevice

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.constants.work_mode.WorkMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Views are invoked synchronously inside each override, on whatever thread the caller is on.
 */
class `IqDeviceControlView$$State` : MvpViewState<IqDeviceControlView>(), IqDeviceControlView {
    override fun showProgress() {
        // Every override follows the same steps: build the command, queue it, return if no view is
        // attached, otherwise call each view and finish.
        val command: ViewCommand<IqDeviceControlView> = ShowProgressCommand()
        // beforeApply runs the strategy first, so the command is queued even when no view is
        // attached. For AddToEndSingle this is also where the older command of the same kind is
        // removed.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a OneExecution command such as this one stays queued
        // and is replayed once when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }
        // For OneExecution commands afterApply removes the command from the queue, so a view
        // attaching later does not see it again. AddToEndSingle commands stay in the queue.
        viewCommands.afterApply(command)
    }

    override fun showError(error: Int, vararg code: Int) {
        // The vararg arrives as an IntArray and is stored in the command, which spreads it back.
        // showError(5, 1, 2) is replayed as showError(5, 1, 2) with code [1, 2], and a call with
        // no codes stores an empty array.
        val command: ViewCommand<IqDeviceControlView> = ShowErrorCommand(error, code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(error, *code)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: String, vararg code: Int) {
        // The String overload needs its own command class. Both classes use the tag showError, and
        // as OneExecution commands each call is delivered once.
        val command: ViewCommand<IqDeviceControlView> = ShowError1Command(error, code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(error, *code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is the one AddToEndSingle call here. A later call replaces the queued one, so a
     * view attached later replays only the latest.
     */
    override fun hideProgress() {
        val command: ViewCommand<IqDeviceControlView> = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a OneExecution call. Two calls made while detached queue two commands, the view that
     * attaches receives showDeviceDisconnected twice, and then both commands are dropped.
     */
    override fun showDeviceDisconnected() {
        val command: ViewCommand<IqDeviceControlView> = ShowDeviceDisconnectedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDeviceDisconnected()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This AddToEndSingle call takes no arguments, so any number of calls leaves one queued
     * command, placed at the end of the queue by the latest call.
     */
    override fun showUpdateRequired() {
        val command: ViewCommand<IqDeviceControlView> = ShowUpdateRequiredCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showUpdateRequired()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The timer value travels inside the command, so a view attaching later still receives the
     * value passed here, once.
     */
    override fun showTimerSelection(timer: Int) {
        val command: ViewCommand<IqDeviceControlView> = ShowTimerSelectionCommand(timer)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTimerSelection(timer)
        }
        viewCommands.afterApply(command)
    }

    override fun showTimerState(device: Device) {
        val command: ViewCommand<IqDeviceControlView> = ShowTimerStateCommand(device)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTimerState(device)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilterChange(device: CompositeBluetoothDevice) {
        val command: ViewCommand<IqDeviceControlView> = ShowFilterChangeCommand(device)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFilterChange(device)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilterResource(device: Device) {
        val command: ViewCommand<IqDeviceControlView> = ShowFilterResourceCommand(device)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFilterResource(device)
        }
        viewCommands.afterApply(command)
    }

    override fun showLockState(isLocked: Boolean) {
        val command: ViewCommand<IqDeviceControlView> = ShowLockStateCommand(isLocked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLockState(isLocked)
        }
        viewCommands.afterApply(command)
    }

    override fun showLightAndSoundsMode(device: Device) {
        val command: ViewCommand<IqDeviceControlView> = ShowLightAndSoundsModeCommand(device)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLightAndSoundsMode(device)
        }
        viewCommands.afterApply(command)
    }

    override fun showMode(device: WorkMode) {
        val command: ViewCommand<IqDeviceControlView> = ShowModeCommand(device)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMode(device)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: three fan speed updates while detached leave only the last ShowFanSpeedCommand
     * queued, so the new view calls showFanSpeed once, with the latest Device.
     */
    override fun showFanSpeed(device: Device) {
        val command: ViewCommand<IqDeviceControlView> = ShowFanSpeedCommand(device)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFanSpeed(device)
        }
        viewCommands.afterApply(command)
    }

    override fun showAirQuality(device: CompositeBluetoothDevice) {
        val command: ViewCommand<IqDeviceControlView> = ShowAirQualityCommand(device)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAirQuality(device)
        }
        viewCommands.afterApply(command)
    }

    override fun showAirQualityFaq(compositeBluetoothDevice: CompositeBluetoothDevice) {
        val command: ViewCommand<IqDeviceControlView> =
            ShowAirQualityFaqCommand(compositeBluetoothDevice)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAirQualityFaq(compositeBluetoothDevice)
        }
        viewCommands.afterApply(command)
    }

    /**
     * deviceType may be null and is passed to the view unchanged, both now and on replay.
     */
    override fun showBioSafetyFaq(deviceType: DeviceType?, needToChangeFilter: Boolean) {
        val command: ViewCommand<IqDeviceControlView> =
            ShowBioSafetyFaqCommand(deviceType, needToChangeFilter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showBioSafetyFaq(deviceType, needToChangeFilter)
        }
        viewCommands.afterApply(command)
    }

    override fun showDeviceName(name: String) {
        val command: ViewCommand<IqDeviceControlView> = ShowDeviceNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDeviceName(name)
        }
        viewCommands.afterApply(command)
    }

    override fun showDeviceEnabled(enable: Boolean) {
        val command: ViewCommand<IqDeviceControlView> = ShowDeviceEnabledCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDeviceEnabled(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command is an inner class of this view state. The first constructor argument is the
     * command tag and the second is the strategy class that viewCommands applies to it.
     */
    inner class ShowProgressCommand :
        ViewCommand<IqDeviceControlView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showProgress()
        }
    }

    /**
     * code holds the vararg values captured at call time, and apply spreads them back into the
     * vararg parameter.
     */
    inner class ShowErrorCommand(val error: Int, val code: IntArray) :
        ViewCommand<IqDeviceControlView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showError(error, *code)
        }
    }

    inner class ShowError1Command(val error: String, val code: IntArray) :
        ViewCommand<IqDeviceControlView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showError(error, *code)
        }
    }

    /**
     * AddToEndSingle keeps only the latest hideProgress call. showProgress is OneExecution, so
     * once delivered, only that hide call remains for replay.
     */
    inner class HideProgressCommand :
        ViewCommand<IqDeviceControlView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.hideProgress()
        }
    }

    /**
     * Each strategy here matches the annotation on the same method in IqDeviceControlView, so the
     * two need to change together or replay behaviour drifts from the declaration.
     */
    inner class ShowDeviceDisconnectedCommand :
        ViewCommand<IqDeviceControlView>("showDeviceDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showDeviceDisconnected()
        }
    }

    inner class ShowUpdateRequiredCommand :
        ViewCommand<IqDeviceControlView>("showUpdateRequired", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showUpdateRequired()
        }
    }

    inner class ShowTimerSelectionCommand(val timer: Int) :
        ViewCommand<IqDeviceControlView>("showTimerSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showTimerSelection(timer)
        }
    }

    /**
     * Holds the Device from the latest showTimerState call, and that same object is what a newly
     * attached view receives.
     */
    inner class ShowTimerStateCommand(val device: Device) :
        ViewCommand<IqDeviceControlView>("showTimerState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showTimerState(device)
        }
    }

    /**
     * showFilterChange is delivered once, while showFilterResource below is kept for replay.
     */
    inner class ShowFilterChangeCommand(val device: CompositeBluetoothDevice) :
        ViewCommand<IqDeviceControlView>("showFilterChange", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showFilterChange(device)
        }
    }

    inner class ShowFilterResourceCommand(val device: Device) :
        ViewCommand<IqDeviceControlView>(
            "showFilterResource",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IqDeviceControlView) {
            view.showFilterResource(device)
        }
    }

    /**
     * Only the last lock state survives, so locking and then unlocking while detached replays just
     * showLockState(false).
     */
    inner class ShowLockStateCommand(val isLocked: Boolean) :
        ViewCommand<IqDeviceControlView>("showLockState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showLockState(isLocked)
        }
    }

    inner class ShowLightAndSoundsModeCommand(val device: Device) :
        ViewCommand<IqDeviceControlView>(
            "showLightAndSoundsMode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IqDeviceControlView) {
            view.showLightAndSoundsMode(device)
        }
    }

    inner class ShowModeCommand(val device: WorkMode) :
        ViewCommand<IqDeviceControlView>("showMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showMode(device)
        }
    }

    inner class ShowFanSpeedCommand(val device: Device) :
        ViewCommand<IqDeviceControlView>("showFanSpeed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showFanSpeed(device)
        }
    }

    inner class ShowAirQualityCommand(val device: CompositeBluetoothDevice) :
        ViewCommand<IqDeviceControlView>("showAirQuality", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showAirQuality(device)
        }
    }

    /**
     * Once delivered, this command is dropped, so a view that attaches afterwards does not get the
     * FAQ again, unlike showAirQuality, which is replayed.
     */
    inner class ShowAirQualityFaqCommand(val compositeBluetoothDevice: CompositeBluetoothDevice) :
        ViewCommand<IqDeviceControlView>("showAirQualityFaq", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showAirQualityFaq(compositeBluetoothDevice)
        }
    }

    /**
     * Both values are captured together and replayed in the same call.
     */
    inner class ShowBioSafetyFaqCommand(
        val deviceType: DeviceType?,
        val needToChangeFilter: Boolean
    ) :
        ViewCommand<IqDeviceControlView>("showBioSafetyFaq", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showBioSafetyFaq(deviceType, needToChangeFilter)
        }
    }

    inner class ShowDeviceNameCommand(val name: String) :
        ViewCommand<IqDeviceControlView>("showDeviceName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showDeviceName(name)
        }
    }

    /**
     * Keeps the latest enabled flag. Together with the other AddToEndSingle commands, a new view
     * rebuilds its name, enabled state, mode, fan speed and the rest from the last call of each.
     */
    inner class ShowDeviceEnabledCommand(val enable: Boolean) :
        ViewCommand<IqDeviceControlView>("showDeviceEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IqDeviceControlView) {
            view.showDeviceEnabled(enable)
        }
    }
}

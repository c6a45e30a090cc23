/*
 * Drives the control screen for one Bluetooth purifier. User actions change
 * compositeBluetoothDevice.device in place, pause incoming updates for 1.5 s and queue a snapshot
 * of the params on a single background thread. The interactor reports back through three
 * listeners: connection status, device params and device info. Params are dropped until device
 * info has arrived and while updates are paused; otherwise the elapsed-timer adjustment and the
 * saved night-mode flag are applied before the view refreshes. attachView starts the connection
 * and registers the listeners, detachView clears them, and onDestroy shuts the executor down.
 */
package norvavel.tion.ru.presentation.controlDevice

import android.os.Handler
import android.os.Looper
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice
import norvavel.tion.ru.data.ble.model.ConnectionStatus
import norvavel.tion.ru.data.ble.model.DeviceInfo
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams
import norvavel.tion.ru.data.constants.light_and_sound.LightAndSoundMode
import norvavel.tion.ru.data.constants.work_mode.WorkMode
import norvavel.tion.ru.data.wrappers.device.DeviceWrapper
import norvavel.tion.ru.domain.core.error.Error
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor
import norvavel.tion.ru.presentation.common.GeneralPresenter
import norvavel.tion.ru.presentation.common.ui.BackButtonListener
import java.util.concurrent.Executors
import javax.inject.Inject
import ru.terrakok.cicerone.Router

class IqDeviceControlPresenter @Inject constructor(
        var compositeBluetoothDevice: CompositeBluetoothDevice,
        val controlDeviceInteractor: ControlDeviceInteractor
) : GeneralPresenter<IqDeviceControlView>(), BackButtonListener, ControlDeviceInteractor.IConnectionDeviceListener,
    ControlDeviceInteractor.IDeviceParamsListener, ControlDeviceInteractor.IDeviceInfoListener {

    /**
     * Set through setRouter, which must run before any navigation or back handling; otherwise the
     * lateinit access throws.
     */
    private lateinit var router: Router
    /**
     * Becomes true only once a non-null DeviceInfo arrives; until then every params callback
     * requests the info again.
     */
    private var deviceInfoReceived = false
    /**
     * False during the 1.5 s window after a user change, so incoming params cannot overwrite a
     * local edit that may not have reached the device yet.
     */
    private var interfaceUpdateAllowed = true

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One thread runs the interactor calls (connect, send, timer save) in the order they were
     * submitted. After shutdown in onDestroy, execute throws RejectedExecutionException.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var deviceInfo: DeviceInfo? = null

    /**
     * Kept as a single instance so that removeCallbacks can cancel a reset that is still pending.
     */
    private val interfaceUpdateResetter = Runnable { interfaceUpdateAllowed = true }

    /**
     * Если таймер установлен, уменьшаем его на число часов, прошедших с момента установки.
     * Если время вышло, таймер сбрасывается.
     */
    private fun applyElapsedTimer(device: Device?) {
        // Only firmware with version at most 0x0001 gets the local adjustment. The !! relies on
        // onDeviceParamsReceived returning earlier when deviceInfo is null.
        if(deviceInfo!!.versionFirmware > Integer.parseInt("0001", 16)) return
        controlDeviceInteractor.iqTimer?.let { iqTimer ->
            device?.let {
                val elapsedHours = elapsedHours(iqTimer)
                // A timer set less than a full hour ago leaves the device values untouched.
                if (elapsedHours <= 0) return
                it.isTimerOn = true
                // Example: timer 3 set 1 h ago gives timer 2; set 5 h ago gives 3 - 5 ≤ 0, so
                // timer is 0 and the stored timer is removed.
                if (it.timer - elapsedHours > 0) {
                    it.timer = it.timer - elapsedHours
                } else {
                    it.timer = 0
                    executor.execute { controlDeviceInteractor.removeIqTimer() }
                }
            }
        }
    }

    private fun connectDevice() {
        executor.execute { controlDeviceInteractor.connectToDevice() }
    }

    private fun elapsedHours(iqTimer: IqTimerEntity): Int {
        val timestamp = System.currentTimeMillis()
        // Integer division truncates, so 5,399,999 ms gives 1 h. If the clock moved back, the
        // result is negative and is ignored by the ≤ 0 check.
        val elapsedHours = (timestamp - iqTimer.setUpTimestamp) / 1000 / 60 / 60
        return elapsedHours.toInt()
    }

    private fun enableAutoMode() {
        compositeBluetoothDevice.device.apply {
            isAutoMode = true
            isNightMode = false
        }
    }

    private fun enableManualMode() {
        compositeBluetoothDevice.device.apply {
            // Leaving night mode resets the light and sound mode to DAY, and leaving auto mode
            // drops the fan to speed 1.
            if (isNightMode) {
                lightAndSoundMode = LightAndSoundMode.DAY
            }
            if (isAutoMode) {
                speedFan = 1
            }
            isAutoMode = false
            isNightMode = false
        }
    }

    private fun enableNightMode() {
        compositeBluetoothDevice.device.apply {
            isAutoMode = false
            isNightMode = true
            // Night mode always forces fan speed 1 and NIGHT light and sound.
            speedFan = 1
            lightAndSoundMode = LightAndSoundMode.NIGHT
        }
    }

    private fun suspendInterfaceUpdates() {
        interfaceUpdateAllowed = false

        /* Received device params are ignored for 1.5 s after a change made by the user. */
        mainHandler.removeCallbacks(interfaceUpdateResetter)
        // Cancelling before posting restarts the window. Changes at 0 s and 1.0 s mean updates
        // resume at 2.5 s.
        mainHandler.postDelayed(interfaceUpdateResetter, 1500)
    }

    private fun clearListeners() {
        controlDeviceInteractor.setConnectionDeviceListener(null)
        controlDeviceInteractor.setDeviceParamsListener(null)
        controlDeviceInteractor.setDeviceInfoListener(null)
    }

    private fun sendDeviceParams() {
        executor.execute {
            compositeBluetoothDevice.apply {
                val device = compositeBluetoothDevice.device

                // The stored timer is rewritten only when its initialTimer differs from the
                // current device.timer.
                controlDeviceInteractor.iqTimer?.let {
                    if (it.initialTimer != device.timer) {
                        controlDeviceInteractor.setIqTimer(device.timer)
                    }
                }

                // The params wrap device.copy() rather than the shared device object, which the UI
                // handlers keep changing.
                val deviceParams = DeviceParams(device.copy())
                // deviceType is read from compositeBluetoothDevice through the apply receiver.
                controlDeviceInteractor.sendDeviceControlCommand(deviceType, deviceParams)
            }
        }
    }

    private fun registerListeners() {
        controlDeviceInteractor.setConnectionDeviceListener(this)
        controlDeviceInteractor.setDeviceParamsListener(this)
        controlDeviceInteractor.setDeviceInfoListener(this)
    }

    private fun updateView() {
        // The device is captured before posting. updateWorkMode reads
        // compositeBluetoothDevice.device again when the block runs.
        val device = compositeBluetoothDevice.device
        mainHandler.post {
            with(viewState) {
                device?.let {
                    showDeviceEnabled(it.isEnable)
                    showDeviceName(compositeBluetoothDevice.name)
                    showAirQuality(compositeBluetoothDevice)
                    showFanSpeed(it)
                    updateWorkMode()
                    showLightAndSoundsMode(it)
                    showLockState(it.isLocked)
                    showTimerState(it)
                    showFilterResource(it)
                    hideProgress()
                }
            }
        }
    }

    private fun updateWorkMode() {
        val workMode = with(compositeBluetoothDevice.device) {
            when {
                // Night takes precedence over auto when both flags are set.
                isNightMode -> WorkMode.NIGHT
                isAutoMode -> WorkMode.AUTO
                else -> WorkMode.MANUAL
            }
        }
        viewState.showMode(workMode)
    }

    //region ############################# BackButtonListener ##########################################################
    override fun onBackPressed(): Boolean {
        // Exit is posted to the main looper because this is also reached from interactor
        // callbacks. Returning true consumes the back press.
        mainHandler.post {
            router.exit()
        }
        return true
    }
    //endregion

    //region ##################################### View events ##########################################################
    fun onBioSafetyClicked() {
        val needToChangeFilter = DeviceWrapper(compositeBluetoothDevice.device).isNeedToChangeFilter()
        viewState.showBioSafetyFaq(compositeBluetoothDevice.deviceType, needToChangeFilter)
    }

    fun onBluetoothDisconnected() {
        viewState.showDeviceDisconnected()
    }

    fun onChangeFilterButtonClicked() {
        viewState.showFilterChange(compositeBluetoothDevice)
    }

    fun onDeviceEnableChanged(isEnabled: Boolean) {
        compositeBluetoothDevice.device.apply {
            // An unchanged value neither pauses updates nor sends anything.
            if (isEnabled == isEnable) return

            suspendInterfaceUpdates()
            isEnable = isEnabled
            sendDeviceParams()
            // Turning the device off leaves the screen after the command is queued.
            if (!isEnable) {
                onBackPressed()
            }
        }
    }

    fun onDisconnectDialogClosed() {
        onBackPressed()
    }

    fun onFilterInfoClicked() {
        router.navigateTo("FILTERS", compositeBluetoothDevice)
    }

    fun onLockStateChanged(isLocked: Boolean) {
        suspendInterfaceUpdates()
        compositeBluetoothDevice.device.isLocked = isLocked
        sendDeviceParams()
    }

    fun onMoreButtonDetailsButtonClicked() {
        viewState.showAirQualityFaq(compositeBluetoothDevice)
    }

    fun onSettingsButtonClicked() {
        router.navigateTo("DEVICE_SETTINGS", compositeBluetoothDevice)
    }

    fun onSoundAndLightModeSelected(mode: LightAndSoundMode) {
        suspendInterfaceUpdates()
        compositeBluetoothDevice.device.lightAndSoundMode = mode
        sendDeviceParams()
    }

    fun onSpeedFanChanged(speedFan: Int) {
        suspendInterfaceUpdates()
        compositeBluetoothDevice.device.speedFan = speedFan
        sendDeviceParams()
    }

    fun onTimerClicked() {
        viewState.showTimerSelection(compositeBluetoothDevice.device.timer)
    }

    fun onTimerSwitchChecked(isTimerOn: Boolean) {
        val device = compositeBluetoothDevice.device

        // Repeated switch events with the same value are ignored.
        if (device.isTimerOn == isTimerOn) return

        device.isTimerOn = isTimerOn
        if (!isTimerOn) {
            executor.execute { controlDeviceInteractor.removeIqTimer() }
            device.timer = 0
        } else {
            // Switching the timer on starts it at 2, stored through setIqTimer on the executor
            // ahead of the send below.
            device.timer = 2
            executor.execute { controlDeviceInteractor.setIqTimer(device.timer) }
        }
        // The view is refreshed from local state first; the pause then keeps incoming params from
        // reverting it for 1.5 s.
        updateView()
        suspendInterfaceUpdates()
        sendDeviceParams()
    }

    fun onTimerValueChanged(timerValue: Int) {
        compositeBluetoothDevice.apply {
            device?.apply {
                timer = timerValue
                isTimerOn = true
                // Queued before sendDeviceParams, so the stored timer is updated before that
                // method compares initialTimer with device.timer.
                executor.execute { controlDeviceInteractor.setIqTimer(timerValue) }
                updateView()
                suspendInterfaceUpdates()
                sendDeviceParams()
            }
        }
    }

    fun onWorkModeChanged(selectedWorkMode: WorkMode) {
        when(selectedWorkMode) {
            WorkMode.NIGHT -> enableNightMode()
            WorkMode.AUTO -> enableAutoMode()
            WorkMode.MANUAL -> enableManualMode()
        }
        executor.execute {
            // Saved because onDeviceParamsReceived restores isNightMode from this stored state
            // rather than from the device report.
            controlDeviceInteractor.saveNightModeState(compositeBluetoothDevice)
        }
        updateView()
        suspendInterfaceUpdates()

        sendDeviceParams()
    }

    fun setRouter(router: Router) {
        this.router = router
    }
    //endregion

    //region ############################# IConnectionDeviceListener ###################################################
    override fun onConnectionDeviceError(e: Error?) {
        mainHandler.post { viewState.showDeviceDisconnected() }
    }

    override fun startNewConnection() {
        mainHandler.post { viewState.showProgress() }
    }

    override fun onConnectionStateChanged(connectionStatus: ConnectionStatus?) {
        mainHandler.post {
            // With no device yet, the disconnected state is shown whatever status arrived.
            if (compositeBluetoothDevice.device == null) {
                viewState.showDeviceDisconnected()
                return@post
            }

            connectionStatus?.let {
                when (connectionStatus) {
                    ConnectionStatus.CONNECTED -> {
                        compositeBluetoothDevice.device?.isEnable = true
                        updateView()
                    }
                    // Disconnect and timeout keep the screen open with a disconnected notice;
                    // refusal and switch-off leave the screen.
                    ConnectionStatus.DISCONNECTED,
                    ConnectionStatus.CONNECTION_TIMEOUT -> {
                        compositeBluetoothDevice.device?.isEnable = false
                        updateView()
                        viewState.showDeviceDisconnected()
                    }
                    ConnectionStatus.CONNECTION_REFUSED_BY_DEVICE,
                    ConnectionStatus.DEVICE_SWITCHED_OFF -> {
                        compositeBluetoothDevice.device?.isEnable = false
                        updateView()
                        onBackPressed()
                    }
                    else -> Unit
                }
            }
        }
    }
    //endregion

    //region ############################# IDeviceParamsListener #######################################################
    override fun onDeviceParamsReceived(device: Device?) {
        // Exits the screen but keeps processing; with a null device, the later let block is
        // skipped.
        if (device == null || !device.isEnable) {
            onBackPressed()
        }

        // No info -- no hope!
        if (!deviceInfoReceived) {
            // Re-sent on every params callback until a non-null info arrives.
            controlDeviceInteractor.sendDeviceInfoRequestCommand()
        }

        // Params are dropped during the pause window and before any info is known.
        if ((!interfaceUpdateAllowed) || (deviceInfo == null)) return

        applyElapsedTimer(device)
        val savedDevice = controlDeviceInteractor.getDevice(compositeBluetoothDevice.macAddress, compositeBluetoothDevice.name)
        device?.let {
            // Devices whose params include purifier night mode take the saved flag; all others get
            // false.
            it.isNightMode = if (DeviceWrapper(it).doesHavePurifierNightModeParams()) {
                savedDevice.isNightModeOn
            } else {
                false
            }
            compositeBluetoothDevice.device = it
            controlDeviceInteractor.saveNightModeState(compositeBluetoothDevice)
            compositeBluetoothDevice.device = it
            updateView()
        }
    }
    //endregion

    //region ############################# IDeviceInfoListener #########################################################
    override fun onDeviceInfoReceived(info: DeviceInfo?) {
        // A null info clears the flag, so requests resume and params stay blocked.
        deviceInfoReceived = info != null
        this.deviceInfo = info
        // Checked only for non-null info, against the firmware version.
        if (info != null && controlDeviceInteractor.updateRequired(info.versionFirmware)) {
            viewState.showUpdateRequired()
        }
    }
    //endregion

    override fun attachView(view: IqDeviceControlView?) {
        super.attachView(view)
        // The connection is queued on the executor before the listeners are registered.
        connectDevice()

        if (compositeBluetoothDevice.device != null) {
            // updateView posts to the main looper, so its hideProgress runs after the showProgress
            // below when a cached device exists.
            updateView()
        }

        viewState.showProgress()
        registerListeners()
    }

    override fun detachView(view: IqDeviceControlView?) {
        super.detachView(view)
        // Detaching clears all three listeners, so interactor callbacks stop reaching this
        // presenter.
        clearListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Already-queued tasks still run, but new submissions are rejected.
        executor.shutdown()
    }
}

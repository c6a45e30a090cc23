/*
 * Edits one breezer timer. It loads the device's stored timers, connects to the device and fills
 * the timer's start state from the first device snapshot or from the stored timer. On save it
 * validates the name and times and checks overlaps, then sends the settings to the device and
 * persists the timer. Work is spread across a single-thread executor, Rx io/main schedulers and a
 * main-thread handler, and `timer` is mutated from more than one of them. The executor runs
 * connect, load, device writes and repository saves in the order they are submitted. `router` must
 * be assigned before any navigation.
 */
package norvavel.tion.ru.presentation.timer

import android.os.Handler
import android.os.Looper

import norvavel.tion.ru.R
import norvavel.tion.ru.data.ble.model.ConnectionStatus
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.source.db.entity.TimerEntity
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState
import norvavel.tion.ru.domain.core.error.Error
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor
import norvavel.tion.ru.domain.usecase.TimersInteractor
import norvavel.tion.ru.presentation.common.GeneralPresenter
import norvavel.tion.ru.presentation.common.ui.BackButtonListener
import norvavel.tion.ru.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class TimerPresenter @Inject constructor(private val controlDeviceInteractor: ControlDeviceInteractor,
                                         private val timersInteractor: TimersInteractor,
                                         var timer: TimerEntity)
    : GeneralPresenter<ITimerView>(), BackButtonListener, ControlDeviceInteractor.IConnectionDeviceListener {

    /**
     * Assigned from outside; navigateBack, onBackPressed and closeDisconnectDialogClicked read it,
     * so it must be set before the user can leave the screen.
     */
    lateinit var router: Router

    /**
     * Set by performSave when the state being applied has the breezer off; navigateBack then jumps
     * to "AVAILABLE_DEVICES_TAB" instead of exiting one step.
     */
    private var returnToDevicesTab: Boolean = false

    /**
     * Device callbacks and executor tasks post their view updates through this handler so they run
     * on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single thread, so queued tasks run strictly one after another: connectToDevice, then
     * loadTimerByName, then setTimerSettings before saveTimer.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Captured from device callbacks while initialDeviceStateApplied is false. Only the new-timer
     * path sets that flag, so for an existing timer this follows every update. It is the "actual
     * state" used by the resolve methods and performSave.
     */
    private var breezerDevice: Device? = null
    /**
     * Latest device from every callback; finishAfterSave reads it, so device params must have
     * arrived before a save completes.
     */
    private lateinit var actualBreezerDevice: Device

    /**
     * Lower bound used by temperatureChanged when decreasing.
     */
    private var minTemperature: Int = 0

    /**
     * Clone of the timer loaded by name; deleteTimer acts only when it is non-null, which excludes
     * new timers and names not found.
     */
    private var originalTimer: TimerEntity? = null

    /**
     * Set inside the posted runnable, so callbacks arriving before that runnable executes still
     * pass the check and repeat the copy.
     */
    private var initialDeviceStateApplied: Boolean = false
    /**
     * True from performSave until saveTimer completes or fails; while true, back is ignored and
     * device callbacks do not re-show the delete button.
     */
    var savingInProgress: Boolean = false

    /**
     * Stored timers for this device's MAC address, replaced on each successful load;
     * saveTimerClicked temporarily adds the edited timer for the overlap check.
     */
    private var localTimers = ArrayList<TimerEntity>(4)

    /**
     * Loading stored timers runs on Rx io, while connecting and loading by name are queued on the
     * executor, so the timer load waits for connectToDevice to return.
     */
    fun init() {
        updateMixedModeButtonVisibility()
        loadLocalTimers()
        startDeviceConnection()

        if (!isNewTimer()) {
            viewState.fillTimerName(timer.name)
            loadTimerByName(timer.name)
        }

        viewState.fillBreezerName(controlDeviceInteractor.deviceName)
    }

    /**
     * CLOSED disables both heater controls; OPEN and MIXED re-enable the switch and restore it
     * from startBreezerState.heaterIsOn, which must be non-null.
     */
    private fun airIntakeState(state: Device.AirIntake) {
        when (state) {
            Device.AirIntake.OPEN -> {
                viewState.setSelectedButtonAirIntake(R.id.timer_air_intake_street_button, R.id.timer_air_intake_street_title)
                viewState.heaterSwitchChanged(timer.startBreezerState!!.heaterIsOn)
                viewState.setEnableHeaterSwitcher(true)
            }
            Device.AirIntake.CLOSED -> {
                viewState.setSelectedButtonAirIntake(R.id.timer_air_intake_room_button, R.id.timer_air_intake_room_title)
                viewState.setEnableHeaterBlock(false)
                viewState.setEnableHeaterSwitcher(false)
            }
            Device.AirIntake.MIXED -> {
                viewState.setSelectedButtonAirIntake(R.id.timer_air_intake_mixed_button, R.id.timer_air_intake_mixed_title)
                viewState.heaterSwitchChanged(timer.startBreezerState!!.heaterIsOn)
                viewState.setEnableHeaterSwitcher(true)
            }
        }
    }

    /**
     * Speeds 1..6 map to buttons speed_fan_button_0..5, for example 3 selects speed_fan_button_2;
     * any other value leaves the selection unchanged.
     */
    private fun speedFanState(state: Int) {
        when (state) {
            1 -> viewState.setSelectedButtonFan(R.id.speed_fan_button_0)
            2 -> viewState.setSelectedButtonFan(R.id.speed_fan_button_1)
            3 -> viewState.setSelectedButtonFan(R.id.speed_fan_button_2)
            4 -> viewState.setSelectedButtonFan(R.id.speed_fan_button_3)
            5 -> viewState.setSelectedButtonFan(R.id.speed_fan_button_4)
            6 -> viewState.setSelectedButtonFan(R.id.speed_fan_button_5)
        }
    }

    private fun switchBreezerState(state: Boolean) {
        viewState.offSwitchChanged(state)

        viewState.setVisibilityOfBreezerControl(state)
    }

    /**
     * Writes without the range check that temperatureChanged applies, so a device or stored value
     * outside the bounds is shown as is.
     */
    private fun setStartTemperature(temp: Int) {
        this.timer.startBreezerState!!.temperature = temp

        viewState.setHeaterTemperature(temp)
    }

    /**
     * Applies the given breezer state to the timer start state and the view
     */
    private fun applyStartState(isBreezerOn: Boolean, isHeaterOn: Boolean, fanSpeed: Int,
                                airIntake: Device.AirIntake?, heaterTemperature: Int) {
        // Air intake is applied last, so its heater-switch restore, or its disabling for CLOSED,
        // overrides the switch set just above; a null intake keeps the stored one.
        switchOffChanged(isBreezerOn)
        setStartTemperature(heaterTemperature)
        speedFanChanged(fanSpeed)
        switchHeaterChanged(isHeaterOn)
        if (airIntake != null) {
            airIntakeChanged(airIntake)
        }
    }

    /**
     * BR_4S hides the mixed air-intake button and every other type shows it; the update is posted
     * so it runs on the main thread.
     */
    private fun updateMixedModeButtonVisibility() {
        mainHandler.post {
            when (controlDeviceInteractor.deviceType) {
                DeviceType.BR_4S -> viewState.setVisibilityOfMixedModeBtn(false)
                else -> viewState.setVisibilityOfMixedModeBtn(true)
            }
        }
    }

    /**
     * -1 marks an unsaved timer; assignFreeTimerIds replaces it on first save when a slot is free,
     * after which this returns false.
     */
    private fun isNewTimer(): Boolean {
        return timer.idTimerStart == -1
    }

    /**
     * Times from timer1 and timer2 (trimmed - HH:mm)
     * if one of it overlaps then return true
     */
    private fun timersOverlap(timer1: TimerEntity?, timer2: TimerEntity?): Boolean {
        var result = false

        if (timer1 != null && timer2 != null) {
            // All four calendars are built the same way and then trimmed, so comparisons depend
            // only on the hours and minutes set below.
            val startTimer1 = Calendar.getInstance()
            val endTimer1 = Calendar.getInstance()
            val startTimer2 = Calendar.getInstance()
            val endTimer2 = Calendar.getInstance()

            Utils.trimCalendarToHoursMinutes(startTimer1)
            Utils.trimCalendarToHoursMinutes(endTimer1)
            Utils.trimCalendarToHoursMinutes(startTimer2)
            Utils.trimCalendarToHoursMinutes(endTimer2)

            startTimer1.set(Calendar.HOUR_OF_DAY, timer1.hoursStart)
            startTimer1.set(Calendar.MINUTE, timer1.minutesStart)

            endTimer1.set(Calendar.HOUR_OF_DAY, timer1.hoursEnd)
            endTimer1.set(Calendar.MINUTE, timer1.minutesEnd)

            // True when the interval crosses midnight, for example 22:00–02:00, where start hour
            // 22 exceeds end hour 2.
            val isStartTimerAfterEndTimer1 = (startTimer1[Calendar.HOUR_OF_DAY] > endTimer1[Calendar.HOUR_OF_DAY]
                    || startTimer1[Calendar.HOUR_OF_DAY] == endTimer1[Calendar.HOUR_OF_DAY] && startTimer1[Calendar.MINUTE] > endTimer1[Calendar.MINUTE])

            startTimer2.set(Calendar.HOUR_OF_DAY, timer2.hoursStart)
            startTimer2.set(Calendar.MINUTE, timer2.minutesStart)

            endTimer2.set(Calendar.HOUR_OF_DAY, timer2.hoursEnd)
            endTimer2.set(Calendar.MINUTE, timer2.minutesEnd)

            val isStartTimerAfterEndTimer2 = (startTimer2[Calendar.HOUR_OF_DAY] > endTimer2[Calendar.HOUR_OF_DAY]
                    || startTimer2[Calendar.HOUR_OF_DAY] == endTimer2[Calendar.HOUR_OF_DAY] && startTimer2[Calendar.MINUTE] > endTimer2[Calendar.MINUTE])

            // The conditions cover partial overlap, timer2 inside timer1, equal or touching ends
            // and intervals crossing midnight. Touching counts: 10:00–11:00 and 11:00–12:00
            // overlap. For 09:00–12:00 against 10:00–11:00, start2 is after start1 and end2 before
            // end1 with no midnight crossing, so the result is true. Two midnight-crossing timers
            // always overlap.
            if (startTimer2.before(startTimer1) && endTimer2.after(startTimer1) && endTimer2.before(endTimer1)
                    || startTimer2.after(startTimer1) && startTimer2.before(endTimer1) && endTimer2.after(endTimer1)
                    || startTimer2.after(startTimer1) && endTimer2.before(endTimer1) && !isStartTimerAfterEndTimer2
                    || startTimer1 == startTimer2
                    || endTimer1 == endTimer2
                    || endTimer2 == startTimer1
                    || endTimer1 == startTimer2
                    || isStartTimerAfterEndTimer2 && endTimer2.after(startTimer1)
                    || isStartTimerAfterEndTimer2 && startTimer2.after(startTimer1) && startTimer2.before(endTimer1)
                    || isStartTimerAfterEndTimer2 && startTimer2.before(startTimer1) && endTimer2.before(endTimer1)
                    || isStartTimerAfterEndTimer1 && endTimer1.after(startTimer2)
                    || isStartTimerAfterEndTimer1 && startTimer1.after(startTimer2) && startTimer1.before(endTimer2)
                    || isStartTimerAfterEndTimer1 && startTimer1.before(startTimer2) && endTimer1.before(endTimer2)
                    || isStartTimerAfterEndTimer1 && isStartTimerAfterEndTimer2) {
                result = true
            }
        }

        return result
    }


    /**
     * Compares against every loaded timer, including a stored copy of the timer being edited;
     * validateName applies this only to new timers.
     */
    private fun isNameUsed(name: String): Boolean {
        for (t in localTimers) {
            if (t?.name == name) {
                return true
            }
        }

        return false
    }

    private fun isNameNotEmpty(name: String): Boolean {
        return name.isNotEmpty()
    }

    /**
     * For example, at 14:37 the times are 15:00–16:00, and at 23:10 they are 00:00–01:00, because
     * add rolls the hour over.
     */
    private fun setDefaultTimes() {
        val cal = Calendar.getInstance()

        cal.add(Calendar.HOUR_OF_DAY, 1)
        cal.set(Calendar.MINUTE, 0)
        setTimerStartTime(Pair(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE]))

        cal.add(Calendar.HOUR_OF_DAY, 1)
        setTimerEndTime(Pair(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE]))
    }

    /**
     * When the device reports MagicAir connected, a warning dialog is shown instead of leaving the
     * screen.
     */
    private fun finishAfterSave() {
        if (actualBreezerDevice.isMagicAirConnected) {
            viewState.showTimerWarningDialog()
        } else {
            navigateBack()
        }
    }

    private fun navigateBack() {
        if (returnToDevicesTab) {
            router.backTo("AVAILABLE_DEVICES_TAB")
        } else {
            onBackPressed()
        }
    }

    /**
     * turnOn is computed before assignFreeTimerIds because assigning ids makes isNewTimer false.
     * New or enabled timers send the start state and disabled ones the end state. endBreezerState
     * is then overwritten with the current device snapshot, or null without one. The device write
     * is queued before the repository save, so it runs first.
     */
    private fun performSave() {
        savingInProgress = true
        viewState.setSavingProgressVisible(true)
        setDeleteButtonVisible(false)

        timer.breezerMacAddress = controlDeviceInteractor.deviceMacAddress

        val turnOn = isNewTimer() || timer.isEnabled

        if (isNewTimer()) {
            assignFreeTimerIds()
        }

        val successState = if (turnOn) resolveStartState(timer) else resolveEndState(timer)
        returnToDevicesTab = !successState!!.breezerIsOn

        timer.endBreezerState = if (breezerDevice != null) timersInteractor.map(breezerDevice!!) else null

        executor.execute {
            controlDeviceInteractor.setTimerSettings(timer, turnOn, successState)
        }

        saveTimerToRepository()
    }

    /**
     * When findFreeTimerSlot returns (-1, -1), the ids are left unchanged.
     */
    private fun assignFreeTimerIds() {
        val freeTimerIds = findFreeTimerSlot()
        if (freeTimerIds.first != -1) {
            timer.idTimerStart = freeTimerIds.first
            timer.idTimerEnd = freeTimerIds.second
        }
    }

    /**
     * Subscribing from the executor orders the save after the queued device write. Both outcomes
     * clear the saving flag and restore the delete button on the main thread; only success leaves
     * the screen, while failure shows an error.
     */
    private fun saveTimerToRepository() {
        executor.execute {
            unsubscribeOnDestroy(
                    timersInteractor
                            .saveTimer(timer)
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribeWith(object : DisposableCompletableObserver() {
                                override fun onComplete() {
                                    viewState.setSavingProgressVisible(false)
                                    savingInProgress = false
                                    setDeleteButtonVisible(true)
                                    finishAfterSave()
                                }

                                override fun onError(e: Throwable) {
                                    viewState.setSavingProgressVisible(false)
                                    savingInProgress = false
                                    setDeleteButtonVisible(true)
                                    viewState.showError(R.string.error_timer_save)
                                }
                            })
            )
        }
    }

    /**
     * Deletes the stored copy held in originalTimer, and navigates back only after the delete
     * succeeds.
     */
    private fun deleteTimerFromRepository() {
        unsubscribeOnDestroy(
                timersInteractor
                        .deleteTimer(originalTimer)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribeWith(object : DisposableCompletableObserver() {
                            override fun onComplete() {
                                navigateBack()
                            }

                            override fun onError(e: Throwable) {
                                viewState.showError(R.string.error_timer_delete)
                            }
                        })
        )
    }

    /**
     * Both listeners are registered before connectToDevice is queued, so callbacks from that
     * connection reach this presenter.
     */
    private fun startDeviceConnection() {
        registerDeviceParamsListener()
        controlDeviceInteractor.setConnectionDeviceListener(this)

        executor.execute {
            controlDeviceInteractor.connectToDevice()
        }
    }

    /**
     * View changes are posted to the main thread while device fields are assigned directly. For a
     * new timer, the device state becomes both the end state and the initial start state.
     */
    private fun registerDeviceParamsListener() {
        controlDeviceInteractor.setDeviceParamsListener(object : ControlDeviceInteractor.IDeviceParamsListener {
            override fun onDeviceParamsReceived(device: Device) {
                mainHandler.post {
                    viewState.hideProgress()
                    if (!savingInProgress) {
                        setDeleteButtonVisible(true)
                    }

                    viewState.setVisibilityOfSaveBtn(true)
                }
                actualBreezerDevice = device
                if (!initialDeviceStateApplied) {
                    breezerDevice = device

                    if (isNewTimer()) {
                        copyDeviceStateToEndState(device = device)
                    }

                    if (isNewTimer()) {
                        mainHandler.post {
                            applyStartState(device.isEnable, device.isHeaterEnabled, device.speedFan,
                                    device.airIntake, device.heaterTemperature)
                            initialDeviceStateApplied = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Requires a non-null endBreezerState; performSave later overwrites it with the mapped
     * snapshot.
     */
    private fun copyDeviceStateToEndState(device: Device) {
        timer.endBreezerState!!.heaterIsOn = device.isHeaterEnabled
        timer.endBreezerState!!.breezerIsOn = device.isEnable
        timer.endBreezerState!!.fanSpeed = device.speedFan
        timer.endBreezerState!!.temperature = device.heaterTemperature
        timer.endBreezerState!!.airIntake = device.airIntake
    }

    //<editor-fold desc="<- Interactions section ->">

    override fun onFirstViewAttach() {
        // Default times apply only to new timers; existing timers get their times from
        // loadTimerByName.
        super.onFirstViewAttach()

        if (isNewTimer()) {
            setDefaultTimes()
        }

        updateMixedModeButtonVisibility()
    }

    /**
     * Each of these handlers writes one field of startBreezerState, which must be non-null, and
     * then mirrors the value in the view.
     */
    fun speedFanChanged(fanSpeedValue: Int) {
        timer.startBreezerState!!.fanSpeed = fanSpeedValue

        speedFanState(fanSpeedValue)
    }

    fun switchHeaterChanged(isSwitchHeaterOn: Boolean) {
        timer.startBreezerState!!.heaterIsOn = isSwitchHeaterOn

        viewState.heaterSwitchChanged(isSwitchHeaterOn)
    }

    fun airIntakeChanged(state: Device.AirIntake) {
        timer.startBreezerState!!.airIntake = state

        airIntakeState(state)
    }

    fun switchOffChanged(isBreezerOn: Boolean) {
        timer.startBreezerState!!.breezerIsOn = isBreezerOn

        switchBreezerState(isBreezerOn)
    }

    /**
     * Steps by one within minTemperature..getMaxTemperature; for example, at 30 on BR_3S an
     * increase does nothing, and at 25 on other types likewise.
     */
    fun temperatureChanged(isIncrease: Boolean) {
        var temp = timer.startBreezerState!!.temperature

        if (isIncrease) {
            if (temp < getMaxTemperature()) {
                timer.startBreezerState!!.temperature = ++temp
            }
        } else if (temp > minTemperature) {
            timer.startBreezerState!!.temperature = --temp
        }

        viewState.setHeaterTemperature(timer.startBreezerState!!.temperature)
    }

    /**
     * The picker opens on the current times, which must already be set by setDefaultTimes or
     * loadTimerByName.
     */
    fun startTimeOfTimerClicked() {
        viewState.showTimePickerDialog(TimePickerDialog.Type.TIMER_START_TIME, timer.hoursStart!!, timer.minutesStart!!)
    }

    fun endTimeOfTimerClicked() {
        viewState.showTimePickerDialog(TimePickerDialog.Type.TIMER_END_TIME, timer.hoursEnd!!, timer.minutesEnd!!)
    }

    /**
     * A valid name is stored before the length check. On an overlap the edited timer is removed
     * from localTimers again; on save it stays there.
     */
    fun saveTimerClicked(name: String) {
        if (validateName(name)) {
            timer.name = name

            if (hasZeroLength(timer)) {
                viewState.showTimerTimeAreSameDialog()

                return
            }

            if (shouldCheckOverlap()) {
                localTimers.add(this.timer)

                if (checkNoOverlaps()) {
                    performSave()
                } else {
                    localTimers.remove(this.timer)
                }
            } else {
                performSave()
            }
        }
    }

    /**
     * The device is first told the timer is disabled (queued), then the stored copy is deleted.
     */
    fun deleteTimer() {
        originalTimer?.run {
            sendTimerToDevice(this)
            deleteTimerFromRepository()
        }
    }

    /**
     * Sends the timer to the Device as not enabled, together with its resolved end state
     */
    private fun sendTimerToDevice(timer: TimerEntity) {
        // The try only covers submitting the task; failures inside the task itself are not caught
        // here.
        try {
            executor.execute {
                controlDeviceInteractor.setTimerSettings(timer, false, resolveEndState(timer))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //</editor-fold>

    private fun setDeleteButtonVisible(visible: Boolean) {
        // The delete button is never shown for a timer that is not yet saved.
        viewState.setVisibilityOfDeleteBtn(visible && !isNewTimer())
    }

    /**
     * Always reports back as handled; while saving, it simply does nothing.
     */
    override fun onBackPressed(): Boolean {
        if (!savingInProgress) {
            router.exit()
        }

        return true
    }

    /**
     * Only DISCONNECTED and CONNECTION_TIMEOUT show the dialog; progress is hidden for any status,
     * including null.
     */
    override fun onConnectionStateChanged(connectionStatus: ConnectionStatus?) {
        mainHandler.post {
            try {
                when (connectionStatus) {
                    ConnectionStatus.DISCONNECTED, ConnectionStatus.CONNECTION_TIMEOUT -> {
                        viewState.showDisconnectDialog()
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            viewState.hideProgress()
        }
    }

    override fun onConnectionDeviceError(error: Error?) {
        mainHandler.post {
            viewState.showDisconnectDialog()
        }
    }

    /**
     * The device is disconnected on every view detach, not only when the presenter is destroyed.
     */
    override fun detachView(view: ITimerView?) {
        controlDeviceInteractor.disconnectFromDevice()

        super.detachView(view)
    }

    /**
     * shutdown lets queued tasks finish but rejects new ones; the cast succeeds because the
     * executor comes from Executors.newSingleThreadExecutor.
     */
    override fun onDestroy() {
        super.onDestroy()

        (executor as? ExecutorService)?.shutdown()
    }

    fun closeDisconnectDialogClicked() {
        router.backTo("AVAILABLE_DEVICES_TAB")
    }

    /**
     * Until the first device snapshot arrives, progress is shown and the save and delete buttons
     * are hidden.
     */
    fun settingMenu() {
        if (breezerDevice == null) {
            viewState.showProgress()

            setDeleteButtonVisible(false)
            viewState.setVisibilityOfSaveBtn(false)
        } else {
            setDeleteButtonVisible(true)
            viewState.setVisibilityOfSaveBtn(true)
        }
    }

    fun deleteTimerClicked() {
        viewState.showDeleteTimerDialog()
    }

    override fun startNewConnection() {
        mainHandler.post { viewState.showProgress() }
    }

    /**
     * Check for overlaps only in these cases
     * 1. If there is exist one more timer (1 (saved) + 1 (new or moved) = 2)
     * 2. If there are more timers (2 (saved) + 1 (new or moved) = 3)
     */
    private fun shouldCheckOverlap(): Boolean {
        // Editing the only stored timer gives size 1 and not new, so no check is made; an empty
        // list never checks.
        return localTimers.size == 1 && isNewTimer() || localTimers.size > 1
    }

    /**
     * Compares every pair in both argument orders and stops at the first conflict, which also
     * shows the overlap dialog.
     */
    private fun checkNoOverlaps(): Boolean {
        var hasOverlaps = false

        for (timer in localTimers) {
            for (timer2 in localTimers) {
                // Pairs with equal idTimerStart are skipped, so a timer is never compared with
                // itself or with its stored copy while being edited.
                if (timer?.idTimerStart != timer2?.idTimerStart) {
                    hasOverlaps = timersOverlap(timer, timer2) || timersOverlap(timer2, timer)

                    if (hasOverlaps) {
                        break
                    }
                }
            }
            if (hasOverlaps) {
                break
            }
        }

        if (hasOverlaps) {
            viewState.showTimeIsOverlapDialog()

            return false
        }

        return true
    }

    private fun findFreeTimerSlot(): Pair<Int, Int> {
        // With a maximum of 3 timers this yields (0,1), (2,3) and (4,5); each timer uses a start
        // id and an end id.
        val allTimerIndices = (0 until timersInteractor.getMaxCountOfTimersByDeviceType(controlDeviceInteractor.deviceType) * 2)
                .chunked(2) { chunk -> Pair(chunk[0], chunk[1]) }
        val freeTimerIds = arrayListOf<Pair<Int, Int>>(*allTimerIndices.toTypedArray())

        for (allTimerIdx in allTimerIndices) {
            for (timer in localTimers) {
                // A stored timer with idTimerStart 2 removes (2,3), so (0,1) is returned if still
                // free; (-1,-1) is returned when every pair is taken.
                if (timer?.idTimerStart == allTimerIdx.first) {
                    freeTimerIds.remove(allTimerIdx)
                }
            }
        }

        return if (freeTimerIds.size > 0) freeTimerIds[0] else Pair(-1, -1)
    }

    private fun loadLocalTimers() {
        unsubscribeOnDestroy(
                timersInteractor
                        .getTimersByMacAddressOfDeviceRx(controlDeviceInteractor.deviceMacAddress)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribeWith(object : DisposableSingleObserver<List<TimerEntity>>() {
                            // Errors are ignored, so localTimers keeps its previous contents.
                            override fun onError(exception: Throwable) {
                            }

                            override fun onSuccess(timers: List<TimerEntity>) {
                                localTimers.clear()
                                localTimers.addAll(timers)
                            }
                        })
        )
    }

    private fun getMaxTemperature(): Int {
        return when (controlDeviceInteractor.deviceType) {
            // BR_3S and BR_4S allow up to 30; every other type stops at 25.
            DeviceType.BR_3S, DeviceType.BR_4S -> 30
            else -> 25
        }
    }

    /**
     * Resolve target state of Breezer during timer
     */
    private fun resolveEndState(timer: TimerEntity): BreezerForTimerState? {
        // An active timer keeps its stored end state; otherwise the current device snapshot is
        // used, or null if none has arrived yet.
        val actualState = if (breezerDevice != null) timersInteractor.map(breezerDevice!!) else null
        return if (timersInteractor.timerIsActive(timer)) timer.endBreezerState else actualState
    }

    private fun resolveStartState(timer: TimerEntity): BreezerForTimerState? {
        val actualState = if (breezerDevice != null) timersInteractor.map(breezerDevice!!) else null
        // Same choice as resolveEndState, but using the stored start state.
        return if (timersInteractor.timerIsActive(timer)) timer.startBreezerState else actualState
    }

    private fun loadTimerByName(name: String) {
        executor.execute {

            // Runs on the executor after connectToDevice; the stored timer replaces `timer` only
            // when one is found.
            val loadedTimer = timersInteractor.getTimerByNameAndAddress(name, timer.breezerMacAddress)
            if (loadedTimer != null) {
                this.timer = loadedTimer
            }
            this.originalTimer = loadedTimer?.clone() as TimerEntity?

            mainHandler.post {
                applyStartState(timer.startBreezerState!!.breezerIsOn,
                        timer.startBreezerState!!.heaterIsOn,
                        timer.startBreezerState!!.fanSpeed,
                        timer.startBreezerState!!.airIntake!!,
                        timer.startBreezerState!!.temperature)

                setTimerStartTime(Pair(timer.hoursStart!!, timer.minutesStart!!))
                setTimerEndTime(Pair(timer.hoursEnd!!, timer.minutesEnd!!))
            }
        }
    }

    /**
     * Compares times of day only, so 08:30–08:30 counts as zero length.
     */
    private fun hasZeroLength(timer: TimerEntity?): Boolean {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()

        var hasZeroLength = false

        if (timer != null) {
            start.set(Calendar.HOUR_OF_DAY, timer.hoursStart!!)
            start.set(Calendar.MINUTE, timer.minutesStart!!)

            end.set(Calendar.HOUR_OF_DAY, timer.hoursEnd!!)
            end.set(Calendar.MINUTE, timer.minutesEnd!!)

            Utils.trimCalendarToHoursMinutes(start)
            Utils.trimCalendarToHoursMinutes(end)

            hasZeroLength = start.timeInMillis == end.timeInMillis
        }

        return hasZeroLength
    }

    private fun validateName(name: String): Boolean {
        if (!isNameNotEmpty(name)) {
            viewState.showError(R.string.error_timer_name_validation)

            return false
        } else if (isNameUsed(name) && isNewTimer()) {
            viewState.showError(R.string.error_timer_name_already_used)

            return false
        }

        return true
    }

    fun setTimerStartTime(timeTimerStart: Pair<Int, Int>) {
        timer.hoursStart = timeTimerStart.first
        timer.minutesStart = timeTimerStart.second

        // For example, (7, 5) is shown as "07:05"; the values are stored in the timer before
        // formatting.
        val hours = String.format("%02d", timeTimerStart.first)
        val minutes = String.format("%02d", timeTimerStart.second)

        val startTime = "$hours:$minutes"

        viewState.fillStartTime(startTime)
    }

    fun setTimerEndTime(timeTimerEnd: Pair<Int, Int>) {
        timer.hoursEnd = timeTimerEnd.first
        timer.minutesEnd = timeTimerEnd.second

        // Formats the end time the same way, for example (23, 0) as "23:00".
        val hours = String.format("%02d", timeTimerEnd.first)
        val minutes = String.format("%02d", timeTimerEnd.second)

        val endTime = "$hours:$minutes"

        viewState.fillEndTime(endTime)
    }
}

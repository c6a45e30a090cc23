/*
 * Presenter for a screen that lists the timers of one breezer device, identified by its MAC
 * address. It loads the saved timers from the database and shows them sorted by start time. It
 * then asks the connected device for its timer state, and the device's reply is merged into the
 * same list. When the user switches a timer on or off or deletes it, the presenter sends the new
 * settings to the device on one background thread and saves the change to the database. The device
 * callbacks and the UI code share `localTimerList`, the two `Device` snapshots and
 * `timersInfoWasReceived`. `router` must be set before any navigation call, and `init` is the
 * entry point.
 */
package norvavel.tion.ru.presentation.timer.listOfTimers

import android.content.Context
import android.os.Handler
import android.os.Looper
import norvavel.tion.ru.R
import norvavel.tion.ru.data.ble.model.ConnectionStatus
import norvavel.tion.ru.data.ble.model.TimersInfoFromDevice
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.source.db.entity.TimerEntity
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState
import norvavel.tion.ru.domain.core.error.Error
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor
import norvavel.tion.ru.domain.usecase.TimersInteractor
import norvavel.tion.ru.presentation.common.GeneralPresenter
import norvavel.tion.ru.presentation.common.ui.BackButtonListener
import norvavel.tion.ru.presentation.controlDevice.DeviceTimer
import norvavel.tion.ru.presentation.model.timer.TimerStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

@InjectViewState
class TimerListPresenter @Inject constructor(
    private val controlDeviceInteractor: ControlDeviceInteractor,
    private val timersInteractor: TimersInteractor,
    private val context: Context
) : GeneralPresenter<ITimerListView>(), BackButtonListener, ControlDeviceInteractor.ITimersInfoListener,
    ControlDeviceInteractor.IConnectionDeviceListener {

    /**
     * True while a timer command is being sent. `onBackPressed` does not exit while this is set.
     */
    var backButtonIsLocked: Boolean = false
    /**
     * Latest device params. It is non-null once any params have arrived, which is how `showTimers`
     * and `screenOnResume` know the device has reported in.
     */
    private var actualDevice: Device? = null
    /**
     * First params received after `init`, kept unchanged. It is the baseline breezer state mapped
     * in the resolve methods.
     */
    private var initialDevice: Device? = null
    /**
     * Decides whether a params callback requests timers from the device (false) or only refreshes
     * the list (true). It is cleared on every `attachView`.
     */
    private var timersInfoWasReceived = false
    lateinit var router: Router

    /**
     * The same instance is handed to the view through `setList`, so changes here appear after
     * `viewState.updateList()`.
     */
    private var localTimerList: java.util.ArrayList<TimerEntity> = ArrayList(4)

    /**
     * A single thread runs connection, timer requests and timer commands one at a time, in the
     * order they are queued.
     */
    private val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Собираем в список ID таймеров для запроса их текущих состояний с устройства.
     */
    private fun collectTimerIds(): List<Int> {
        // Adds two ids per timer, start first and then end. For example, timers (1,2) and (3,4)
        // give [1,2,3,4]. An empty list gives an empty request.
        val ids = mutableListOf<Int>()

        for (timer in localTimerList) {
            timer?.let {
                ids.add(it.idTimerStart)
                ids.add(it.idTimerEnd)
            }
        }

        return ids
    }

    /**
     * Sends the timer as disabled, together with the breezer state chosen by
     * `resolveBreezerStateForDisable`.
     */
    private fun disableTimerOnDevice(timerEntity: TimerEntity?) {
        backgroundExecutor.execute {
            controlDeviceInteractor.setTimerSettings(
                timerEntity,
                false,
                resolveBreezerStateForDisable(timerEntity)
            )
        }
    }

    private fun enableTimerOnDevice(timerEntity: TimerEntity?) {
        backgroundExecutor.execute {
            controlDeviceInteractor.setTimerSettings(
                timerEntity,
                true,
                resolveBreezerStateForEnable(timerEntity)
            )
        }
    }

    /**
     * Sorts by start hour, then by start minute, with nulls counted as 0. For example, 7:30, 6:50
     * and 7:05 become 6:50, 7:05 and 7:30. `sortedWith` is stable, so timers with equal times keep
     * their order.
     */
    private object TimerStartSorter : Function<List<TimerEntity?>, List<TimerEntity?>> {
        override fun apply(list: List<TimerEntity?>): List<TimerEntity?> {
            return list.sortedWith(
                compareBy<TimerEntity?>(
                    { it?.hoursStart ?: 0 },
                    { it?.minutesStart ?: 0 }
                )
            )
        }
    }

    private fun loadLocalTimers() {
        // The query and the sort run on the io scheduler, and the result arrives on the main
        // thread. If loading fails, the list is cleared and the empty-list block is shown.
        val disposable = timersInteractor
            .getTimersByMacAddressOfDeviceRx(controlDeviceInteractor.deviceMacAddress)
            ?.subscribeOn(Schedulers.io())
            ?.map(TimerStartSorter)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeWith(object : DisposableSingleObserver<List<TimerEntity?>>() {
                override fun onSuccess(list: List<TimerEntity?>) {
                    showTimers(list)
                }

                override fun onError(e: Throwable) {
                    localTimerList.clear()
                    viewState.setVisibilityOfEmptyListBlock(true)
                }
            })

        unsubscribeOnDestroy(disposable)
    }

    /**
     * Получена информация о таймерах с устройства - синхронизируем с локальным списком
     */
    override fun onTimersFromDeviceReceived(infoFromDevice: TimersInfoFromDevice?) {
        // This is called by the interactor. The list is synced on the calling thread, and only the
        // refresh is posted to the main thread.
        Timber.tag("SET_TIMER_PARAMS")
            .d("timers info %s", infoFromDevice.toString())

        timersInfoWasReceived = true

        timersInteractor.syncTimers(localTimerList, infoFromDevice)

        mainHandler.post {
            refreshList()
        }
    }

    /**
     * Для активного таймера возвращаем сохраненное конечное состояние, иначе - состояние
     * первоначально полученного устройства.
     */
    private fun resolveBreezerStateForDisable(timer: TimerEntity?): BreezerForTimerState? {
        // Returns null when no params have arrived yet. An active timer returns its stored end
        // state instead, so disabling it sends the state the device should return to.
        val breezerStateData: BreezerForTimerState? = initialDevice?.let {
            timersInteractor.map(it)
        }

        return if (timersInteractor.timerIsActive(timer!!)) {
            timer.endBreezerState
        } else {
            breezerStateData
        }
    }

    /**
     * Для активного таймера запоминаем текущее состояние устройства как конечное
     * и возвращаем стартовое состояние таймера.
     */
    private fun resolveBreezerStateForEnable(timer: TimerEntity?): BreezerForTimerState? {
        // For an active timer, the current baseline is stored as the entity's end state, and the
        // timer's start state is sent. Otherwise the baseline itself is sent.
        var breezerStateData: BreezerForTimerState? = initialDevice?.let {
            timersInteractor.map(it)
        }

        if (timersInteractor.timerIsActive(timer!!)) {
            timer.endBreezerState = breezerStateData
            breezerStateData = timer.startBreezerState
        }

        return breezerStateData
    }

    /**
     * Запрашиваем у устройства информацию о таймерах. Для BR_3S идентификаторы таймеров
     * не передаются.
     */
    private fun requestTimersFromDevice() {
        // A BR_3S request passes null instead of ids. Every other type sends the ids from
        // `collectTimerIds`.
        when (controlDeviceInteractor.deviceType) {
            DeviceType.BR_3S -> controlDeviceInteractor.getTimersInfoFromDevice(null)
            else -> controlDeviceInteractor.getTimersInfoFromDevice(collectTimerIds())
        }
    }

    private fun showTimers(list: List<TimerEntity?>) {
        localTimerList.clear()
        // Null entries are dropped, so positions used by click handlers match the non-null list.
        localTimerList.addAll(list.filterNotNull())
        viewState.setList(localTimerList)

        refreshList()

        // Device params may have come in before this load ended, so ask for the timers again.
        if (actualDevice != null) {
            backgroundExecutor.execute {
                requestTimersFromDevice()
            }
        }
    }

    /**
     * Сохраняем в базу обновленную информацию по таймеру.
     */
    private fun saveTimerToRepository(timerEntity: TimerEntity?) {
        // The MAC address is stamped onto the entity before saving. Only a failed save reaches the
        // view.
        timerEntity?.breezerMacAddress = controlDeviceInteractor.deviceMacAddress

        backgroundExecutor.execute {
            val subscription = timersInteractor.saveTimer(timerEntity)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        viewState.showError(R.string.error_timer_save)
                    }
                })

            unsubscribeOnDestroy(subscription)
        }
    }

    private fun updateAddButtonVisibility() {
        // The add button shows while the count is below the per-type maximum. For example, with a
        // maximum of 4, three timers show it and four hide it.
        viewState.setVisibilityOfAddBtn(
            localTimerList.size <
                    timersInteractor.getMaxCountOfTimersByDeviceType(
                        controlDeviceInteractor.deviceType
                    )
        )
    }

    /**
     * Обновляем статусы таймеров: активный помечается как ACTIVE, остальные включенные - как WAIT.
     */
    private fun refreshList() {
        updateAddButtonVisibility()
        viewState.setVisibilityOfEmptyListBlock(localTimerList.isEmpty())

        //получим активный таймер
        if (localTimerList.isNotEmpty()) {
            // The active timer, if any, becomes ACTIVE. Enabled timers that are not active become
            // WAIT, and disabled timers keep their current status.
            val activeTimer = timersInteractor.findActiveTimer(localTimerList)

            activeTimer?.timerStatus = TimerStatus.ACTIVE

            for (timer in localTimerList) {
                if (timer != null && timer.isEnabled) {
                    if (!timersInteractor.timerIsActive(timer)) {
                        timer.timerStatus = TimerStatus.WAIT
                    }
                }
            }
        }

        viewState.updateList()
    }

    fun addTimerClicked() {
        val deviceType = controlDeviceInteractor.deviceType
        // A new, empty entity is passed to the timer editor along with the device type.
        val timer = TimerEntity()
        router.navigateTo("TIMER", DeviceTimer(deviceType, timer))
    }

    fun closeDisconnectDialogClicked() {
        router.backTo("AVAILABLE_DEVICES_TAB")
    }

    /*
    Когда мы удаляем таймер, мы должны отключить его на устройстве, и
    только потом удалить из базы
     */
    fun deleteTimerClicked(position: Int) {
        // The index refers to `localTimerList`. The row is removed only in `onComplete`, on the
        // main thread, after the database delete succeeds.
        val timerEntity = localTimerList[position]

        disableTimerOnDevice(timerEntity)
        val subscription = timersInteractor.deleteTimer(timerEntity)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    // Removal happens by the captured position, then counts and statuses are
                    // recomputed.
                    localTimerList.removeAt(position)
                    refreshList()
                }

                override fun onError(e: Throwable) {
                    viewState.showError(context.getString(R.string.error_timer_delete))
                }
            })

        unsubscribeOnDestroy(subscription)
    }

    /**
     * Блокируем возврат на предыдущий экран на время отправки команды таймера на устройство.
     */
    fun enablingOfTimerChanged(enable: Boolean, position: Int) {
        val value = localTimerList[position]
        // The lock is released after `SEND_TIMER_COMMAND_DURATION_MILLISEC`, whatever the outcome
        // of the command.
        backButtonIsLocked = true

        mainHandler.postDelayed({
            backButtonIsLocked = false
        }, ControlDeviceInteractor.SEND_TIMER_COMMAND_DURATION_MILLISEC)

        if (enable) {
            enableTimerOnDevice(value)
        } else {
            disableTimerOnDevice(value)
        }

        try {
            // The new flag is set on the entity and saved. An index error routes to
            // `onBackPressed`.
            localTimerList[position]?.isEnabled = enable
            saveTimerToRepository(localTimerList[position])
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()

            onBackPressed()
        }

        refreshList()
    }

    fun init() {
        // Listeners are registered before the connect task is queued, so the first callbacks after
        // connecting find them in place.
        loadLocalTimers()

        controlDeviceInteractor.setTimersInfoListener(this)
        controlDeviceInteractor.setConnectionDeviceListener(this)
        controlDeviceInteractor.setDeviceParamsListener(
            object : ControlDeviceInteractor.IDeviceParamsListener {
                override fun onDeviceParamsReceived(device: Device?) {
                    mainHandler.post {
                        viewState.hideProgress()
                    }

                    // Only the first params are kept as the baseline. Later params overwrite only
                    // `actualDevice`.
                    if (initialDevice == null) {
                        initialDevice = device
                    }
                    actualDevice = device

                    if (!timersInfoWasReceived) {
                        backgroundExecutor.execute {
                            requestTimersFromDevice()
                        }
                    } else {
                        mainHandler.post {
                            refreshList()
                        }
                    }
                }
            })

        // The method reference is adapted to a `Runnable` and queued after any earlier executor
        // tasks.
        val connectToDevice: () -> Unit = controlDeviceInteractor::connectToDevice
        backgroundExecutor.execute(connectToDevice)
    }

    override fun onBackPressed(): Boolean {
        if (!backButtonIsLocked) {
            router.exit()
        }
        // Always returns true, so the back press is consumed even while locked.
        return true
    }

    override fun onConnectionDeviceError(error: Error?) {
        mainHandler.post {
            // Any connection error shows the disconnect dialog.
            viewState.showDisconnectDialog()
        }
    }

    //Диалог отключения показываем только при разрыве соединения или таймауте
    override fun onConnectionStateChanged(status: ConnectionStatus?) {
        mainHandler.post {
            try {
                status?.let {
                    when (it) {
                        ConnectionStatus.DISCONNECTED, ConnectionStatus.CONNECTION_TIMEOUT -> {
                            viewState.showDisconnectDialog()
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Progress is hidden for every status, including null.
            viewState.hideProgress()
        }
    }

    fun screenOnResume() {
        // Progress stays up until the first device params arrive.
        if (actualDevice == null) {
            viewState.showProgress()
        }
    }

    override fun startNewConnection() {
        mainHandler.post {
            viewState.showProgress()
        }
    }

    /**
     * Переход на экран редактирования выбранного таймера
     */
    fun timerClicked(position: Int) {
        val deviceType = controlDeviceInteractor.deviceType
        // The entry is asserted non-null, then handed to the editor.
        val timer = localTimerList[position]!!

        router.navigateTo("TIMER", DeviceTimer(deviceType, timer))
    }

    override fun attachView(view: ITimerListView?) {
        super.attachView(view)
        // Cleared so that the next params after re-attaching request the timers again.
        timersInfoWasReceived = false
    }

    override fun onDestroy() {
        super.onDestroy()
        (backgroundExecutor as ExecutorService).shutdown()
    }

    override fun detachView(view: ITimerListView?) {
        // Every detach disconnects from the device. A later connection happens only through
        // `init`.
        controlDeviceInteractor.disconnectFromDevice()
        super.detachView(view)
    }
}

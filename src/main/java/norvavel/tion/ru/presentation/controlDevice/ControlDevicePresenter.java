/*
 * Drives the breezer control screen: user taps change the shared device model held in breezer, and
 * device callbacks are turned into view updates. A tap is applied locally at once and sent later
 * from a one-second java.util.Timer countdown. After each send, the next params reply is dropped
 * and replies are ignored for 1500 ms, so older values do not overwrite the new state. Connection,
 * info, timer and turbo requests are queued on one single-thread executor, and the interactor
 * callbacks post their view work through mainHandler. Demo devices never receive commands; their
 * state is loaded and saved locally. Timers are read from the database and then synced with the
 * timer report the device sends.
 */
package norvavel.tion.ru.presentation.controlDevice;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.DeviceInfo;
import norvavel.tion.ru.data.ble.model.TimersInfoFromDevice;
import norvavel.tion.ru.data.ble.model.TurboModeInfoFromDevice;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.domain.session.SessionHolder;
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;
import norvavel.tion.ru.domain.usecase.FilterEmptyRemindInteractor;
import norvavel.tion.ru.domain.usecase.TimersInteractor;
import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.faq.breezer.IFaqDialogView;
import norvavel.tion.ru.presentation.model.timer.TimerStatus;
import norvavel.tion.ru.utils.LocaleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import moxy.InjectViewState;

import ru.terrakok.cicerone.Router;

import timber.log.Timber;

@InjectViewState

public class ControlDevicePresenter extends GeneralPresenter<IControlDeviceView> implements BackButtonListener, ControlDeviceInteractor.IConnectionDeviceListener,
        ControlDeviceInteractor.IDeviceParamsListener, ControlDeviceInteractor.ITimersInfoListener,
        ISavedDevicesRepository.OnGetDemoDeviceListener, ControlDeviceInteractor.ITimeInfoListener,
        ControlDeviceInteractor.IDeviceInfoListener, ControlDeviceInteractor.ITurboModeInfoListener {
    private final ControlDeviceInteractor controlInteractor;
    private final FilterEmptyRemindInteractor filterInteractor;
    private final TimersInteractor timersInteractor;
    private final SessionHolder sessionHolder;
    private final Context context;
    private final Handler mainHandler;
    private final Executor executor;
    /**
     * Number of upcoming params replies to drop. sendControlCommand adds one per command sent, and
     * consumeSkipParams removes one per reply received.
     */
    private int skipParamsCount;
    /**
     * Upper bound for increaseHeaterTemp. It starts at 30 and is changed only by
     * updateHeaterTempLimit.
     */
    private int maxHeaterTemp = 30;
    /**
     * Флаг для старта и окончания настройки параметров,
     * для того чтобы игнорировать ответ с устройства, пока настраиваем параметры
     */
    private boolean acceptingParams = true;
    /**
     * Таймер для запуска команд со счетчиком
     * если false, значит можно запустить новый таймер.
     */
    private boolean commandTimerRunning;
    /**
     * Subscriptions made by subscribeToTimers. init can run several times, and each run adds one.
     * All of them are disposed in detachView.
     */
    private List<Disposable> timerDisposables = new ArrayList<>();
    private Router router;
    /**
     * Makes onBackPressed call router.exit only once, even though the disconnect, disabled-device
     * and missing-entity paths can each ask to leave.
     */
    private boolean exited;
    private CompositeBluetoothDevice breezer;
    private Timer commandTimer;
    /**
     * Ticks counted by the running command timer. A command is sent when this count reaches the
     * limit passed to startCommandTimer.
     */
    private int commandTickCount;
    private CountDownTimer turboTimer;
    /**
     * Timer list that is written on the main thread by subscribeToTimers and synced in
     * onTimersFromDeviceReceived. Both of those writes lock on the list itself.
     */
    private ArrayList<TimerEntity> timers = new ArrayList<>(4);
    private TurboModeInfoFromDevice turboModeInfo;
    private Device demoDevice;
    /**
     * Turbo duration, treated as seconds: it is sent as durationInSeconds, divided by 60 for the
     * picker, and multiplied by 1000 in startTurboTimer. Loaded from preferences for BR_4S only;
     * while it is 0, the progress updates are skipped.
     */
    private int turboPeriod;

    /**
     * The executor has a single thread, so tasks queued on it run one after another in submission
     * order. mainHandler posts work to the main looper, where view calls must run.
     */
    @Inject
    ControlDevicePresenter(CompositeBluetoothDevice breezer, ControlDeviceInteractor controlInteractor,
                           FilterEmptyRemindInteractor filterInteractor, TimersInteractor timersInteractor,
                           SessionHolder sessionHolder, Context context) {
        this.breezer = breezer;
        this.controlInteractor = controlInteractor;
        this.filterInteractor = filterInteractor;
        this.timersInteractor = timersInteractor;
        this.sessionHolder = sessionHolder;
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Maps fan buttons 0..5 to speeds 1..6; for example, speed_fan_button_2 becomes speed 3. An
     * unknown id leaves speedFan at 0. The button is highlighted before the device is checked.
     */
    void onFanSpeedClicked(@IdRes int viewId) {
        int speedFan = 0;
        switch (viewId) {
            case R.id.speed_fan_button_0:
                speedFan = 1;

                break;
            case R.id.speed_fan_button_1:
                speedFan = 2;

                break;
            case R.id.speed_fan_button_2:
                speedFan = 3;

                break;
            case R.id.speed_fan_button_3:
                speedFan = 4;

                break;
            case R.id.speed_fan_button_4:
                speedFan = 5;

                break;
            case R.id.speed_fan_button_5:
                speedFan = 6;

                break;
        }

        getViewState().setSelectedButtonFan(viewId);

        // A command is scheduled only when the speed actually changes, so tapping the selected
        // button again sends nothing.
        if (breezer != null && breezer.getDevice() != null && breezer.getDevice().getSpeedFan() != speedFan) {
            breezer.getDevice().setSpeedFan(speedFan);
            sendCommandIfNotDemo(1);
        }
    }

    /**
     * Raises the set point by one degree, up to maxHeaterTemp. With a limit of 30, a value of 29
     * becomes 30, and a value of 30 stays unchanged and sends nothing.
     */
    void increaseHeaterTemp() {
        try {
            if ((breezer.getDevice().getHeaterTemperature()) < maxHeaterTemp) {
                breezer.getDevice().setHeaterTemp(breezer.getDevice().getHeaterTemperature() + 1);
                getViewState().setHeaterTemperature(breezer.getDevice().getHeaterTemperature());
                updateInputOutputTemperatures();
                // A limit of 2 sends on the second timer tick, about one second later. Further
                // taps before then reuse the running timer, so the last value is the one sent.
                sendCommandIfNotDemo(2);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Cancels any pending countdown, and the command it would have sent is dropped.
     * acceptingParams is not reset here; only allowParamsUpdates sets it back to true.
     */
    void stopCommandTimer() {
        commandTimerRunning = false;
        commandTickCount = 0;

        if (commandTimer != null) {
            commandTimer.cancel();
        }

        commandTimer = null;
    }

    void onPowerSwitched(boolean isPowerButton) {
        if (!isPowerButton) {
            // Turning off disables the fan, intake and heater controls at once, without waiting
            // for the device to confirm.
            setControlsEnabled(false, false);
            getViewState().setEnableHeaterBlock(false);
        }

        if (breezer.getDevice() != null) {
            breezer.getDevice().setEnable(isPowerButton);
        }

        // Sends the local model through the normal reply path. It is still subject to the skip and
        // acceptance gates, and a disabled device there leads to leaving the screen after 350 ms.
        onDeviceParamsReceived(breezer.getDevice());
        sendCommandIfNotDemo(1);
    }

    void onHeaterSwitched(boolean isHeaterButton) {
        try {
            if (breezer.getDevice().isHeaterExist()) {
                getViewState().setActiveHeaterBlock(isHeaterButton, isHeaterControlSupported());
            }

            breezer.getDevice().setHeaterEnabled(isHeaterButton);

            // The heater choice is remembered only when the intake is open or mixed; in closed
            // mode, the previous remembered value is kept.
            if (!isAirIntakeClosed(breezer.getDevice())) {
                breezer.getDevice().setHeaterWasEnabledForNotAirIntakeRoomMode(isHeaterButton);
            }

            updateInputOutputTemperatures();
            sendCommandIfNotDemo(1);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Sets the heater limit to 30 for BR_4S, and to 25 for BR_LITE when the app language is RU or
     * ENG. Other types and languages keep the current limit.
     */
    void updateHeaterTempLimit() {
        LocaleUtils.Language lang = LocaleUtils.getCurrentLangOfApp(TionApp.getInstance());
        switch (breezer.getDeviceType()) {
            case BR_4S:
                maxHeaterTemp = 30;
                break;
            case BR_LITE:
                switch (lang) {
                    case RU:
                    case ENG:
                        maxHeaterTemp = 25;
                        break;
                }
                break;
        }
    }

    void skipFilterReminder(int days) {
        if (breezer.getDeviceType() != DeviceType.BR_DEMO) {
            Device device = breezer.getDevice();
            // Resends the current state, passing days in the slot where sendControlCommand passes
            // -1. It also sends false and true for the two flags that follow the air intake.
            controlInteractor.sendDeviceControlCommand(device.isEnable(), device.getSpeedFan(),
                    device.isHeaterEnabled(), device.getHeaterTemperature(), days, device.getAirIntake(), false,
                    true, device.isSoundIndicationEnabled());

            // The skip is recorded in the session, and the filter interactor then clears its
            // finished works.
            sessionHolder.filterReminderSkip(breezer);
            filterInteractor.clearFinishedWorks();
        }
    }

    void openDeviceSettings() {
        router.navigateTo("DEVICE_SETTINGS", breezer);
    }

    void showTimerWarning() {
        getViewState().showTimerWarningDialog();
    }

    void openTimerList() {
        router.navigateTo("TIMER_LIST");
    }

    void sendTurboModeAsync(boolean isOn, int period) {
        // Runs after any connection or info requests already queued on the executor.
        executor.execute(() -> sendTurboModeCommand(isOn, period));
    }

    void addTimerClicked() {
        router.navigateTo("TIMER", new DeviceTimer(breezer.getDeviceType(), new TimerEntity()));
    }

    void closeDisconnectDialogClicked() {
        onBackPressed();
    }

    void onResumeDevice() {
        init();
        // The saved name and avatar are reread on the executor, after the connect task that init
        // has just queued.
        executor.execute(this::reloadSavedDevice);
    }

    /**
     * Sets up the view for the device type, starts reading timers from the database, then
     * connects. It is called from onFirstViewAttach, onStartCalled and onResumeDevice, so
     * listeners and timer subscriptions can be set up more than once.
     */
    public void init() {
        getViewState().initListeners();
        getViewState().settingViewDependsOnBreezerType(breezer.getDeviceType());
        getViewState().setVisibilityDebugBlock(false);
        updateWorkingModeVisibility();

        if (breezer.getDeviceType().isTimersIsSupport()) {
            subscribeToTimers();
        }

        connectToDevice();
    }

    void openFilterChangeScreen() {
        getViewState().goToChangeFilterScreen(breezer);
    }

    /**
     * Lowers the set point by one degree with a floor of 0; for example, 1 becomes 0, and 0 stays
     * unchanged.
     */
    void decreaseHeaterTemp() {
        try {
            if (breezer.getDevice().getHeaterTemperature() > 0) {
                breezer.getDevice().setHeaterTemp(breezer.getDevice().getHeaterTemperature() - 1);
                getViewState().setHeaterTemperature(breezer.getDevice().getHeaterTemperature());
                updateInputOutputTemperatures();
                sendCommandIfNotDemo(2);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Saves the demo model before leaving so that local demo changes persist. Always returns true,
     * so the back event counts as handled even after the first exit.
     */
    @Override
    public boolean onBackPressed() {
        if (!exited) {
            if (breezer != null && breezer.getDeviceType() == DeviceType.BR_DEMO) {
                controlInteractor.saveDemoDevice(breezer.getDevice());
            }

            router.exit();
            exited = true;
        }

        return true;
    }

    @Override
    public void onConnectionDeviceError(norvavel.tion.ru.domain.core.error.Error error) {
        // Any connection error ends in the disconnect dialog. The work is posted because view
        // calls must run on the main thread.
        mainHandler.post(this::showDisconnectDialogOnUi);
    }

    @Override
    public void onConnectionStateChanged(ConnectionStatus connectionStatus) {
        mainHandler.post(() -> handleConnectionStatus(connectionStatus));
    }

    @Override
    public void onDeviceInfoReceived(@NonNull DeviceInfo deviceInfo) {
        // Only BR_4S and BR_LITE act on this. They store the firmware hex, check for an update on
        // the main thread, then ask for turbo info, which arrives in onTurboModeInfoReceived.
        switch (breezer.getDeviceType()) {
            case BR_DEMO:
                break;
            case BR_3S:
                break;
            case BR_4S:
            case BR_LITE:
                Timber.d(String.valueOf(deviceInfo.getVersionFirmware()));
                controlInteractor.saveFirmwareVersion(deviceInfo.getVersionFirmwareHex());
                mainHandler.post(() -> checkFirmwareUpdate(deviceInfo));
                controlInteractor.getTurboModeInfo();
                break;
        }
    }

    @Override
    public void onDeviceParamsReceived(Device device) {
        // consumeSkipParams is evaluated first, so every reply uses up one pending skip even if a
        // later condition fails. For example, with one command just sent, the next reply is
        // dropped and the count returns to 0.
        if (consumeSkipParams() && acceptingParams && !commandTimerRunning && device != null) {
            // Each accepted reply from a BR_4S or BR_LITE schedules an info request 350 ms later.
            scheduleDeviceInfoRequest();

            // A disabled device is stored by applyDisabledDevice, while an enabled one is stored
            // right here, before timers and reminders use it.
            if (!device.isEnable()) {
                mainHandler.post(() -> onDeviceDisabled(device));
            } else {
                breezer.setDevice(device);
                requestTimersIfSupported();
                updateReminders();
                mainHandler.post(() -> applyEnabledDevice(device));
            }

            // Posted in both branches, so the progress indicator is hidden whether the device is
            // on or off.
            mainHandler.post(() -> updateMixedAirIntakeMode(device));
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        init();
    }

    /**
     * Demo path: the saved demo model takes the place of a connection, and all controls and
     * switches are enabled.
     */
    @Override
    public void onGetDemoDeviceSuccess(@NonNull Device demoDevice) {
        this.demoDevice = demoDevice;
        breezer.setDevice(demoDevice);

        setControlsEnabled(true, breezer.getDevice().isHeaterEnabled());
        setSwitchersEnabled(true);

        if (isDeviceEnabled()) {
            applyAirIntake(demoDevice.getAirIntake());
            // The heater block is active only when the heater is on and the intake is not closed.
            getViewState().setActiveHeaterBlock(!(!demoDevice.isHeaterEnabled() ||
                    demoDevice.getAirIntake() == Device.AirIntake.CLOSED), isHeaterControlSupported());

            selectFanButton(demoDevice.getSpeedFan());
            getViewState().updateViewState(breezer);
            updateInputOutputTemperatures();
        }
    }

    public void onStartCalled() {
        init();
        // Unlike onResumeDevice, this runs loadSavedDevice, which performs the same lookup.
        executor.execute(this::loadSavedDevice);
    }

    @Override
    public void onTimeInfoReceived(@NonNull Calendar calendar) {
        // Fields are not zero-padded, so 9:05 on the device is shown as "9:5".
        String time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        Timber.d("Time info received = %s", time);
        mainHandler.post(() -> showDeviceTime(time));
    }

    @Override
    public void onTimersFromDeviceReceived(@NonNull TimersInfoFromDevice timersInfo) {

        Timber.tag("SET_TIMER_PARAMS").d("timers info %s", timersInfo.toString());

        // Merges the device report into the cached list while holding the same lock that
        // subscribeToTimers uses.
        synchronized (timers) {
            timersInteractor.syncTimers(timers, timersInfo);
        }

        mainHandler.post(this::showTimersBlock);

        // Checks run in order: no timers gives EMPTY, none enabled gives DISABLED, then an active
        // timer, then a waiting one. When isMagicAirConnected is true, the active or waiting timer
        // is shown as WARNING.
        if (timers.isEmpty()) {
            postTimersBlockState(TimerBlockState.EMPTY, null);
        } else if (allTimersDisabled(timers)) {
            postTimersBlockState(TimerBlockState.DISABLED, null);
        } else {
            TimerEntity activeTimer = timersInteractor.findActiveTimer(timers);

            if (activeTimer != null) {
                if (breezer.getDevice().isMagicAirConnected()) {
                    postTimersBlockState(TimerBlockState.WARNING, activeTimer);
                } else {
                    postTimersBlockState(TimerBlockState.ACTIVE, activeTimer);
                }
            } else {
                TimerEntity startedTimer = timersInteractor.findWaitingTimer(timers);
                if (startedTimer != null) {
                    if (breezer.getDevice().isMagicAirConnected()) {
                        postTimersBlockState(TimerBlockState.WARNING, startedTimer);
                    } else {
                        postTimersBlockState(TimerBlockState.WAIT, startedTimer);
                    }
                } else {
                    postTimersBlockState(TimerBlockState.DISABLED, null);
                }
            }
        }
    }

    @Override
    public void onTurboModeInfoReceived(@NonNull TurboModeInfoFromDevice turboModeInfo) {
        // May send one time sync per session before the turbo state is applied.
        syncDeviceTime();
        this.turboModeInfo = turboModeInfo;
        Timber.tag("TURBO_TIMER").d("onTurboModeInfoReceived = %s", turboModeInfo.toString());

        // When getErrorExist is 0, every warning with code "WTM" is removed. Removal goes through
        // the iterator so the list can change during the loop.
        if (this.turboModeInfo.getErrorExist() == 0 && !breezer.getDevice().getErrorWarning().isEmpty()) {
            for (Iterator<Device.ErrorWarning> iterator = breezer.getDevice().getErrorWarning().iterator(); iterator.hasNext(); ) {
                Device.ErrorWarning errorWarning = iterator.next();
                if (errorWarning.getCode().equals("WTM")) {
                    iterator.remove();
                }
            }
        }

        if (turboModeInfo.getEnabled()) {
            if (turboPeriod > 0) {
                // Integer percent of the period left. For example, 300 s remaining of a 600 s
                // period gives 50.
                int progress = (turboModeInfo.getRemainingTime() * 100) / turboPeriod;
                mainHandler.post(() -> getViewState().setTurboTimeProgress(progress));
            }
            // The local countdown restarts from the device's remaining time on every report, which
            // corrects any drift.
            mainHandler.post(() -> startTurboFromDevice(turboModeInfo));
        } else {
            mainHandler.post(this::stopTurboTimer);
        }

        // The mode picker, the settings panel and the fan buttons follow the state reported by the
        // device.
        mainHandler.post(() -> updateTurboState(turboModeInfo));
    }

    public void setRouter(Router router) {
        this.router = router;
    }

    @Override
    public void startNewConnection() {
        // Shows progress while the interactor starts a new connection.
        mainHandler.post(this::showProgress);
    }

    void onFaqClicked(@IdRes int viewId) {
        IFaqDialogView.Type type;
        // Any unmatched icon id falls through to RESOURCE_FILTERS.
        switch (viewId) {
            case R.id.img_faq_fan_speed:
                type = IFaqDialogView.Type.FAN_SPEED;
                break;
            case R.id.img_faq_heater:
                type = IFaqDialogView.Type.HEATER;
                break;
            case R.id.img_faq_air_intake:
                type = IFaqDialogView.Type.AIR_INTAKE;
                break;
            case R.id.img_faq_working_mode_breezer:
                type = IFaqDialogView.Type.WORKING_MODE_BREEZER;
                break;
            case R.id.img_faq_timers:
                type = IFaqDialogView.Type.TIMERS;
                break;
            default:
                type = IFaqDialogView.Type.RESOURCE_FILTERS;
                break;
        }

        getViewState().openFaqDialog(type, breezer.getDeviceType());
    }

    public void turboModeDurationSelected(int minutes) {
        // Choosing the current value again does nothing, so the same command is not resent.
        if (minutes == turboPeriod) {
            return;
        }

        stopTurboTimer();
        // The lambda captures the new value, so the command uses it even though turboPeriod is
        // assigned after this line.
        sendTurboModeAsync(true, minutes);
        turboPeriod = minutes;
        PreferencesTion.save4sTurboPeriod(context, minutes);
    }

    void openFilters() {
        router.navigateTo("FILTERS", breezer);
    }

    public void workingModeSelected(int position) {
        // Position 1 means TURBO and any other position means MANUAL. The fan buttons are updated
        // before the command is sent.
        IControlDeviceView.WorkingMode workingMode = workingModeFromIndex(position);

        updateFanButtons(workingMode);

        switch (workingMode) {
            case MANUAL:
                getViewState().setVisibilityTurboSettingsLay(false);
                // MANUAL turns turbo off, still sending the stored period as the duration.
                sendTurboModeAsync(false, turboPeriod);
                break;
            case TURBO:
                getViewState().setSelectedTurboPeriod(turboPeriod / 60);
                getViewState().setVisibilityTurboSettingsLay(true);
                sendTurboModeAsync(true, turboPeriod);
                break;
        }
    }

    void onAirIntakeClicked(@IdRes int viewId) {
        // Stays 0 for an unknown id. In that case the intake is not changed, but a command is
        // still scheduled.
        int additionalViewId = 0;

        try {
            switch (viewId) {
                case R.id.air_intake_room_button:

                    breezer.getDevice().setAirIntake(Device.AirIntake.CLOSED);
                    additionalViewId = R.id.air_intake_room_title;
                    break;
                case R.id.air_intake_mixed_button:

                    breezer.getDevice().setAirIntake(Device.AirIntake.MIXED);
                    additionalViewId = R.id.air_intake_mixed_title;
                    break;
                case R.id.air_intake_street_button:

                    breezer.getDevice().setAirIntake(Device.AirIntake.OPEN);
                    additionalViewId = R.id.air_intake_street_title;
                    break;
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        sendCommandIfNotDemo(1);
        getViewState().setControlSelectedButtonAirIntake(viewId, additionalViewId);

        // Demo devices get no reply from the device, so the heater and intake UI are updated here.
        // The heater comes back on only if it was remembered as on and the new intake is not
        // closed.
        if (breezer.getDeviceType() == DeviceType.BR_DEMO) {
            breezer.getDevice().setHeaterEnabled(breezer.getDevice().isHeaterWasEnabledForNotAirIntakeRoomMode() && !isAirIntakeClosed(breezer.getDevice()));
            applyAirIntake(breezer.getDevice().getAirIntake());
            getViewState().setActiveHeaterBlock(breezer.getDevice().isHeaterEnabled() && !isAirIntakeClosed(breezer.getDevice()), isHeaterControlSupported());
            updateInputOutputTemperatures();
        }
    }

    @Override
    public void detachView(IControlDeviceView view) {
        // Disconnects on every detach. onResumeDevice and onStartCalled connect again through
        // init.
        controlInteractor.disconnectFromDevice();

        for (Disposable disposable : timerDisposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        // Only the turbo countdown is cancelled here; the command timer is stopped in onDestroy.
        if (turboTimer != null) {
            turboTimer.cancel();
            turboTimer = null;
        }

        super.detachView(view);
    }

    @Override
    public void onDestroy() {
        stopCommandTimer();
        // Drops pending posts so no view call runs after destruction. After shutdown, the executor
        // rejects any further execute calls.
        mainHandler.removeCallbacksAndMessages(null);
        ((ExecutorService) executor).shutdown();
        super.onDestroy();
    }

    private void postTimersBlockState(TimerBlockState state, @Nullable TimerEntity timer) {
        mainHandler.post(() -> setTimersBlockState(state, timer));
    }

    /**
     * Returns 1 for TURBO and 0 otherwise, for every device type.
     */
    private int workingModeToIndex(IControlDeviceView.WorkingMode workingMode) {
        switch (workingMode) {
            case TURBO:
                switch (controlInteractor.getDeviceType()) {
                    case BR_3S:
                    case BR_4S:
                        return 1;
                    default:
                        return 1;
                }
            default:
                switch (controlInteractor.getDeviceType()) {
                    case BR_3S:
                    case BR_4S:
                        return 0;
                    default:
                        return 0;
                }
        }
    }

    /**
     * Inverse of workingModeToIndex: 1 gives TURBO, and every other position gives MANUAL.
     */
    private IControlDeviceView.WorkingMode workingModeFromIndex(int position) {
        switch (position) {
            case 1:
                switch (controlInteractor.getDeviceType()) {
                    case BR_3S:
                    case BR_4S:
                    default:
                        return IControlDeviceView.WorkingMode.TURBO;
                }
            default:
                switch (controlInteractor.getDeviceType()) {
                    case BR_3S:
                    case BR_4S:
                        return IControlDeviceView.WorkingMode.MANUAL;
                }

        }

        return IControlDeviceView.WorkingMode.MANUAL;
    }

    private void requestTimersIfSupported() {
        if (breezer.getDeviceType().isTimersIsSupport()) {
            // Queued on the executor because requestTimersInfo blocks its thread with a sleep.
            executor.execute(this::requestTimersInfo);
        }
    }

    /**
     * Two-digit fields; for example, 7:05 to 22:30 gives "07:05 - 22:30".
     */
    private String formatTimerRange(TimerEntity timer) {
        return (String.format(Locale.getDefault(), "%02d", timer.getHoursStart())) + ":" +
                (String.format(Locale.getDefault(), "%02d", timer.getMinutesStart())) + " - " +
                (String.format(Locale.getDefault(), "%02d", timer.getHoursEnd())) + ":" +
                (String.format(Locale.getDefault(), "%02d", timer.getMinutesEnd()));
    }

    private void scheduleResumeParams() {
        // Replies become acceptable again 1500 ms after a command is sent; until then,
        // onDeviceParamsReceived ignores them.
        mainHandler.postDelayed(this::allowParamsUpdates, 1500);
    }

    private void connectToDevice() {
        // Demo devices load their saved model through onGetDemoDeviceSuccess and never connect.
        if (breezer.getDeviceType() == DeviceType.BR_DEMO) {
            controlInteractor.getDemoDevice(this);
        } else {
            // Every listener is registered before the connect task is queued, so early callbacks
            // have somewhere to go.
            controlInteractor.setConnectionDeviceListener(this);

            if (breezer.getDeviceType().isTimersIsSupport()) {
                controlInteractor.setTimersInfoListener(this);
            }

            if (breezer.getDeviceType() == DeviceType.BR_4S) {
                // Only BR_4S reads a stored turbo period; for other types it keeps its current
                // value.
                turboPeriod = PreferencesTion.take4sTurboPeriod(context);
                controlInteractor.setTimeInfoListener(this);
            }

            controlInteractor.setDeviceParamsListener(this);
            controlInteractor.setDeviceInfoListener(this);
            controlInteractor.setTurboModeInfoListener(this);
            executor.execute(controlInteractor::connectToDevice);
        }
    }

    private void resetTurboProgress() {
        // 100 shows a full bar, which is the idle look when no turbo countdown is running.
        getViewState().setTurboTimeProgress(100);
    }

    private boolean isAirIntakeClosed(@NonNull Device device) {
        return device.getAirIntake() == Device.AirIntake.CLOSED;
    }

    private void postDelayedUi(Runnable runnable) {
        // Delays UI work by 350 ms; it is used for info requests and for leaving after a disabled
        // reply.
        mainHandler.postDelayed(runnable, 350);
    }

    /**
     * True for BR_4S, BR_3S and BR_DEMO, and false for BR_LITE and any other type.
     */
    private boolean isInputOutputTempSupported() {
        switch (breezer.getDeviceType()) {
            case BR_4S:
            case BR_3S:
                return true;
            case BR_LITE:
                return false;
            case BR_DEMO:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true for every device type, so a closed intake always disables the heater block in
     * applyAirIntake.
     */
    private boolean isClosedIntakeHeaterLocked() {
        switch (breezer.getDeviceType()) {
            case BR_DEMO:
            case BR_3S:
            case BR_4S:
                return true;
            default:
                return true;
        }
    }

    private boolean hasHeater() {
        return breezer != null && breezer.getDevice() != null && breezer.getDevice().isHeaterExist();
    }

    private void setSwitchersEnabled(boolean isEnabled) {
        getViewState().setEnableHeaterSwitcher(isEnabled);
        getViewState().setEnablePowerSwitcher(isEnabled);
    }

    private void saveTimerAsync(TimerEntity timer) {
        executor.execute(() -> saveTimer(timer));
    }

    /**
     * True only for BR_4S and BR_LITE; the result is passed to the view with the heater-block
     * state.
     */
    private boolean isHeaterControlSupported() {
        switch (breezer.getDeviceType()) {
            case BR_3S:
                return false;
            case BR_4S:
            case BR_LITE:
                return true;
        }

        return false;
    }

    /**
     * If the device is off, only the on/off flag is compared; otherwise the whole mapped state
     * must be equal. For example, a timer that started the device on, while the device is now off,
     * gives false.
     */
    private boolean isTimerStateUnchanged(TimerEntity timer) {
        BreezerForTimerState timerState = timer.getStartBreezerState();
        BreezerForTimerState deviceState = timersInteractor.map(breezer.getDevice());

        return !deviceState.getBreezerIsOn() ? timerState.getBreezerIsOn() == deviceState.getBreezerIsOn() : timerState.equals(deviceState);
    }

    /**
     * Runs on the command timer thread. It schedules the resume, turns off conflicting timers, and
     * counts one reply to skip before sending; -1 fills the slot where skipFilterReminder passes
     * days.
     */
    private void sendControlCommand() {
        scheduleResumeParams();
        disableActiveTimers();
        skipParamsCount++;

        try {
            Device device = breezer.getDevice();

            controlInteractor.sendDeviceControlCommand(device.isEnable(), device.getSpeedFan(), device.isHeaterEnabled(),
                    device.getHeaterTemperature(), -1, device.getAirIntake(), false, false,
                    breezer.getDevice().isSoundIndicationEnabled());

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * The heater block does not depend on isEnabled: it is enabled only when isHeaterEnabled is
     * true and the intake is not closed. For example, (true, true) with a CLOSED intake leaves the
     * heater block disabled.
     */
    private void setControlsEnabled(boolean isEnabled, boolean isHeaterEnabled) {
        if (breezer != null && breezer.getDevice() != null && breezer.getDevice().isHeaterExist()) {
            if (isHeaterEnabled && !isAirIntakeClosed(breezer.getDevice())) {
                getViewState().setEnableHeaterBlock(true);
            } else {
                getViewState().setEnableHeaterBlock(false);
            }
        }

        getViewState().setEnableAirIntakeBlock(isEnabled);
        getViewState().setEnableFanSpeedBlock(isEnabled);
    }

    private void requestDeviceInfo() {
        executor.execute(controlInteractor::sendDeviceInfoRequestCommand);
    }

    private boolean is3SModel() {
        return breezer.getDeviceType() == DeviceType.BR_3S;
    }

    /**
     * In TURBO every fan button except speed_fan_button_5 (speed 6) is disabled; other modes
     * re-enable them all.
     */
    private void updateFanButtons(IControlDeviceView.WorkingMode workingMode) {
        if (workingMode == IControlDeviceView.WorkingMode.TURBO) {
            List<Integer> viewsToExclude = new ArrayList<>();
            viewsToExclude.add(R.id.speed_fan_button_5);
            getViewState().disableFanButtonsExclude(viewsToExclude);
        } else {
            getViewState().enableFunButtons();
        }
    }

    private void requestTimersInfo() {
        // BR_3S requests timers with null ids, and BR_4S sends the ids from collectTimerIds.
        switch (breezer.getDeviceType()) {
            case BR_DEMO:
                break;
            case BR_3S:
                controlInteractor.getTimersInfoFromDevice(null);
                break;
            case BR_4S:
                controlInteractor.getTimersInfoFromDevice(collectTimerIds());
                break;
            case BR_LITE:
                break;
        }

        // Blocks the single executor thread for 300 ms, which delays whatever is queued next.
        controlInteractor.sleep(300);
    }

    private void updateReminders() {
        if (filterInteractor.createNotificationIsRequired(breezer)) {
            filterInteractor.createUpdateReminders(breezer);
        }
    }

    private void updateHeaterState() {
        if (!hasHeater()) {
            getViewState().setHeaterNotExistState();
            getViewState().setEnablePowerSwitcher(true);
        } else {
            setSwitchersEnabled(true);
        }
    }

    /**
     * ACTIVE, WAIT and WARNING leave the view unchanged when the timer is null. ACTIVE and WAIT
     * share one layout and differ only in the status shown.
     */
    private void setTimersBlockState(TimerBlockState state,
                                     TimerEntity timer) {
        switch (state) {
            case EMPTY:
                getViewState().setTimersBlockClickable(false);
                getViewState().setVisibilityOfAddTimerText(true);
                getViewState().setVisibilityOfTimerBlockArrow(false);
                getViewState().setTimersInfoText(R.string.breezer_control_timers_create_your_first_timer);
                getViewState().setVisibilityOfTimerInfoText(true);
                getViewState().setVisibilityOfTimerInfoGroup(false);
                getViewState().setVisibilityOfTimerStatusView(false);
                getViewState().setVisibilityOfTimerWarningView(false);
                break;
            case DISABLED:
                getViewState().setTimersBlockClickable(true);
                getViewState().setVisibilityOfAddTimerText(false);
                getViewState().setVisibilityOfTimerBlockArrow(true);
                getViewState().setTimersInfoText(R.string.breezer_control_timers_are_off);
                getViewState().setVisibilityOfTimerInfoText(true);
                getViewState().setVisibilityOfTimerInfoGroup(false);
                getViewState().setVisibilityOfTimerStatusView(false);
                getViewState().setVisibilityOfTimerWarningView(false);
                break;
            case ACTIVE:
            case WAIT:
                if (timer != null) {
                    getViewState().setTimersBlockClickable(true);
                    getViewState().setVisibilityOfAddTimerText(false);
                    getViewState().setVisibilityOfTimerBlockArrow(true);
                    getViewState().setVisibilityOfTimerInfoText(false);
                    getViewState().setTimerStatus(state == TimerBlockState.ACTIVE ? TimerStatus.ACTIVE : TimerStatus.WAIT);
                    getViewState().setTimerName(timer.getName());
                    getViewState().setTimerTime(formatTimerRange(timer));
                    getViewState().setVisibilityOfTimerInfoGroup(true);
                    getViewState().setVisibilityOfTimerWarningView(false);
                    getViewState().setTimerTimeTextColor(R.color.black);
                    getViewState().setVisibilityOfTimerStatusView(true);
                }
                break;
            case WARNING:
                if (timer != null) {
                    // WARNING shows the timer greyed out, with the block not clickable and no
                    // arrow.
                    getViewState().setTimersBlockClickable(false);
                    getViewState().setVisibilityOfAddTimerText(false);
                    getViewState().setVisibilityOfTimerBlockArrow(false);
                    getViewState().setVisibilityOfTimerWarningView(true);
                    getViewState().setVisibilityOfTimerInfoText(false);
                    getViewState().setTimerName(timer.getName());
                    getViewState().setTimerTime(formatTimerRange(timer));
                    getViewState().setVisibilityOfTimerInfoGroup(true);
                    getViewState().setVisibilityOfTimerStatusView(false);
                    getViewState().setTimerTimeTextColor(R.color.gray_middle);
                }
                break;

        }
    }

    private void updateWorkingModeVisibility() {
        switch (breezer.getDeviceType()) {
            case BR_3S:
                getViewState().setVisibilityOfWorkingModeView(false);
                break;
            case BR_4S:
                getViewState().setVisibilityOfWorkingModeView(true);
                break;
            case BR_LITE:
                getViewState().setVisibilityOfWorkingModeView(false);
                break;
            case BR_DEMO:
            default:
                getViewState().setVisibilityOfWorkingModeView(false);
                break;
        }
    }

    private void showDisconnectDialogOnUi() {
        getViewState().showDisconnectDialog();
    }

    /**
     * Ticks start at once and then come every second. With a limit of 1, the command goes out on
     * the first tick; with a limit of 2, about one second later. The running flag blocks a new
     * timer only after the first tick has run.
     */
    private void startCommandTimer(int commandSecondLimit) {
        if (!commandTimerRunning) {
            commandTimer = new Timer();
            commandTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    commandTimerRunning = true;
                    // Replies are blocked from the first tick until 1500 ms after the send.
                    acceptingParams = false;
                    commandTickCount++;

                    if (commandTickCount == commandSecondLimit && commandTimer != null) {
                        sendControlCommand();
                        commandTickCount = 0;
                        commandTimerRunning = false;

                        // The timer is cancelled but not cleared; stopCommandTimer sets the field
                        // to null.
                        if (commandTimer != null) {
                            commandTimer.cancel();
                        }
                    }
                }
            }, 0, TimeUnit.SECONDS.toMillis(1));
        }
    }

    /**
     * Replaces any running countdown. The 500 ms ticks convert the remaining time to a percent of
     * turboPeriod; for example, 300000 ms of 600 s gives 50.
     */
    private void startTurboTimer(int timeMillis) {
        if (turboTimer != null) {
            turboTimer.cancel();
        }

        Timber.tag("TURBO_TIMER").d("startTurboTimer with time = %s", timeMillis);
        turboTimer = new CountDownTimer(timeMillis, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                Timber.tag("TURBO_TIMER").d("onTick millisUntilFinished = %s", millisUntilFinished);

                if (turboPeriod > 0) {
                    long runningProgressPercentage = (millisUntilFinished * 100) / (turboPeriod * 1000);
                    getViewState().setTurboTimeProgress((int) runningProgressPercentage);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the progress bar is reset and the turbo settings panel
                // is hidden.
                stopTurboTimer();
                getViewState().setVisibilityTurboSettingsLay(false);
            }
        };
        turboTimer.start();
    }

    /**
     * Refused or switched-off connections leave the screen, while a timeout or disconnect shows
     * the dialog. Exceptions, such as a missing device, are caught so that the progress indicator
     * is hidden in every case.
     */
    private void handleConnectionStatus(ConnectionStatus connectionStatus) {
        try {
            switch (connectionStatus) {
                case CONNECTED:
                    getViewState().setEnablePowerSwitcher(true);
                    getViewState().setEnableHeaterSwitcher(breezer.getDevice().isHeaterEnabled());
                    setControlsEnabled(isDeviceEnabled(), breezer.getDevice().isHeaterEnabled());
                    break;
                case CONNECTION_REFUSED_BY_DEVICE:
                case DEVICE_SWITCHED_OFF:
                    showProgressAndDisable();
                    setControlsEnabled(false, false);
                    onBackPressed();
                    break;
                case CONNECTION_TIMEOUT:
                case DISCONNECTED:
                    showProgressAndDisable();
                    setControlsEnabled(false, false);
                    getViewState().showDisconnectDialog();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getViewState().hideProgress();
    }

    /**
     * Progress is reset only if a countdown existed, but the field is cleared in both cases.
     */
    private void stopTurboTimer() {
        if (turboTimer != null) {
            Timber.tag("TURBO_TIMER").d("stopTurboTimer");
            resetTurboProgress();
            turboTimer.cancel();
        }

        turboTimer = null;
    }

    /**
     * Only for types that support timers, and only once per session per breezer. For example, a
     * phone at 14:07 and a device at 14:06 trigger one sync if none has been recorded yet.
     */
    private void syncDeviceTime() {
        if (breezer.getDeviceType().isTimersIsSupport()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            if (breezer.getDevice() != null && (breezer.getDevice().getHours() != hour || breezer.getDevice().getMinutes() != minute)) {
                if (!sessionHolder.breezerTimeIsSync(breezer)) {
                    sessionHolder.breezerTimeSync(breezer);
                    controlInteractor.synchronizeDeviceTimeRequestCommand();
                }
            }
        }
    }

    private void checkFirmwareUpdate(DeviceInfo deviceInfo) {
        boolean showUpdateAvailable = controlInteractor.updateRequired(deviceInfo.getVersionFirmware());
        getViewState().showUpdateAvailable(showUpdateAvailable);
    }

    /**
     * An empty list returns true; onTimersFromDeviceReceived checks for empty before calling this.
     */
    private boolean allTimersDisabled(@NonNull List<TimerEntity> timers) {
        for (TimerEntity timer : timers) {
            if (timer.isEnabled()) {
                return false;
            }
        }

        return true;
    }

    private void onDeviceDisabled(@NonNull Device device) {
        applyDisabledDevice(device);
    }

    private void applyEnabledDevice(@NonNull Device device) {
        // Stored heater state drives the heater block; updateHeaterState then enables the switches
        // or shows the no-heater state.
        setControlsEnabled(true, breezer.getDevice().isHeaterEnabled());
        updateHeaterState();

        if (isDeviceEnabled()) {
            selectFanButton(device.getSpeedFan());
            applyAirIntake(device.getAirIntake());

            if (hasHeater()) {
                getViewState().setActiveHeaterBlock(!(!device.isHeaterEnabled() || device.getAirIntake() == Device.AirIntake.CLOSED), isHeaterControlSupported());
            } else {
                getViewState().setHeaterNotExistState();
            }

            updateInputOutputTemperatures();
            getViewState().updateViewState(breezer);
        }
    }

    private boolean isTurboEnabled() {
        return turboModeInfo != null && turboModeInfo.getEnabled();
    }

    /**
     * A null intake is ignored, and BR_LITE gets no intake UI. In open and mixed modes, the
     * current heater state is remembered so it can be restored when the intake leaves closed mode.
     */
    private void applyAirIntake(Device.AirIntake airIntake) {
        if (airIntake == null) {
            return;
        }

        switch (breezer.getDeviceType()) {
            case BR_LITE:
                break;
            case BR_4S:
            case BR_3S:
            case BR_DEMO:
                switch (airIntake) {
                    case OPEN:
                        getViewState().setControlSelectedButtonAirIntake(R.id.air_intake_street_button, R.id.air_intake_street_title);
                        getViewState().setEnableHeaterSwitcher(true);
                        breezer.getDevice().setHeaterWasEnabledForNotAirIntakeRoomMode(breezer.getDevice().isHeaterEnabled());
                        break;

                    case MIXED:
                        getViewState().setControlSelectedButtonAirIntake(R.id.air_intake_mixed_button, R.id.air_intake_mixed_title);
                        getViewState().setEnableHeaterSwitcher(true);
                        breezer.getDevice().setHeaterWasEnabledForNotAirIntakeRoomMode(breezer.getDevice().isHeaterEnabled());
                        break;
                    case CLOSED:
                        getViewState().setControlSelectedButtonAirIntake(R.id.air_intake_room_button, R.id.air_intake_room_title);
                        if (isClosedIntakeHeaterLocked()) {
                            getViewState().setEnableHeaterBlock(false);
                        }
                        break;
                }
        }
    }

    /**
     * On BR_3S, mixed intake is offered only when the input temperature is 0 or above; for
     * example, -5 disables it.
     */
    private void updateMixedAirIntakeMode(Device device) {
        getViewState().hideProgress();

        if (is3SModel()) {
            getViewState().setEnableOfMixedAirIntakeMode(device.getInputTemperature() >= 0);
        }
    }

    /**
     * Inverse of the mapping in onFanSpeedClicked; any value outside 1..6 leaves the selection
     * unchanged.
     */
    private void selectFanButton(int speedFan) {
        switch (speedFan) {
            case 1:
                getViewState().setSelectedButtonFan(R.id.speed_fan_button_0);
                break;
            case 2:
                getViewState().setSelectedButtonFan(R.id.speed_fan_button_1);
                break;
            case 3:
                getViewState().setSelectedButtonFan(R.id.speed_fan_button_2);
                break;
            case 4:
                getViewState().setSelectedButtonFan(R.id.speed_fan_button_3);
                break;
            case 5:
                getViewState().setSelectedButtonFan(R.id.speed_fan_button_4);
                break;
            case 6:
                getViewState().setSelectedButtonFan(R.id.speed_fan_button_5);
                break;
        }
    }

    /**
     * Runs on the executor. A device with no saved entity makes the screen leave, and a demo
     * device keeps its model and takes its type name.
     */
    private void loadSavedDevice() {
        DeviceEntity deviceEntity = controlInteractor.getDevice(breezer.getMacAddress(), breezer.getName());

        if (deviceEntity != null) {
            breezer.setName(deviceEntity.getName());
            breezer.setAvatarFilePath(deviceEntity.getAvatarFilePath());

            if (breezer.getDeviceType() == DeviceType.BR_DEMO && demoDevice != null) {
                breezer.setDevice(demoDevice);
                breezer.setName(SavedDevicesRepository.getNameByType(context, DeviceType.BR_DEMO));
            }

            mainHandler.post(this::showDeviceName);
        } else {
            mainHandler.post(this::onBackPressed);
        }
    }

    /**
     * Отображаем пользователю настоящее время на устройстве (не телефона).
     *
     * @param time время на устройстве в часах/минутах с форматом hour:minute.
     */
    private void showDeviceTime(String time) {
        getViewState().fillTimeDevice(time);
    }

    private void showTimersBlock() {
        getViewState().setVisibilityTimersBlock(true);
    }

    /**
     * Returns false and uses up one skip while any remain; for example, a count of 2 drops two
     * replies and accepts the third.
     */
    private boolean consumeSkipParams() {

        if (skipParamsCount > 0) {
            skipParamsCount--;
            return false;
        }

        return true;
    }

    private void startTurboFromDevice(@NonNull TurboModeInfoFromDevice turboModeInfo) {
        // Converts device seconds to milliseconds; for example, 90 becomes 90000.
        int time = turboModeInfo.getRemainingTime() * 1000;
        startTurboTimer(time);
    }

    /**
     * Настройка View в соответствии с тем выключен ли устройство или нет. Выключено.
     * Блокируем кнопки в наш интерфейсе и возвращаем устройство к списку устройств.
     *
     * @param device - параметры бризера.
     */
    private void applyDisabledDevice(@NonNull Device device) {
        setControlsEnabled(false, false);
        getViewState().setEnableHeaterSwitcher(false);
        getViewState().setEnablePowerSwitcher(true);
        breezer.setDevice(device);
        disableActiveTimers();
        getViewState().updateViewState(breezer);
        // Delayed by 350 ms so the disabled state is shown before leaving; the exited flag makes
        // it a single exit.
        postDelayedUi(this::onBackPressed);
    }

    /**
     * Two ids per timer, start then end, so two timers give four ids.
     */
    private List<Integer> collectTimerIds() {
        List<Integer> ids = new ArrayList<>();

        for (TimerEntity timer : timers) {
            ids.add(timer.getIdTimerStart());
            ids.add(timer.getIdTimerEnd());
        }

        return ids;
    }

    private void updateTurboState(TurboModeInfoFromDevice turboModeInfo) {
        IControlDeviceView.WorkingMode workingMode = turboModeInfo.getEnabled() ? IControlDeviceView.WorkingMode.TURBO : IControlDeviceView.WorkingMode.MANUAL;
        getViewState().setVisibilityTurboSettingsLay(workingMode == IControlDeviceView.WorkingMode.TURBO);
        getViewState().setWorkingMode(workingModeToIndex(workingMode));

        // The picker is set in minutes from the stored period, for example 1800 s shows 30.
        if (turboModeInfo.getEnabled()) {
            getViewState().setSelectedTurboPeriod(turboPeriod / 60);
        }

        updateFanButtons(workingMode);
    }

    private boolean isDeviceEnabled() {
        return breezer != null && breezer.getDevice() != null && breezer.getDevice().isEnable();
    }

    private void allowParamsUpdates() {
        acceptingParams = true;
    }

    /**
     * Demo devices change only locally. For others, times is the number of seconds-based ticks to
     * wait before sending.
     */
    private void sendCommandIfNotDemo(int times) {
        if (breezer.getDeviceType() != DeviceType.BR_DEMO) {
            startCommandTimer(times);
        }
    }

    private void showProgressAndDisable() {
        getViewState().showProgress();
        setSwitchersEnabled(false);
    }

    private void saveTimer(TimerEntity timer) {
        // Saves on the io scheduler and delivers the result on the main thread. The subscription
        // is handed to unsubscribeOnDestroy.
        unsubscribeOnDestroy(timersInteractor.saveTimer(timer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Skipped while turbo is on. Any enabled timer that is active now and whose start state
     * differs from the device is switched off, saved, and reported with a dialog.
     */
    private void disableActiveTimers() {
        if (!isTurboEnabled()) {
            if (breezer.getDeviceType().isTimersIsSupport()) {
                for (TimerEntity timer : timers) {
                    if (timer.isEnabled() && timersInteractor.timerIsActive(timer) && !isTimerStateUnchanged(timer)) {
                        controlInteractor.setTimerSettings(timer, false, timersInteractor.map(breezer.getDevice()));
                        saveTimerAsync(timer);
                        mainHandler.post(() -> getViewState().showTimerIsOffDialog(String.format(context.getString(R.string.timer_was_disabled), timer.getName())));
                    }
                }
            }
        }
    }

    private void showProgress() {
        getViewState().showProgress();
    }

    private void showDeviceName() {
        getViewState().setNameOfDevice(breezer.getName());
    }

    private void updateInputOutputTemperatures() {
        if (breezer != null && breezer.getDevice() != null && isInputOutputTempSupported()) {
            // Heated means the intake is not closed, the heater is on, and the set point is above
            // the input temperature. For example, OPEN with 20 set and 5 input gives true.
            boolean isHeated = breezer.getDevice().getAirIntake() != Device.AirIntake.CLOSED &&
                    breezer.getDevice().isHeaterEnabled() &&
                    breezer.getDevice().getHeaterTemperature() > breezer.getDevice().getInputTemperature();

            getViewState().setInputOutputTemperatureValues(isHeated, breezer.getDevice().getInputTemperature(),
                    breezer.getDevice().getOutputTemperature());
            getViewState().setVisibilityInputOutputTemperatureBlock(true);
        } else {
            getViewState().setVisibilityInputOutputTemperatureBlock(false);
        }
    }

    private void sendTurboModeCommand(boolean isOn, int durationInSeconds) {
        controlInteractor.sendTurboModeCommand(isOn, durationInSeconds, 1);
    }

    private void scheduleDeviceInfoRequest() {
        // Only BR_4S and BR_LITE ask for info. The reply goes to onDeviceInfoReceived and from
        // there to the turbo info request.
        switch (breezer.getDeviceType()) {
            case BR_DEMO:
                break;
            case BR_3S:
                break;
            case BR_4S:
            case BR_LITE:
                postDelayedUi(this::requestDeviceInfo);
                break;
        }

    }

    /**
     * Same lookup and fallback as loadSavedDevice; it runs on the executor when the screen
     * resumes.
     */
    private void reloadSavedDevice() {
        DeviceEntity deviceEntity = controlInteractor.getDevice(breezer.getMacAddress(), breezer.getName());

        if (deviceEntity != null) {
            breezer.setName(deviceEntity.getName());
            breezer.setAvatarFilePath(deviceEntity.getAvatarFilePath());

            if (breezer.getDeviceType() == DeviceType.BR_DEMO && demoDevice != null) {
                breezer.setDevice(demoDevice);
                breezer.setName(SavedDevicesRepository.getNameByType(context, DeviceType.BR_DEMO));
            }

            mainHandler.post(this::showDeviceName);
        } else {
            mainHandler.post(this::onBackPressed);
        }
    }

    private void subscribeToTimers() {
        // Reads the timers from the database once and replaces the cached list on the main thread,
        // holding the list's lock.
        timerDisposables.add(timersInteractor.getTimersByMacAddressOfDeviceRx(breezer.getMacAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<TimerEntity>>() {
                    @Override
                    public void onSuccess(List<TimerEntity> timersRx) {
                        synchronized (timers) {
                            timers.clear();
                            timers.addAll(timersRx);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * ACTIVE, WAIT and WARNING show a specific timer; EMPTY and DISABLED show only a text message.
     */
    private enum TimerBlockState {EMPTY, DISABLED, ACTIVE, WAIT, WARNING}
}

/*
 * Drives the filter-change pager. It tracks the current page and the connection state to toggle
 * the skip button and progress indicator. When the user resets the filter, it sends control
 * commands that depend on the device type. Device callbacks arrive through the two interactor
 * listeners registered in the constructor. onDeviceParamsReceived advances a small sequence held
 * in compositeDevice's commandSent flag and in awaitingDeviceParams, ending in a success result.
 * Commands run in order on one background thread, while page refreshes and the delayed BR_4S step
 * are posted to the main looper; onDestroy cancels those posts and stops the thread.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.ble.model.ConnectionStatus;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.constants.filter.DeviceTypeChangeFilterPages;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.session.SessionHolder;
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;
import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class ChangeFilterPresenter extends MvpPresenter<IChangeFilterView>
        implements ControlDeviceInteractor.IConnectionDeviceListener,
        ControlDeviceInteractor.IDeviceParamsListener {

    /**
     * Index of the pager page last reported through setCurrentPage; isOnFinalPage compares it with
     * the device type's last index.
     */
    private int currentPage;
    /**
     * Starts as CONNECTED. Once it has dropped, only onDeviceParamsReceived sets it back to
     * CONNECTED, because onConnectionStateChanged records only non-connected states.
     */
    private ConnectionStatus connectionStatus = ConnectionStatus.CONNECTED;

    /**
     * Written on the command thread when BR_4S sends its first command and read in
     * onDeviceParamsReceived; volatile so the read sees that write across threads.
     */
    private volatile boolean awaitingDeviceParams = false;

    private final CompositeBluetoothDevice compositeDevice;
    private final ControlDeviceInteractor controlInteractor;
    private final Context context;
    private final SessionHolder sessionHolder;

    private final Handler mainHandler;
    /**
     * A single thread, so connect and every command batch run one at a time in submission order.
     */
    private final Executor executor;

    @Inject
    ChangeFilterPresenter(CompositeBluetoothDevice compositeDevice,
                          ControlDeviceInteractor controlInteractor, Context context,
                          SessionHolder sessionHolder,
                          DeviceTypeChangeFilterPages pagerItems) {
        this.compositeDevice = compositeDevice;
        this.controlInteractor = controlInteractor;
        this.context = context;
        this.sessionHolder = sessionHolder;

        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();

        // From here on the interactor reports connection and parameter events to this presenter.
        init();
    }

    private boolean isConnected() {
        return connectionStatus == ConnectionStatus.CONNECTED;
    }

    void abort() {
        getViewState().returnAbortResult();
    }

    @Override
    public void startNewConnection() {
    }

    void showExitDialog() {
        getViewState().showExitDialog();
    }

    void connect() {
        // Runs the connection on the command thread instead of the caller's, queued behind any
        // command batch still being sent.
        executor.execute(controlInteractor::connectToDevice);
    }

    void checkPermissionsOrFaq() {
        // Shows the permissions FAQ until it is marked watched; after that it goes straight to the
        // geolocation settings check.
        if (!PreferencesTion.isPermissionsFaqWatched(context)) {
            getViewState().showFaqPermissionView();
        } else {
            getViewState().checkGeoLocationSettingsState();
        }
    }

    @Override
    public void onConnectionDeviceError(norvavel.tion.ru.domain.core.error.Error error) {
        getViewState().returnAbortResult();
        this.connectionStatus = ConnectionStatus.DISCONNECTED;
    }

    @Override
    public void onConnectionStateChanged(ConnectionStatus connectionStatus) {
        // A CONNECTED report is ignored here. The status returns to CONNECTED only when device
        // parameters arrive, so the skip button cannot appear until the device has actually sent
        // data.
        if (connectionStatus != ConnectionStatus.CONNECTED) {
            this.connectionStatus = connectionStatus;
        }
        // Re-posts the view refresh for the unchanged page so the new status shows.
        setCurrentPage(currentPage);
    }

    @Override
    public void onDeviceParamsReceived(Device device) {
        connectionStatus = ConnectionStatus.CONNECTED;
        // There are three cases. A BR_4S waiting after its first command stores the fresh
        // parameters and sends the follow-up command after 1 s. Any device whose commands are
        // already marked sent finishes with success. Otherwise the parameters are stored and the
        // view is refreshed. For example, a BR_4S reset sends the partial command, the next
        // parameters trigger the enable command, and the parameters after that return success.
        if (compositeDevice.getDeviceType() == DeviceType.BR_4S && awaitingDeviceParams) {
            compositeDevice.setDevice(device);
            runWithDelay(this::runPendingCommand);
        } else if (compositeDevice.isCommandSent()) {
            mainHandler.post(this::returnSuccess);
        } else {
            compositeDevice.setDevice(device);
            setCurrentPage(currentPage);
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().initAdapter();
    }

    @Override
    public void onDestroy() {
        // Drops pending posts, including a delayed BR_4S step, so nothing reaches the view after
        // destruction; shutdown lets queued tasks finish but rejects new ones.
        mainHandler.removeCallbacksAndMessages(null);
        ((ExecutorService) executor).shutdown();
        super.onDestroy();
    }

    void disconnectOnAppStop() {
        // Closes every connection only when the app is in the background and the stored
        // disconnection mode is APP_STOP.
        if (!TionApp.isAppInForeground() &&
                PreferencesTion.takeDisconnectionMode(context) == DisconnectionMode.APP_STOP) {
            controlInteractor.clearAllConnections();
        }
    }

    private void init() {
        controlInteractor.setConnectionDeviceListener(this);
        controlInteractor.setDeviceParamsListener(this);
    }

    void setCurrentPage(int position) {
        currentPage = position;
        // Posted to the main looper so callers on the command thread or in device callbacks can
        // use it; the refresh reads currentPage and connectionStatus when it runs, not when it is
        // posted.
        mainHandler.post(this::updateViewState);
    }

    private void updateViewState() {
        // On the final page while connected, the skip button shows and progress hides. On the
        // final page while disconnected, the button hides and progress shows. On any other page,
        // both are hidden.
        getViewState().setVisibilitySkipBtn(isOnFinalPage() && isConnected());

        if (isOnFinalPage() && !isConnected()) {
            getViewState().showProgress();
        } else {
            getViewState().hideProgress();
        }
    }

    private boolean isOnFinalPage() {
        // These four types end at page index 4; every other type ends at index 3. Example: a
        // BR_LITE on page 3 is on its final page, a BR_3S on page 3 is not.
        switch (compositeDevice.getDeviceType()) {
            case BR_3S:
            case BR_4S:
            case IQ_200:
            case IQ_400:
                return currentPage == 4;
            default:
                return currentPage == 3;
        }
    }

    private void returnSuccess() {
        getViewState().returnSuccessResult();
    }

    void onResetClicked() {
        // When connected, the reset goes ahead; otherwise progress shows while the permission and
        // location checks run.
        if (isConnected()) {
            skipFilter();
        } else {
            getViewState().showProgress();
            checkPermissionsOrFaq();
        }
    }

    private void skipFilter() {
        // Without stored parameters there is nothing to build the commands from. The screen is
        // then treated as disconnected and refreshed, which shows progress if it is on the final
        // page.
        if (compositeDevice.getDevice() != null) {
            getViewState().setVisibilitySkipBtn(false);
            getViewState().showProgress();
            // The reminder skip is recorded before any command is sent.
            sessionHolder.filterReminderSkip(compositeDevice);

            // Commands go to the command thread, since the BR_LITE pause would otherwise block the
            // UI.
            executor.execute(this::sendDeviceCommands);
        } else {
            connectionStatus = ConnectionStatus.DISCONNECTED;
            setCurrentPage(currentPage);
        }
    }

    private void sendDeviceCommands() {
        // BR_LITE sends two commands 200 ms apart and then marks them sent. BR_3S marks sent first
        // and sends one full command. BR_4S sends the first command and waits for new parameters
        // before the second. IQ_200 and IQ_400 send nothing and succeed at once.
        switch (compositeDevice.getDeviceType()) {
            case BR_LITE:
                sendPartialCommand();
                pause();
                sendEnableCommand();
                compositeDevice.setCommandSent(true);
                break;
            case BR_3S:
                // Marked before sending, so parameters that arrive during the send already lead to
                // success.
                compositeDevice.setCommandSent(true);
                sendFullCommand();
                break;
            case BR_4S:
                awaitingDeviceParams = true;
                sendPartialCommand();
                break;
            case IQ_200:
            case IQ_400:
                // Posted to the main looper because this runs on the command thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getViewState().returnSuccessResult();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void runPendingCommand() {
        // The delayed step fires on the main thread, so the command itself is handed back to the
        // command thread.
        executor.execute(this::sendFilterCommand);
    }

    private void sendFilterCommand() {
        // Cleared first so the parameters that follow this command count as the success signal
        // rather than another wait.
        awaitingDeviceParams = false;
        sendEnableCommand();
        compositeDevice.setCommandSent(true);
    }

    private void runWithDelay(Runnable r) {
        // One-second delay before the BR_4S follow-up command.
        mainHandler.postDelayed(r, 1000L);
    }

    /**
     * Matches sendPartialCommand except for the eighth argument, true here and false there; the
     * fifth is -1 and the rest come from the stored device.
     */
    private void sendFullCommand() {
        controlInteractor.sendDeviceControlCommand(true,
                this.compositeDevice.getDevice().getSpeedFan(),
                this.compositeDevice.getDevice().isHeaterEnabled(),
                this.compositeDevice.getDevice().getHeaterTemperature(),
                -1, this.compositeDevice.getDevice().getAirIntake(),
                false, true,
                this.compositeDevice.getDevice().isSoundIndicationEnabled());
    }

    private void sendPartialCommand() {
        controlInteractor.sendDeviceControlCommand(true,
                this.compositeDevice.getDevice().getSpeedFan(),
                this.compositeDevice.getDevice().isHeaterEnabled(),
                this.compositeDevice.getDevice().getHeaterTemperature(),
                -1, this.compositeDevice.getDevice().getAirIntake(),
                false, false,
                this.compositeDevice.getDevice().isSoundIndicationEnabled());
    }

    /**
     * Same as sendFullCommand except the first argument, which keeps the device's current enable
     * state instead of true.
     */
    private void sendEnableCommand() {
        controlInteractor.sendDeviceControlCommand(
                this.compositeDevice.getDevice().isEnable(),
                this.compositeDevice.getDevice().getSpeedFan(),
                this.compositeDevice.getDevice().isHeaterEnabled(),
                this.compositeDevice.getDevice().getHeaterTemperature(),
                -1, this.compositeDevice.getDevice().getAirIntake(),
                false, true,
                this.compositeDevice.getDevice().isSoundIndicationEnabled());
    }

    /**
     * Blocks the command thread for 200 ms between the two BR_LITE commands; an interruption is
     * only printed, and the next command still goes out.
     */
    private void pause() {
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs a demo device connection screen as a timed flow with two stages. When the first view
 * attaches with a non-null device, the presenter enters CONNECT, which shows a progress bar and a
 * five-second animation. It also posts a main-thread callback that moves to RESULT_SUCCESS after
 * the same five seconds. Each stage change goes through setStage, updateIcon and applyStageView,
 * which push the icon, the texts and the button states to the view state. The add button and back
 * press read the current stage to decide whether to save the device and which result to return.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DrawableRes;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class ConnectDemoDevicePresenter extends MvpPresenter<IConnectDemoDeviceView> implements BackButtonListener {
    private final CompositeBluetoothDevice device;
    private final SavedDevicesRepository savedDevicesRepository;
    private final Context context;
    /**
     * Bound to the main looper, so the delayed stage switch runs on the UI thread; onDestroy
     * clears it.
     */
    private Handler handler;

    /**
     * Starts as CONNECT, and only setStage changes it, which also refreshes the view.
     */
    private Stage stage = Stage.CONNECT;

    @Inject
    ConnectDemoDevicePresenter(
            CompositeBluetoothDevice device,
            SavedDevicesRepository savedDevicesRepository,
            Context context
    ) {
        this.device = device;
        this.savedDevicesRepository = savedDevicesRepository;
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    private void updateIcon() {
        // With no device type, nothing is pushed to the view, so the stage changes without any
        // visible update.
        if (device.getDeviceType() != null) {
            int iconRes = R.drawable.ic_adding_lite;

            switch (stage) {
                case CONNECT:
                    iconRes = R.drawable.demo_device_connect;

                    break;
                case RESULT_SUCCESS:
                    iconRes = R.drawable.demo_device_connect_success;
                    break;
            }

            applyStageView(iconRes);
        }
    }

    private void applyStageView(@DrawableRes int iconRes) {
        String title = context.getString(R.string.connect_demo_device_title);
        String subtitle = context.getString(R.string.connect_demo_device_subtitle);

        switch (stage) {
            case CONNECT: {
                title = context.getString(R.string.connect_demo_device_title);
                subtitle = context.getString(R.string.connect_demo_device_subtitle);
                getViewState().setVisibilityProgressBar(true);
                getViewState().setVisibilityAddBtn(false);
                // 5 * 1000 = 5000, the same value onFirstViewAttach uses as its delay in
                // milliseconds, so the animation runs for the wait before the success stage.
                getViewState().startProgressAnimation(5 * 1000);
                break;
            }
            case RESULT_SUCCESS: {
                title = context.getString(R.string.connect_device_success_title);
                subtitle = context.getString(R.string.connect_demo_device_success_subtitle);
                getViewState().setVisibilityAddBtn(true);
                getViewState().setVisibilityProgressBar(false);
                getViewState().setTextAddBtn(R.string.connect_device_success_btn);
                break;
            }
        }

        getViewState().setIconOfDevice(iconRes);
        getViewState().setTitle(title);
        getViewState().setSubTitle(subtitle);
    }

    private void showSuccess() {
        setStage(Stage.RESULT_SUCCESS);
    }

    private void saveDevice(CompositeBluetoothDevice device) {
        savedDevicesRepository.saveDevice(device);
    }

    private void returnResult(boolean isResultPositive) {
        if (isResultPositive) {
            getViewState().returnSuccessResult();
        } else {
            getViewState().returnRejectResult();
        }
    }

    private void saveDemoDeviceAsync(CompositeBluetoothDevice device) {
        // The MAC is set on the calling thread before the save thread starts, so the saved device
        // carries it.
        device.setMacAddress("demo_mac");

        new Thread(() -> {
            saveDevice(device);
        }).start();
    }

    private void setStage(Stage stage) {
        this.stage = stage;
        updateIcon();
    }

    // Actions
    void onAddClicked() {
        // In CONNECT the add button is hidden and a click does nothing. Only RESULT_SUCCESS saves
        // the device and returns success, and it does not wait for the save to finish.
        switch (stage) {
            case CONNECT:
                break;
            case RESULT_SUCCESS:
                saveDemoDeviceAsync(device);
                returnResult(true);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back from CONNECT rejects, and back after success returns a positive result without
        // saving the device. Returning true marks the press as handled in both stages.
        switch (stage) {
            case CONNECT:
                returnResult(false);
                break;
            case RESULT_SUCCESS:
                returnResult(true);
                break;
        }

        return true;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (device != null) {
            setStage(Stage.CONNECT);
            handler.postDelayed(() -> {
                showSuccess();
            }, 5 * 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending success switch, so it cannot reach the view state after the
        // presenter is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    enum Stage {
        CONNECT, RESULT_SUCCESS
    }
}

/*
 * Drives the rate-app dialog. On first view attach it starts loading devices on its own
 * single-thread executor and sets the message that matches the Type. Each device callback sends a
 * list to the view, and the list is empty on error or when nothing is saved. Feedback runs from
 * sendFeedbackClicked to the phone prompt, then from sendFeedbackEmail to the email client.
 */
package norvavel.tion.ru.presentation.rateApp;

import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesInteractor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class RateAppPresenter extends MvpPresenter<IRateAppDialogView>
        implements ISavedDevicesRepository.OnGetDevicesListener {

    private final RateAppDialogFragment.Type type;
    private final AvailableDevicesInteractor availableDevicesInteractor;
    /**
     * A single worker thread for device requests, shut down in onDestroy.
     */
    private final ExecutorService executor;

    @Inject
    public RateAppPresenter(AvailableDevicesInteractor availableDevicesInteractor, RateAppDialogFragment.Type type) {
        this.availableDevicesInteractor = availableDevicesInteractor;
        this.type = type;
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onNotSavedDevices() {
        getViewState().updateDeviceList(Collections.emptyList());
    }

    @Override
    public void onGetStoredDevicesSuccess(List<CompositeBluetoothDevice> savedDevices) {
        getViewState().updateDeviceList(savedDevices);
    }

    @Override
    public void onGetStoredDevicesError(String error) {
        getViewState().updateDeviceList(Collections.emptyList());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The device request runs off the calling thread, so the message is set without waiting
        // for the list.
        loadDevices();
        updateViewState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    private void loadDevices() {
        executor.execute(() -> requestAvailableDevices());
    }

    private void requestAvailableDevices() {
        availableDevicesInteractor.getAvailableDevices(this);
    }

    private void updateViewState() {
        // A null type makes this switch throw NullPointerException.
        switch (type) {
            case FIRST_INSTALL:
                getViewState().setDialogMessage(R.string.rate_app_dialog_message);
                getViewState().setVisibilityOfWhatNewBtn(false);
                break;
            case UPDATE:
                getViewState().setDialogMessage(R.string.rate_app_dialog_message_update);
                getViewState().setVisibilityOfWhatNewBtn(false);
                break;
        }
    }

    /**
     * phone may be null when no number was given.
     */
    void sendFeedbackEmail(@Nullable String phone) {
        getViewState().openEmailClient(phone);
    }

    public void sendFeedbackClicked() {
        getViewState().openAskPhoneDialog();
    }
}

/*
 * Screen that offers, runs and reports a firmware update for one Bluetooth device, handing every
 * user action to FirmwareUpdatePresenter and drawing whatever that presenter pushes through
 * IFirmwareUpdateView. inject reads the device from the "ble_device" extra, opens a Toothpick
 * scope chain with the presenter, the device and this activity bound, and injects the provider
 * that providePresenter uses. Starting an update runs in order: the permissions FAQ if not yet
 * watched, the geolocation check, the coarse-location permission on API 22+, then
 * checkBluetoothIsEnabled, which calls beginUpdate. Every outcome ends the activity with
 * RESULT_OK, RESULT_CANCELED or DISCONNECT_RESULT_CODE.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.presentation.permissions.PermissionsFaqDialogFragment;
import norvavel.tion.ru.utils.LocationUtils;
import norvavel.tion.ru.utils.SnackbarBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

@RuntimePermissions
public class FirmwareUpdateActivity extends BaseActivity implements IFirmwareUpdateView {
    /**
     * A third result besides RESULT_OK and RESULT_CANCELED, set by returnDisconnect when a retry
     * finds that the device has no Bluetooth device.
     */
    public static final int DISCONNECT_RESULT_CODE = 222;

    @BindView(R.id.text_title)
    TextView titleText;
    @BindView(R.id.text_subtitle)
    TextView subtitleText;
    @BindView(R.id.img_icon)
    ImageView iconImg;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_add)
    Button addBtn;
    @BindView(R.id.btn_cancel)
    Button cancelBtn;
    @BindView(R.id.progress_bar_circle)
    ProgressBar progressBarCircle;
    @BindView(R.id.scroll_root)
    ScrollView rootLay;

    /**
     * Filled by Moxy through providePresenter; the code here never constructs the presenter
     * itself.
     */
    @InjectPresenter
    FirmwareUpdatePresenter presenter;
    /**
     * Filled from the firmware-update scope. The presenter is bound singletonInScope, so repeated
     * get calls return the same instance while that scope stays open.
     */
    @Inject
    Provider<FirmwareUpdatePresenter> presenterProvider;

    /**
     * Stays null when the intent carries no "ble_device" extra; the presenter then applies no
     * start step.
     */
    private CompositeBluetoothDevice device;

    /**
     * Main-looper handler used only for the delayed FAQ dialog, so onDestroy can drop any pending
     * post with one call.
     */
    private final Handler faqHandler = new Handler(Looper.getMainLooper());

    @ProvidePresenter
    FirmwareUpdatePresenter providePresenter() {
        return presenterProvider.get();
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Must run before installModules, because the module binds whatever value the device field
        // holds at that moment.
        readDeviceFromIntent();
        // Opens the firmware scope as a child of the two outer scopes, so bindings from the app
        // and bottom-navigation scopes stay resolvable here.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "FIRMWARE_UPDATE_SCOPE");
        scope.installModules(new Module() {
            {
                bind(FirmwareUpdatePresenter.class).singletonInScope();
                bind(CompositeBluetoothDevice.class).toInstance(device);
                // The presenter receives this activity as its Context and uses it to resolve
                // strings; the binding lasts until closeScope closes the firmware scope.
                bind(Context.class).toInstance(FirmwareUpdateActivity.this);
            }
        });
        Toothpick.inject(this, scope);
    }

    private void readDeviceFromIntent() {
        // Both checks are needed: without extras, or without a parcelable under "ble_device",
        // device stays null.
        if (getIntent().getExtras() != null) {
            if (getIntent().getParcelableExtra("ble_device") != null) {
                device = getIntent().getParcelableExtra("ble_device");
            }
        }
    }

    @Override
    protected void closeScope() {
        // Closes only the innermost scope, which drops the presenter singleton and the activity
        // bound as Context. The two outer scopes stay open.
        Toothpick.closeScope("FIRMWARE_UPDATE_SCOPE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up required views by
        // id and fails if any is missing.
        setContentView(R.layout.activity_update_firmware);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_add)
    public void onAddBtnClicked() {
        presenter.handleAddClick();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelBtnClicked() {
        presenter.rejectUpdate();
    }

    @Override
    public void setTitle(String text) {
        titleText.setText(text);
    }

    @Override
    public void setSubTitle(String text) {
        subtitleText.setText(text);
    }

    @Override
    public void setVisibilityTitle(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the view's space, so toggling title, icon, bar or
        // buttons does not shift the layout; the same holds for the other visibility setters.
        titleText.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setVisibilitySubtitle(boolean isVisible) {
        subtitleText.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setVisibilityIcon(boolean isVisible) {
        iconImg.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTextAddBtn(int text) {
        addBtn.setText(text);
    }

    @Override
    public void setTextCancelBtn(int text) {
        cancelBtn.setText(text);
    }

    @Override
    public void setVisibilityProgressBar(boolean isVisible) {
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setVisibilityAddBtn(boolean isVisible) {
        addBtn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setVisibilityCancelBtn(boolean isVisible) {
        cancelBtn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setIconOfDevice(int iconId) {
        iconImg.setImageResource(iconId);
    }

    @Override
    public void updateProgress(int progress) {
        // The animated setProgress overload exists only from API 24 (N); older devices jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showError(String msg, int... formatArgs) {
        SnackbarBuilder.showErrorSnack(rootLay, msg);
    }

    @Override
    public void showError(int msgResId, int... formatArgs) {
        // The resource id is resolved to text before building the error snackbar.
        String message = getString(msgResId);
        SnackbarBuilder.showErrorSnack(rootLay, message);
    }

    @Override
    public void showFaqPermissionView() {
        // Opens the FAQ dialog 1000 ms later on the main looper; onDestroy cancels it if the
        // activity goes away first.
        faqHandler.postDelayed(this::showPermissionsFaq, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so a pending showPermissionsFaq cannot run on a destroyed
        // activity's fragment manager.
        faqHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progressBarCircle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarCircle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void returnRejectResult() {
        // The result must be set before finish so the caller receives RESULT_CANCELED; the two
        // methods below follow the same order.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void returnSuccessResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void returnDisconnect() {
        setResult(DISCONNECT_RESULT_CODE);
        finish();
    }

    @Override
    public void checkGeoLocationSettingsState() {
        LocationUtils locationUtils = new LocationUtils(FirmwareUpdateActivity.this, new LocationUtils.CheckGeoLocationStateCallback() {
            @Override
            public void onEnabled() {
                // On API 22+ the dispatcher asks for ACCESS_COARSE_LOCATION and calls
                // checkBluetoothIsEnabled only once it is granted; older versions call it
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    FirmwareUpdateActivityPermissionsDispatcher.checkBluetoothIsEnabledWithPermissionCheck(FirmwareUpdateActivity.this);
                } else {
                    checkBluetoothIsEnabled();
                }
            }

            @Override
            public void onLocationNotEnabledDialogDismissed() {
            }
        });
        locationUtils.checkGeoLocationState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The presenter then stops any running update and sets the result that matches its current
        // step.
        presenter.onBackPressed();
    }

    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    public void checkBluetoothIsEnabled() {
        // Checks only that a Bluetooth adapter exists; beginUpdate is reached whether or not the
        // adapter is switched on.
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            presenter.beginUpdate();
        } else {
            // A String is passed here, so the String overload of showError is used, with no format
            // arguments.
            showError(getString(R.string.search_devices_bluetooth_not_support_message));
        }
    }

    private void showPermissionsFaq() {
        PermissionsFaqDialogFragment permissionsFaqDialogFragment = PermissionsFaqDialogFragment.newInstance();
        permissionsFaqDialogFragment.show(getSupportFragmentManager(), "TermsOfUseDialogFragment");
        // Runs the show transaction now, so getDialog() is non-null when the FAQ is closed.
        getSupportFragmentManager().executePendingTransactions();
        // Closing the FAQ resumes the flow at the geolocation check, the same step the presenter
        // takes when the FAQ was already watched.
        permissionsFaqDialogFragment.setActionListener(() -> onPermissionsFaqDismissed(permissionsFaqDialogFragment.getDialog()));
    }

    private void onPermissionsFaqDismissed(DialogInterface dialog) {
        checkGeoLocationSettingsState();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which calls checkBluetoothIsEnabled if the
        // location permission was granted.
        FirmwareUpdateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than these two are ignored.
        switch (requestCode) {
            // Bluetooth enable request
            case 1346:
                // Only RESULT_OK starts the update; any other result shows the error and leaves
                // the presenter's step unchanged.
                if (resultCode == RESULT_OK) {
                    presenter.beginUpdate();
                } else {
                    showError(R.string.error_bt_not_enabled);
                }
                break;
            // Geolocation settings request
            case LocationUtils.REQUEST_CODE_GEOLOCATION_SETTINGS:
                // A successful settings change re-enters the same permission and Bluetooth path as
                // onEnabled above.
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        FirmwareUpdateActivityPermissionsDispatcher.checkBluetoothIsEnabledWithPermissionCheck(FirmwareUpdateActivity.this);
                    } else {
                        checkBluetoothIsEnabled();
                    }
                } else {
                    // If the user leaves the settings without enabling location, the geolocation
                    // check runs again instead of stopping.
                    checkGeoLocationSettingsState();
                }
                break;
        }
    }
}

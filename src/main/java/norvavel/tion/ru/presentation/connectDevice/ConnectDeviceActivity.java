/*
 * Screen that takes the user through location checks, Bluetooth enabling and runtime permissions
 * to the start of a device scan, and shows the presenter's texts, icon, buttons and progress. The
 * presenter drives the screen through the IConnectDeviceView methods and gets button clicks, back
 * presses and stop events in return. Permission requests go through ConnectDevicePermissions.
 * Answers from the permission dialog, the Bluetooth enable prompt and the settings screens come
 * back through onRequestPermissionsResult or onActivityResult. createPresenter needs inject to
 * have filled presenterProvider first.
 */
package norvavel.tion.ru.presentation.connectDevice;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.presentation.permissions.PermissionsFaqDialogFragment;
import norvavel.tion.ru.utils.LocationUtils;
import norvavel.tion.ru.utils.SettingsUtils;
import norvavel.tion.ru.utils.SnackbarBuilder;
import norvavel.tion.ru.utils.SnackbarListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

@RuntimePermissions
public class ConnectDeviceActivity extends BaseActivity implements IConnectDeviceView {

	/**
	 * Request code for the system Bluetooth-enable prompt; onActivityResult matches on it to
	 * continue the flow.
	 */
	private static final int REQUEST_ENABLE_BT = 1343;

	/**
	 * Filled by the member injector from the connect-device scope; createPresenter takes the
	 * presenter from it.
	 */
	@Inject
	Provider<ConnectDevicePresenter> presenterProvider;
	/**
	 * Assigned by Moxy through the presenters binder, which casts whatever createPresenter
	 * returned.
	 */
	@InjectPresenter
	ConnectDevicePresenter presenter;

	@BindView(R.id.text_title) TextView titleText;
	@BindView(R.id.text_subtitle) TextView subtitleText;
	@BindView(R.id.img_icon) ImageView iconImg;

	@BindView(R.id.btn_add) Button addBtn;
	@BindView(R.id.btn_cancel) Button cancelBtn;

	@BindView(R.id.scroll_root) ScrollView scrollRoot;

	@BindView(R.id.root_lay) View rootLay;
	@BindView(R.id.progress_bar) ProgressBar progressBar;
	@BindView(R.id.progress_bar_circle) ProgressBar progressBarCircle;

	/**
	 * The single snackbar showSnackbar has up, or null; its dismiss callback resets it so that a
	 * new one can appear.
	 */
	private Snackbar snackbar = null;

	/**
	 * Bound to the main looper so the delayed FAQ dialog is shown on the UI thread; onDestroy
	 * drops its pending posts.
	 */
	private final Handler faqHandler = new Handler(Looper.getMainLooper());

	/**
	 * Device from the "ble_device" extra; it stays null when the extra is missing and is bound
	 * into the scope as it is.
	 */
	private CompositeBluetoothDevice device;

	/**
	 * Replaces every "(icon)" with one space and puts the indicator drawable over the space where
	 * the first one stood. For "Tap (icon) now", iconIndex is 4 and the text becomes "Tap   now".
	 * The span runs from 4 to 4 + 6 - 5 = 5, which covers exactly that space. Text without the
	 * placeholder is wrapped unchanged.
	 */
	private Spannable buildSubtitleSpannable(String text) {
		Spannable result;
		int iconIndex = text.indexOf("(icon)");

		if (iconIndex >= 0) {
			String withoutPlaceholder = text.replace("(icon)", " ");
			Spannable spannable = new SpannableString(withoutPlaceholder);
			ImageSpan image = new ImageSpan(this, R.drawable.ic_iq_indicator);
			spannable.setSpan(image, iconIndex, iconIndex + "(icon)".length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			result = spannable;
		} else {
			result = new SpannableString(text);
		}

		return result;
	}

	/**
	 * Leaves device untouched when there are no extras or no "ble_device" entry.
	 */
	private void readDeviceFromIntent() {
		if (getIntent().getExtras() != null) {
			if (getIntent().getParcelableExtra("ble_device") != null) {
				device = getIntent().getParcelableExtra("ble_device");
			}
		}
	}

	/**
	 * Check GeoLocation State
	 */
	private void recheckGeoLocation() {
		checkGeoLocationSettingsState();
	}

	/**
	 * executePendingTransactions makes the show take effect at once, before the listener is
	 * attached; the dialog's action runs the geolocation check again.
	 */
	private void showPermissionsFaq() {
		PermissionsFaqDialogFragment dialog = PermissionsFaqDialogFragment.newInstance();
		dialog.show(getSupportFragmentManager(), "TermsOfUseDialogFragment");
		getSupportFragmentManager().executePendingTransactions();
		dialog.setActionListener(
				this::recheckGeoLocation
		);
	}

	/**
	 * Entry point once fine location is granted. With no adapter it shows the unsupported error,
	 * and an enabled adapter goes straight to proceedWithBluetooth. Otherwise Android 12 and later
	 * first request the scan permissions, while older versions open the enable prompt directly.
	 */
	@NeedsPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
	@Override
	public void checkBluetoothIsEnabled() {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		if (bluetoothAdapter == null) {
			showError(getString(R.string.search_devices_bluetooth_not_support_message));
			return;
		}

		if (bluetoothAdapter.isEnabled()) {
			proceedWithBluetooth();
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			ConnectDevicePermissions.requestBluetoothScanPermissions(this);
		} else {
			requestBluetoothEnable();
		}
	}

	/**
	 * On Android 12 and later the scan waits for the connect and scan permissions and starts in
	 * onBluetoothPermissionGranted; older versions start scanning at once.
	 */
	private void proceedWithBluetooth() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			ConnectDevicePermissions.requestBluetoothPermissions(this);
			return;
		}
		presenter.startScanning();
	}

	@NeedsPermission({
			Manifest.permission.BLUETOOTH_CONNECT,
			Manifest.permission.BLUETOOTH_SCAN
	})
	void onBluetoothPermissionGranted() {
		presenter.startScanning();
	}

	@OnNeverAskAgain({
			Manifest.permission.BLUETOOTH_CONNECT,
			Manifest.permission.BLUETOOTH_SCAN
	})
	void onBluetoothPermissionDenied() {
		showBluetoothPermissionDenied();
	}

	private void showBluetoothPermissionDenied() {
		showSnackbar(R.string.permission_denied_bluetooth, () -> SettingsUtils.showApplicationSettings(ConnectDeviceActivity.this));
	}

	/**
	 * Opens the system prompt to switch Bluetooth on; the answer comes back in onActivityResult
	 * under REQUEST_ENABLE_BT.
	 */
	@NeedsPermission({
			Manifest.permission.BLUETOOTH_CONNECT,
			Manifest.permission.BLUETOOTH_SCAN
	})
	void requestBluetoothEnable() {
		Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

		startActivityForResult(enableBT, REQUEST_ENABLE_BT);
	}

	@Override
	public void showFaqPermissionView() {
		// Shows the permissions FAQ one second later, posted on faqHandler so onDestroy can cancel
		// it.
		faqHandler.postDelayed(
				() -> showPermissionsFaq(), 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancels a pending FAQ post so the dialog is not shown after the activity is gone.
		faqHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Each request code resumes the flow at the step that launched it.
		switch (requestCode) {
			case REQUEST_ENABLE_BT: {
				if (resultCode == Activity.RESULT_OK) {
					proceedWithBluetooth();
				} else {
					showError(R.string.error_bt_not_enabled);
				}
				break;
			}
			// location settings request
			case LocationUtils.REQUEST_CODE_GEOLOCATION_SETTINGS: {
				// If location was switched on, API 22 and later check the location permission and
				// older versions go straight to the Bluetooth check; if it was refused, the
				// settings state is checked again.
				if (resultCode == Activity.RESULT_OK) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
						ConnectDevicePermissions.checkLocationPermission(this);
					} else {
						checkBluetoothIsEnabled();
					}
				} else {
					checkGeoLocationSettingsState();
				}
				break;
			}
			// Coming back from the app settings retries the Bluetooth permissions whatever the
			// result code, since they may have been granted there.
			case SettingsUtils.REQUEST_CODE_SETTINGS: {
				proceedWithBluetooth();
				break;
			}
		}
	}

	@Override
	public void checkGeoLocationSettingsState() {
		// Enabled location continues to the location permission on API 22 and up, or to the
		// Bluetooth check below that; dismissing the not-enabled dialog shows the location
		// snackbar.
		LocationUtils locationUtils = new LocationUtils(this, new LocationUtils.CheckGeoLocationStateCallback() {
			@Override
			public void onEnabled() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
					ConnectDevicePermissions.checkLocationPermission(ConnectDeviceActivity.this);
				} else {
					checkBluetoothIsEnabled();
				}
			}

			@Override
			public void onLocationNotEnabledDialogDismissed() {
				onLocationPermissionDenied();
			}
		});
		locationUtils.checkGeoLocationState();
	}

	@OnNeverAskAgain(android.Manifest.permission.ACCESS_FINE_LOCATION)
	void onLocationPermissionDenied() {
		showSnackbar(R.string.permission_denied_location, () -> LocationUtils.showGeoLocationSettings(ConnectDeviceActivity.this));
	}

	@OnClick({
			R.id.btn_add,
			R.id.btn_cancel,
	})
	void click(View view) {
		// Both buttons only forward to the presenter; the screen keeps no step state of its own.
		switch (view.getId()) {
			case R.id.btn_add: {
				presenter.onActionButtonClick();
				break;
			}
			case R.id.btn_cancel: {
				presenter.onCancelClick();
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The system back handling runs first, then the presenter is told.
		super.onBackPressed();

		presenter.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_connect_device);
		// Fills the @BindView fields and click listeners; every view method below needs this to
		// have run.
		ButterKnife.bind(this);
	}

	@Override
	@SuppressLint("NeedOnRequestPermissionsResult")
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the dialog answer to ConnectDevicePermissions, which calls the matching annotated
		// method in this class.
		ConnectDevicePermissions.onPermissionsResult(this, requestCode, grantResults);
	}

	@Override
	public void showProgress() {
		progressBarCircle.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		// INVISIBLE keeps the spinner's space so the layout does not shift.
		progressBarCircle.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onStop() {
		// Closes any open snackbar, whose dismiss callback clears the field, before the presenter
		// disconnects because the screen is no longer visible.
		if (snackbar != null) {
			snackbar.dismiss();
		}

		super.onStop();
		presenter.disconnectOnAppStop();
	}

	@Override
	protected void closeScope() {
		// Closes the same scope name that inject opens last in its chain.
		Toothpick.closeScope("CONNECT_DEVICE_SCOPE");
	}

	@Override
	protected void inject(Bundle savedInstanceState) {
		// The device has to be read before the module binds it.
		readDeviceFromIntent();
		// Opens the chain app, bottom-nav main, connect-device, so the new scope can also reach
		// the bindings of its parents.
		Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "CONNECT_DEVICE_SCOPE");
		scope.installModules(new Module() {{
			// One presenter per scope, given this activity as its Context and the intent's device.
			bind(ConnectDevicePresenter.class).singletonInScope();
			bind(CompositeBluetoothDevice.class).toInstance(device);
			bind(Context.class).toInstance(ConnectDeviceActivity.this);
		}});
		// Fills presenterProvider from this scope.
		Toothpick.inject(this, scope);
	}

	@ProvidePresenter
	ConnectDevicePresenter createPresenter() {
		return presenterProvider.get();
	}

	/**
	 * Shows at most one snackbar: while one is up, later calls are dropped together with their
	 * listener. The text may wrap over several lines, and the action runs the given listener.
	 */
	private void showSnackbar(Integer messageRes, SnackbarListener listener) {
		if (snackbar != null) {
			return;
		}

		snackbar = Snackbar.make(rootLay, getString(messageRes), Snackbar.LENGTH_LONG);
		View snackbarView = snackbar.getView();
		TextView textView = snackbarView.findViewById(norvavel.tion.ru.R.id.snackbar_text);
		textView.setSingleLine(false);

		int textColor = ContextCompat.getColor(this, R.color.white);
		textView.setTextColor(textColor);

		int backgroundColor = ContextCompat.getColor(this, R.color.colorPrimaryDark);
		snackbar.getView().setBackgroundColor(backgroundColor);

		snackbar.setAction(R.string.permission_to_setting_action, v -> {
			listener.onSnackbarButtonClicked();
		});
		snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorAccent));

		snackbar.addCallback(new Snackbar.Callback() {
			@Override
			public void onDismissed(Snackbar snackbar, int event) {
				super.onDismissed(snackbar, event);
				// Clearing the field here lets the next showSnackbar call show again.
				ConnectDeviceActivity.this.snackbar = null;
			}
		});

		snackbar.show();
	}

	@Override
	public void returnRejectResult() {
		// Both result methods end the screen; the caller tells reject from success by the result
		// code.
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void returnSuccessResult() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void setIconOfDevice(@DrawableRes int res) {
		iconImg.setImageResource(res);
	}

	@Override
	public void setSubTitle(String title) {
		Spannable spannable = buildSubtitleSpannable(title);
		subtitleText.setText(spannable);
	}

	@Override
	public void setTextAddBtn(@StringRes int textId) {
		addBtn.setText(textId);
	}

	@Override
	public void setTextCancelBtn(@StringRes int textId) {
		cancelBtn.setText(textId);
	}

	@Override
	public void setTitle(String title) {
		titleText.setText(title);
	}

	@Override
	public void setVisibilityAddBtn(boolean isVisible) {
		// INVISIBLE rather than GONE, so hidden buttons keep their place in the layout.
		addBtn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setVisibilityCancelBtn(boolean isVisible) {
		cancelBtn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setVisibilityProgressBar(boolean isVisible) {
		progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void showError(@StringRes int message, int... args) {
		SnackbarBuilder.showErrorSnack(rootLay, getString(message));
	}

	@Override
	public void showError(String message, int... args) {
		SnackbarBuilder.showErrorSnack(rootLay, message);
	}

	@Override
	public void scrollDown() {
		scrollRoot.fullScroll(View.FOCUS_DOWN);
	}

	@Override
	public void startProgressAnimation(int timeMillis) {
		// Fills the bar linearly from 0 to 100 over timeMillis; with 4000 the progress reads 25
		// after one second.
		ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
		animator.setDuration(timeMillis);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();
	}

}

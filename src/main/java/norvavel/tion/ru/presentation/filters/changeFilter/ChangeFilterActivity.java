/*
 * Runs the filter-change flow for the Bluetooth device passed in the launching intent under
 * "ble_device". inject reads that device, derives its page set, and opens a Toothpick scope that
 * supplies the presenter, device, context and pages. On each start the presenter is asked to check
 * permissions or show a FAQ. The screen then walks through location settings, location permission,
 * the Bluetooth adapter and, from Android 12, Bluetooth permissions, before the presenter
 * connects. The presenter drives the screen back through IChangeFilterView, and the screen ends
 * with RESULT_OK or RESULT_ABORT.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.data.constants.filter.DeviceTypeChangeFilterPages;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.presentation.filters.changeFilter.adapter.ChangeFilterViewPagerAdapter;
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

import me.relex.circleindicator.CircleIndicator;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

/**
 * PermissionsDispatcher uses this annotation to route permission results, through
 * ChangeFilterPermissionsDispatcher, to the NeedsPermission and OnNeverAskAgain methods below.
 */
@RuntimePermissions
public class ChangeFilterActivity extends BaseActivity implements IChangeFilterView,
    CancelChangePurifierFilterDialogFragment.CancelChangeFilterDialogFragmentListener {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.img_toolbar_logo)
  ImageView toolbarImg;
  @BindView(R.id.text_title_toolbar)
  TextView toolbarTitleText;
  @BindView(R.id.indicator)
  CircleIndicator indicator;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.root_lay)
  ViewGroup rootLay;
  @BindView(R.id.progress_bar_circle)
  ProgressBar progressBarCircle;
  @BindView(R.id.btn_skip)
  Button skipBtn;

  /**
   * Non-null only while a settings snackbar is on screen; showSnackWithSettingsAction relies on it
   * to show at most one at a time.
   */
  private Snackbar snackbar = null;

  /**
   * Tied to the main looper so the delayed FAQ runs on the UI thread; onStop clears every pending
   * post.
   */
  private final Handler faqHandler = new Handler(Looper.getMainLooper());

  /**
   * Filled by Toothpick in inject and read by createPresenter.
   */
  @Inject
  Provider<ChangeFilterPresenter> presenterProvider;

  @InjectPresenter
  ChangeFilterPresenter presenter;

  private ChangeFilterViewPagerAdapter adapter;
  private DeviceTypeChangeFilterPages filterPages;

  private CompositeBluetoothDevice device;

  /**
   * Result code for an aborted change. It differs from RESULT_OK (-1) and RESULT_CANCELED (0), so
   * the caller can tell all three apart.
   */
  public static final int RESULT_ABORT = 323;

  @Override
  protected void inject(Bundle savedInstanceState) {
    // This must come before the module below, which binds device and filterPages; both are set
    // only here. If the intent lacks the extra, both stay null, and getTitleResId, initAdapter and
    // showExitDialog all dereference device.
    loadDeviceFromIntent();
    // Opens the chain of parent scopes down to this screen's own scope, so the bindings below
    // extend what the outer scopes provide.
    final Scope activityScope = Toothpick.openScopes(
        "APP_SCOPE",
        "BOTTOM_NAV_MAIN_SCOPE",
        "FILTERS_SCOPE",
        "CHANGE_FILTER_SCOPE");
    activityScope.installModules(new Module() {
      {
        // One ChangeFilterPresenter per scope, so presenterProvider returns the same instance for
        // as long as the scope is open.
        bind(ChangeFilterPresenter.class).singletonInScope();
        bind(CompositeBluetoothDevice.class).toInstance(device);
        bind(Context.class).toInstance(ChangeFilterActivity.this);
        bind(DeviceTypeChangeFilterPages.class).toInstance(filterPages);
      }
    });
    Toothpick.inject(this, activityScope);
  }

  @Override
  protected void closeScope() {
    // Only this screen's own scope is closed; the parent scopes opened in inject stay open.
    Toothpick.closeScope("CHANGE_FILTER_SCOPE");
  }

  private void loadDeviceFromIntent() {
    if (getIntent().getExtras() != null && getIntent().getParcelableExtra("ble_device") != null) {
      device = getIntent().getParcelableExtra("ble_device");
      resolveFilterPages();
    }
  }

  /**
   * Purifiers get their own title; every other device type shares the generic change-filter title.
   */
  private int getTitleResId() {
    if (DeviceType.isPurifier(device.getDeviceType())) {
      return R.string.filter_replace_purifier;
    } else {
      return R.string.change_filter_title_toolbar;
    }
  }

  private void setupToolbar() {
    toolbarImg.setVisibility(View.GONE);
    toolbarTitleText.setText(getTitleResId());
    setSupportActionBar(toolbar);
    // Home-as-up shows the toolbar arrow, whose click reaches onOptionsItemSelected. The built-in
    // title is blanked because toolbarTitleText shows the title instead.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_filter);
    // Views must be bound before setupToolbar touches toolbarImg and toolbarTitleText.
    ButterKnife.bind(this);
    setupToolbar();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      // back from the location settings
      case LocationUtils.REQUEST_CODE_GEOLOCATION_SETTINGS:
        // The user came back without enabling location, so the state check runs again instead of
        // moving on.
        if (resultCode != Activity.RESULT_OK) {
          checkGeoLocationSettingsState();
        } else {
          // From API 22 (LOLLIPOP_MR1) the location permission is requested first; older versions
          // go straight to the adapter check.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ChangeFilterPermissionsDispatcher.checkLocationPermissionWithPermissionCheck(this);
          } else {
            checkBluetoothIsEnabled();
          }
        }
        break;
      // Returning from the app settings screen carries on as if Bluetooth were ready, whatever the
      // result code, so the Android 12+ permission check runs again.
      case SettingsUtils.REQUEST_CODE_SETTINGS:
        onBluetoothReady();
        break;

      // back from the Bluetooth enable request
      case 1345:
        // 1345 is the request code that requestBluetoothEnable uses; the two must match for this
        // branch to receive the answer.
        if (resultCode != Activity.RESULT_OK) {
          showError(R.string.error_bt_not_enabled);
        } else {
          onBluetoothReady();
        }
        break;
    }
  }

  @Override
  @SuppressLint("NeedOnRequestPermissionsResult")
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding to the dispatcher lets a grant run the waiting NeedsPermission method, and a
    // permanent denial run its OnNeverAskAgain handler.
    ChangeFilterPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * Also called when the location-not-enabled dialog is dismissed, so both paths show the same
   * settings snackbar.
   */
  @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
  void onLocationPermissionDenied() {
    showSnackWithSettingsAction(R.string.permission_denied_location, new SnackbarListener() {
      @Override
      public void onSnackbarButtonClicked() {
        LocationUtils.showGeoLocationSettings(ChangeFilterActivity.this);
      }
    });
  }

  @Override
  public void checkGeoLocationSettingsState() {

    // LocationUtils reports through this callback. If location is enabled, the flow continues with
    // the same API 22 split as onActivityResult; if the prompt is dismissed, the denial snackbar
    // is shown.
    LocationUtils locationUtils = new LocationUtils(this, new LocationUtils.CheckGeoLocationStateCallback() {
      @Override
      public void onEnabled() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
          ChangeFilterPermissionsDispatcher.checkLocationPermissionWithPermissionCheck(ChangeFilterActivity.this);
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

  @NeedsPermission({
      Manifest.permission.BLUETOOTH_CONNECT,
      Manifest.permission.BLUETOOTH_SCAN
  })
  void startBluetoothScan() {
    // Reached only once both Bluetooth permissions are granted.
    presenter.connect();
  }

  /**
   * A permanent denial of these permissions shows a snackbar whose action opens the application
   * settings.
   */
  @OnNeverAskAgain({
      Manifest.permission.BLUETOOTH_CONNECT,
      Manifest.permission.BLUETOOTH_SCAN
  })
  void onBluetoothPermissionDenied() {
    showBluetoothDeniedSnack();
  }

  @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
  public void checkBluetoothIsEnabled() {
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // With no default adapter the hardware has no Bluetooth, and the flow stops here with an
    // error.
    if (adapter == null) {
      showError(getString(R.string.search_devices_bluetooth_not_support_message));
      return;
    }
    if (adapter.isEnabled()) {
      onBluetoothReady();
    } else {
      // From Android 12 a disabled adapter goes through the BLUETOOTH_SCAN/CONNECT check before
      // the enable request.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ChangeFilterPermissionsDispatcher.checkBluetoothScanPermission(this);
      } else {
        requestBluetoothEnable();
      }
    }
  }

  @NeedsPermission({
      Manifest.permission.BLUETOOTH_CONNECT,
      Manifest.permission.BLUETOOTH_SCAN
  })
  void requestBluetoothEnable() {
    // The system's answer comes back through onActivityResult under request code 1345.
    final Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    startActivityForResult(intent, 1345);
  }

  /**
   * On Android 12+ this goes through the dispatcher's Bluetooth permission check instead of
   * connecting directly.
   */
  private void onBluetoothReady() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      ChangeFilterPermissionsDispatcher.checkBluetoothPermission(this);
    } else {
      presenter.connect();
    }
  }

  private void showPermissionsFaq() {
    final PermissionsFaqDialogFragment faqDialogFragment = PermissionsFaqDialogFragment.newInstance();
    faqDialogFragment.show(getSupportFragmentManager(), "TermsOfUseDialogFragment");
    // Runs the show transaction now, so the fragment is added before the listener is set on it.
    getSupportFragmentManager().executePendingTransactions();
    // Closing the FAQ restarts the location settings check; the dialog argument is passed along
    // but never used.
    faqDialogFragment.setActionListener(() -> onGeoLocationDialogDismissed(faqDialogFragment.getDialog()));

  }

  private void onGeoLocationDialogDismissed(DialogInterface dialog) {
    checkGeoLocationSettingsState();
  }

  private void resolveFilterPages() {
    // Maps by constant name: the device type's enum name must also exist in
    // DeviceTypeChangeFilterPages, or valueOf throws IllegalArgumentException.
    filterPages = DeviceTypeChangeFilterPages.valueOf(device.getDeviceType().name());
  }

  @OnClick(R.id.reset_btn)
  public void resetBtnClicked() {
    presenter.onResetClicked();
  }

  /**
   * Moxy calls this through the presenters binder, so the presenter comes from the Toothpick scope
   * opened in inject.
   */
  @ProvidePresenter
  ChangeFilterPresenter createPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void showProgress() {
    progressBarCircle.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progressBarCircle.setVisibility(View.GONE);
  }

  @Override
  public void setVisibilitySkipBtn(boolean visibility) {
    // Only INVISIBLE is switched to VISIBLE; a GONE button stays GONE. Hiding never changes
    // visibility. For example, false on a visible button leaves it VISIBLE and unclickable while
    // it fades to alpha 0 over 350 ms.
    if (visibility && skipBtn.getVisibility() == View.INVISIBLE)
      skipBtn.setVisibility(View.VISIBLE);
    // Fades from the current alpha, so a mid-fade call replaces the running fade. The button is
    // clickable only while shown.
    skipBtn.setClickable(visibility);
    skipBtn.animate().alpha(visibility ? 1 : 0).setDuration(350);

    // Showing the skip button also hides the progress spinner.
    if (visibility) {
      hideProgress();
    }
  }

  @Override
  public void initAdapter() {

    DeviceType deviceType = device.getDeviceType();
    adapter = new ChangeFilterViewPagerAdapter(getSupportFragmentManager(), deviceType, filterPages);

    // The offscreen limit equals the page count, so with four pages all four page fragments stay
    // alive while the user swipes.
    viewPager.setOffscreenPageLimit(filterPages.getPagesList().size());
    viewPager.setAdapter(adapter);
    // Page selections reach the presenter as zero-based positions.
    viewPager.addOnPageChangeListener(pageChangeListener);
    indicator.setViewPager(viewPager);
  }

  /**
   * Created along with the activity, but it reads presenter only when a page is selected, which
   * happens after initAdapter has attached it.
   */
  private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageSelected(int position) {
      presenter.setCurrentPage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };

  private void showSnackWithSettingsAction(Integer resIdStr, final SnackbarListener snackbarListener) {
    // While a snackbar is showing, further requests are dropped, not queued; the dismiss callback
    // below clears the field so the next one can show.
    if (snackbar != null) {
      return;
    }

    snackbar = Snackbar.make(rootLay, getString(resIdStr), Snackbar.LENGTH_LONG);
    final View snackBarView = snackbar.getView();
    final TextView textView = snackBarView.findViewById(R.id.snackbar_text);
    // Multi-line so long permission messages are not cut to a single line.
    textView.setSingleLine(false);
    final int snackBarTextColor = ContextCompat.getColor(this, R.color.white);
    textView.setTextColor(snackBarTextColor);
    final int snackBarBgColor = ContextCompat.getColor(this, R.color.colorPrimaryDark);
    snackbar.getView().setBackgroundColor(snackBarBgColor);
    snackbar.setAction(R.string.permission_to_setting_action, view -> snackbarListener.onSnackbarButtonClicked());
    snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    // Runs on every dismissal, including the one forced in onStop, so the guard above is always
    // released.
    snackbar.addCallback(new Snackbar.Callback() {
      @Override
      public void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);

        ChangeFilterActivity.this.snackbar = null;
      }
    });
    snackbar.show();
  }


  private void showBluetoothDeniedSnack() {
    showSnackWithSettingsAction(R.string.permission_denied_bluetooth, new SnackbarListener() {
      @Override
      public void onSnackbarButtonClicked() {
        SettingsUtils.showApplicationSettings(ChangeFilterActivity.this);
      }
    });
  }

  /**
   * Back never finishes the screen directly: the presenter decides, and exit performs the real
   * back navigation.
   */
  @Override
  public void onBackPressed() {
    presenter.showExitDialog();
  }

  @Override
  public void returnSuccessResult() {
    // The result must be set before finish for the caller to receive it.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void returnAbortResult() {
    setResult(RESULT_ABORT);
    finish();
  }

  @Override
  public void showFaqPermissionView() {
    // Shown one second later; if the activity stops first, onStop removes the pending call.
    faqHandler.postDelayed(() -> showPermissionsFaq(), 1000);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so coming back from a settings screen checks permissions again.
    presenter.checkPermissionsOrFaq();
  }

  @Override
  protected void onStop() {
    if (snackbar != null) {
      snackbar.dismiss();
    }
    // Cancels the delayed FAQ so it never appears over a stopped activity.
    faqHandler.removeCallbacksAndMessages(null);
    super.onStop();
    presenter.disconnectOnAppStop();
  }

  @Override
  public void exit() {
    // Calls the superclass back handling directly, because this class's own override would only
    // route back to the presenter.
    super.onBackPressed();
  }

  @Override
  public void showExitDialog() {
    // Either dialog ends in presenter.abort when confirmed: the purifier dialog through
    // onOkButtonClicked, the alert through onExitConfirmed.
    if (DeviceType.isPurifier(device.getDeviceType())) {
      showPurifierExitDialog();
    } else {
      showExitAlertDialog();
    }
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar arrow behaves exactly like the back key.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void showPurifierExitDialog() {
    CancelChangePurifierFilterDialogFragment.Companion.show(getSupportFragmentManager());
  }

  private void showExitAlertDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.change_filter_exit_dialog_title);
    builder.setMessage(R.string.change_filter_exit_dialog_message);
    // The negative button only closes the dialog, and the user stays on the screen.
    builder.setNegativeButton(R.string.change_filter_exit_dialog_neg_btn, (dialog, which) -> dialog.dismiss());

    builder.setPositiveButton(R.string.change_filter_exit_dialog_pos_btn, (dialog, which) -> {
      onExitConfirmed(dialog, which);
    });

    final AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Both showError overloads ignore errorCode and show only the message, in a snackbar on rootLay.
   */
  @Override
  public void showError(String error, int... errorCode) {
    SnackbarBuilder.showErrorSnack(rootLay, error);
  }

  @Override
  public void showError(int stringRes, int... errorCode) {
    SnackbarBuilder.showErrorSnack(rootLay, getString(stringRes));
  }


  /**
   * Both parameters are unused; confirming always aborts.
   */
  private void onExitConfirmed(DialogInterface dialog, int which) {
    presenter.abort();
  }

  /**
   * Callback from the purifier cancel dialog's listener; it aborts the same way as the alert's
   * positive button.
   */
  @Override
  public void onOkButtonClicked() {
    presenter.abort();
  }
}

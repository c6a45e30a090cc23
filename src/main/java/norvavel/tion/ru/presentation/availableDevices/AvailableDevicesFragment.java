/*
 * Shows the list of saved devices, drives the chain of checks that ends in a Bluetooth scan, and
 * forwards user actions to AvailableDevicesPresenter. onStart asks the presenter to load devices,
 * and new lists arrive through updateDeviceList, which rebuilds the adapter and keeps the scroll
 * position. onStop cancels row animators, drops the adapter, stops scanning and dismisses
 * snackbars. Before scanning, the code checks the location service, location permission, Bluetooth
 * support and enablement, and on API 31+ the Bluetooth scan and connect permissions; each step
 * resumes the next through callbacks or onActivityResult. Progress, errors, routing and
 * shared-element transitions go to the parent fragment, which is cast to RouterProvider and
 * IGeneralView.
 */
package norvavel.tion.ru.presentation.availableDevices;

import android.Manifest;
import android.animation.AnimatorSet;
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
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.availableDevices.adapter.AvailableDevicesAdapter;
import norvavel.tion.ru.presentation.bottomNav.IMainView;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.permissions.PermissionsFaqDialogFragment;
import norvavel.tion.ru.presentation.warningErrorDialog.IWarningErrorDialogView;
import norvavel.tion.ru.presentation.warningErrorDialog.WarningErrorDialogFragment;
import norvavel.tion.ru.utils.BluetoothStateObserver;
import norvavel.tion.ru.utils.LocationUtils;
import norvavel.tion.ru.utils.SettingsUtils;
import norvavel.tion.ru.utils.SnackbarBuilder;
import norvavel.tion.ru.utils.SnackbarListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

import ru.terrakok.cicerone.Router;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

@RuntimePermissions
public class AvailableDevicesFragment extends BaseFragment implements IAvailableDevicesView, BackButtonListener, RouterProvider, BluetoothStateObserver.BluetoothStateListener {


    @BindView(R.id.recyclerView_avalaible_list)
    RecyclerView recyclerViewAvailableList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.group_not_devices)
    Group notDevicesGroup;

    @BindView(R.id.root_lay)
    View rootLay;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled by Moxy through the PresentersBinder, which obtains the instance from
     * providePresenter and so from presenterProvider.
     */
    @InjectPresenter
    AvailableDevicesPresenter presenter;

    /**
     * Set by the Toothpick member injector in inject; providePresenter calls get() on it, so it
     * must be set before Moxy asks for the presenter or that call throws a NullPointerException.
     */
    @Inject
    Provider<AvailableDevicesPresenter> presenterProvider;

    /**
     * Holds the latest fixed snackbar from showTimerIsOffDialog so that onStop can dismiss it.
     */
    private Snackbar timerSnackbar;

    /**
     * Both listeners are built once in initListeners and handed to every adapter created in
     * updateDeviceList, so each rebuilt list routes clicks and animators the same way.
     */
    private IOnDeviceItemClickedListener mListenerOnDeviceItemClickedListener;
    private IOnCreateAnimatorListener mListenerOnCreateAnimatorListener;

    private AvailableDevicesAdapter mAdapter;
    /**
     * Layout manager state saved before each adapter swap, so a rebuilt list reopens at the same
     * scroll position.
     */
    private Parcelable listState;

    /**
     * Animator sets reported by the adapter, keyed by the id it passes; a repeated id replaces the
     * stored set.
     */
    private final SparseArrayCompat<AnimatorSet> mAnimators = new SparseArrayCompat<>();


    /**
     * Non-null exactly while a permission snackbar is showing; the dismiss callback resets it, and
     * showPermissionSnackbar relies on that to avoid stacking duplicates.
     */
    private Snackbar mPermissionSnackbar = null;

    /**
     * Main-looper handler for the delayed FAQ dialog; onDestroyView empties its queue so the
     * dialog cannot open after the view is gone.
     */
    private final Handler faqHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs from onStop before the adapter is dropped. Walks the stored sets by index, whatever
     * row ids they are keyed by.
     */
    private void cancelAnimators() {
        for (int i = 0; i < mAnimators.size(); i++) {
            AnimatorSet set = mAnimators.valueAt(i);
            if (set != null) {
                set.cancel();
            }
        }
    }

    /**
     * Runs from onViewCreated after ButterKnife binding, because initListeners and setupActionBar
     * use the bound swipe layout and toolbar.
     */
    private void initViews() {
        setupActionBar();
        initRouter();
        initListeners();
    }

    private void initRouter() {
        // Without a parent fragment, no router is passed to the presenter.
        if (getParentFragment() != null) {
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
        }
    }

    private void setupActionBar() {
        // The toolbar is installed only when the host is an AppCompatActivity; a null activity
        // also fails the instanceof test and skips it.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            settingActionBarNoTitleWithLogo(toolbar);
        }
    }

    private void addAnimator(AnimatorSet animatorSet, int id) {
        mAnimators.append(id, animatorSet);
    }

    /**
     * Pull-to-refresh handler: it stops the scan and resets connections; the spinner is cleared
     * later by hideProgress or by the location-dismissed path.
     */
    private void refreshDevices() {
        presenter.stopScan();
        presenter.resetConnections();
    }


    private void initListeners() {
        mListenerOnDeviceItemClickedListener = new IOnDeviceItemClickedListener() {
            @Override
            public void onDeviceItemClicked(int id, ImageView imgLogo, TextView textTitleDevice) {
                // Keys are a transition-name prefix plus the device id, for example the prefix
                // followed by 7 for device 7, so each row's logo and title get their own key.
                ArrayMap<String, View> viewArrayMap = new ArrayMap<>();
                viewArrayMap.put(getString(R.string.transition_name_logo_img) + id, imgLogo);
                viewArrayMap.put(getString(R.string.transition_name_title_device) + id, textTitleDevice);
                // Shared elements are handed to the parent before openControl, so they are
                // registered when navigation starts.
                setSharedElemsForTransition(viewArrayMap);
                presenter.openControl(id);
            }

            @Override
            public void onErrorClicked(int id) {
                presenter.showErrorDialog(id);
            }

            @Override
            public void onWarningClicked(int id) {
                presenter.showWarningDialog(id);
            }

            @Override
            public void onSwitchOffClicked(int id, boolean value) {
                presenter.setDeviceEnabled(id, value);
            }
        };

        // Every animator set the adapter creates is recorded so that cancelAnimators can stop it
        // in onStop.
        mListenerOnCreateAnimatorListener = (animatorSet, id) -> addAnimator(animatorSet, id);

        swipeRefreshLayout.setOnRefreshListener(this::refreshDevices);
    }

    /**
     * Positive-button handler of the delete dialog; only the device id is used.
     */
    private void onDeleteDeviceConfirmed(int deviceId, DialogInterface dialogInterface, int i) {
        presenter.removeDeviceAsync(deviceId);
    }

    /**
     * The arguments bundle is empty; the screen takes no parameters.
     */
    public static AvailableDevicesFragment newInstance() {
        AvailableDevicesFragment fragment = new AvailableDevicesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fired by the FAQ dialog's action; it restarts the location check so the permission flow
     * continues.
     */
    private void onLocationDialogDismissed(DialogInterface dialog) {
        checkGeoLocationSettingsState();
    }

    private void showPermissionsFaq() {
        // Show dialog to ask for permission
        PermissionsFaqDialogFragment faq = PermissionsFaqDialogFragment.newInstance(); // Create new dialog instance
        faq.show(getChildFragmentManager(), "TermsOfUseDialogFragment"); // Show dialog
        getChildFragmentManager().executePendingTransactions(); // Make sure dialog is showing

        //Set a callback so we can continue location permission flow
        faq.setActionListener(() -> onLocationDialogDismissed(faq.getDialog()));
    }

    @Override
    public void checkGeoLocationSettingsState() {
        // When location is on, API 22+ goes through the dispatcher's ACCESS_FINE_LOCATION check
        // before checkBluetoothIsEnabled, while older versions call it directly. If the user
        // dismisses the enable-location dialog, the spinner stops and the settings snackbar
        // appears.
        LocationUtils locationUtils = new LocationUtils(this, new LocationUtils.CheckGeoLocationStateCallback() {
            @Override
            public void onEnabled() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                    AvailableDevicesFragmentPermissionsDispatcher.checkBluetoothIsEnabledWithPermissionCheck(AvailableDevicesFragment.this);
                else
                    checkBluetoothIsEnabled();
            }

            @Override
            public void onLocationNotEnabledDialogDismissed() {
                swipeRefreshLayout.setRefreshing(false);
                showLocationPermissionDenied();
            }
        });
        locationUtils.checkGeoLocationState();
    }

    @Override
    protected void closeScope() {
        // Closes only the innermost scope opened in inject, which releases the presenter singleton
        // bound there.
        Toothpick.closeScope("AVAILABLE_DEVICES_SCOPE");
    }

    @Override
    public Router getRouter() {
        // Needs a parent fragment that implements RouterProvider; with no parent, the getRouter
        // call throws a NullPointerException.
        return ((RouterProvider) getParentFragment()).getRouter();
    }

    /*
    *
    * Show Hide progress
    * */
    @Override
    public void hideProgress() {
        // Clears the local pull-to-refresh spinner together with the parent's progress, so both
        // end at the same time.
        swipeRefreshLayout.setRefreshing(false);
        if (getParentFragment() != null) ((IGeneralView) getParentFragment()).hideProgress();
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Opens the chain of scopes from the application down to this screen; each name becomes a
        // child of the one before it.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "TAB_CONTAINER_SCOPE", "AVAILABLE_DEVICES_SCOPE");
        scope.installModules(new Module() {
            {
                // Singleton in this scope, so every provider get() returns the same presenter
                // until closeScope closes the scope.
                bind(AvailableDevicesPresenter.class).singletonInScope();
                bind(Context.class).toInstance(getActivity());
            }
        });
        // Fills presenterProvider through AvailableDevicesFragment__MemberInjector.
        Toothpick.inject(this, scope);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three results continue the scan chain: the Bluetooth enable request sent under code 1364
        // by requestEnableBluetooth, the location settings screen, and the app settings screen.
        switch (requestCode) {
            case 1364:
                // User choosed to enable Bluetooth
                if (resultCode == Activity.RESULT_OK) {
                    onBluetoothEnabled();
                } else {
                    showError(R.string.error_bt_not_enabled);
                    // Bluetooth was refused, so all connections are dropped as well as the error
                    // being shown.
                    presenter.disconnectAll();
                }

                break;

            case LocationUtils.REQUEST_CODE_GEOLOCATION_SETTINGS:
                // User choosed to enable location service
                if (resultCode == Activity.RESULT_OK) {
                    // Continue on BLE permission
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                        AvailableDevicesFragmentPermissionsDispatcher.checkBluetoothIsEnabledWithPermissionCheck(AvailableDevicesFragment.this);
                    else
                        checkBluetoothIsEnabled();
                } else {
                    // user choosed not to enable location service
                    // Opening location settings again.
                    checkGeoLocationSettingsState();
                }

                break;
            case SettingsUtils.REQUEST_CODE_SETTINGS: {
                // Returning from app settings retries the scan whatever the result code; on API
                // 31+ onBluetoothEnabled checks the permissions again.
                onBluetoothEnabled();

                break;
            }
        }
    }

    @OnClick(R.id.img_not_devices)
    public void onAddDeviceClicked() {
        ((IMainView) getActivity()).selectTab(MainActivity.INDEX_NAV_BOTTOM_MENU_ADD_DEVICE);
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed here; the presenter decides what it does.
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void onBluetoothDisconnected() {
        // Bluetooth went off while this screen observes it, so every connection is dropped.
        presenter.disconnectAll();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item id 0 opens settings and 1 asks to delete. The group id carries the device id. A
        // handled item is consumed; only other items return the super result.
        switch (item.getItemId()) {
            case 0: {
                presenter.openDeviceSettings(item.getGroupId());
                return true;
            }
            case 1: {
                presenter.showDeleteDialog(item.getGroupId());
                return true;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered as a lifecycle observer, so its lifecycle callbacks follow this fragment;
        // Bluetooth state changes reach this fragment through the listener interface.
        BluetoothStateObserver observer = new BluetoothStateObserver(requireActivity());
        observer.setListener(this);
        getLifecycle().addObserver(observer);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_available_devices, container, false);
    }

    @Override
    public void onDestroyView() {
        // Stops any spinner and cancels a pending FAQ dialog before the views are released.
        hideProgress();
        faqHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to each component
        AvailableDevicesFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads the devices, which pairs with onStop dropping the adapter.
        presenter.loadDevicesAsync();

    }

    @Override
    public void onStop() {
        // Animators are cancelled before the adapter is dropped, so none keep running on detached
        // rows.
        cancelAnimators();
        mAdapter = null;
        presenter.stopScan();
        //Snackbars

        if (timerSnackbar != null) {
            timerSnackbar.dismiss();
        }

        if (mPermissionSnackbar != null) {
            mPermissionSnackbar.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }

    @NeedsPermission({"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"})
    void startDeviceScan() {
        // In this file it is reached only from onBluetoothEnabled on API 31+, after the scan and
        // connect permissions are granted.
        presenter.restartScan();
    }

    @Override
    public void setSharedElemsForTransition(ArrayMap<String, View> viewArrayMap) {
        ((RouterProvider) getParentFragment()).setSharedElemsForTransition(viewArrayMap);
    }

    @Override
    public void setVisibilityNotDevicesLay(boolean visible) {
        // GONE rather than INVISIBLE, so the empty-state group takes no space while devices are
        // listed.
        notDevicesGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeviceDeleteDialog(int deviceId) {
        // Only the positive button deletes the device; the negative button just dismisses the
        // dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.device_settings_delete_device_dialog_title)
                .setMessage(R.string.device_settings_delete_device_dialog_message)
                .setPositiveButton(R.string.device_settings_delete_device_dialog_pos_btn, (dialogInterface, i) -> onDeleteDeviceConfirmed(deviceId, dialogInterface, i))

                .setNegativeButton(R.string.device_settings_delete_device_dialog_neg_btn, (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    @Override
    public void showError(int errorMessage, int... messageArgs) {
        // Both showError variants need a parent fragment; without one, the message is not shown.
        if (getParentFragment() != null) ((IGeneralView) getParentFragment()).showError(errorMessage, messageArgs);
    }

    @Override
    public void showError(String msg, int... messageArgs) {
        if (getParentFragment() != null) ((IGeneralView) getParentFragment()).showError(msg, messageArgs);
    }

    @Override
    public void showErrorWarningDialog(@NonNull CompositeBluetoothDevice device, @NonNull IWarningErrorDialogView.Type type) {
        DialogFragment dialog = WarningErrorDialogFragment.newInstance(device, type);
        // When the fragment is detached, getFragmentManager returns null and no dialog is shown.
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager().beginTransaction(), WarningErrorDialogFragment.TAG);
        }
    }

    @Override
    public void showFaqPermissionView() {
        // Opens the FAQ after 1000 ms on the main looper; onDestroyView cancels it if the view is
        // destroyed first.
        faqHandler.postDelayed(this::showPermissionsFaq, 1000);
    }

    @Override
    public void showProgress() {
        if (getParentFragment() != null) ((IGeneralView) getParentFragment()).showProgress();
    }

    @Override
    public void showTimerIsOffDialog(String message) {
        timerSnackbar = SnackbarBuilder.showFixedSnackbar(getView(), message);
    }


    @ProvidePresenter
    AvailableDevicesPresenter providePresenter() {
        // Returns the scope singleton bound in inject.
        return presenterProvider.get();
    }

    @Override
    public void updateDeviceList(List<CompositeBluetoothDevice> bluetoothDeviceList) {
        // On the first call no layout manager exists yet, so listState stays null and nothing is
        // restored. Later calls save the old manager's position and restore it into the new one.
        if (recyclerViewAvailableList.getLayoutManager() != null) {
            listState = recyclerViewAvailableList.getLayoutManager().onSaveInstanceState();
        }
        // A new adapter for each list, sharing the same two listeners.
        mAdapter = new AvailableDevicesAdapter(bluetoothDeviceList, mListenerOnDeviceItemClickedListener, mListenerOnCreateAnimatorListener, getContext());
        recyclerViewAvailableList.setLayoutManager(new LinearLayoutManager(getContext()));
        if (listState != null) {
            recyclerViewAvailableList.getLayoutManager().onRestoreInstanceState(listState);
        }
        recyclerViewAvailableList.setAdapter(mAdapter);
    }


    /**
     * Method is called when permission is refused with NEVER ASK AGAIN option
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocationPermissionDenied() {
        showPermissionSnackbar(R.string.permission_denied_location, new SnackbarListener() {
            @Override
            public void onSnackbarButtonClicked() {
                // The snackbar action opens the system location settings.
                LocationUtils.showGeoLocationSettings(requireActivity());
            }
        });

    }

    /**
     * Method is called when permission is refused with NEVER ASK AGAIN option
     */
    @OnNeverAskAgain({"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"})
    void onBluetoothPermissionDenied() {
        showBluetoothPermissionDenied();
    }

    /**
     * Send an Intent to request that bluetooth be enabled
     */
    @NeedsPermission({"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"})
    void requestEnableBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer arrives in onActivityResult under request code 1364.
        startActivityForResult(enableBtIntent, 1364);
    }

    private void showBluetoothPermissionDenied() {
        showPermissionSnackbar(R.string.permission_denied_bluetooth, new SnackbarListener() {
            @Override
            public void onSnackbarButtonClicked() {
                // The snackbar action opens this app's settings page through SettingsUtils.
                SettingsUtils.showApplicationSettings(AvailableDevicesFragment.this);
            }
        });

    }

    @Override
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void checkBluetoothIsEnabled() {
        // If the adapter is null, then Bluetooth is not supported
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter means Bluetooth is unsupported; the error is reported and the chain stops.
        if (mBluetoothAdapter == null) {
            showError(getString(R.string.search_devices_bluetooth_not_support_message));
            return;
        }

        if (mBluetoothAdapter.isEnabled()) {
            onBluetoothEnabled();
            return;
        }
        // From API 31 the enable request needs the connect permission, so it goes through the
        // dispatcher check.
        if (Build.VERSION.SDK_INT >= 31) {
            AvailableDevicesFragmentPermissionsDispatcher.requestEnableBluetoothWithPermissionCheck(this);
        } else {
            requestEnableBluetooth();
        }
        // Runs whether or not the enable request was shown, so connections are dropped while
        // Bluetooth is off.
        presenter.disconnectAll();
    }

    private void onBluetoothEnabled() {
        // API 31+ needs the runtime scan and connect permissions before scanning; older versions
        // start the scan directly.
        if (Build.VERSION.SDK_INT >= 31) AvailableDevicesFragmentPermissionsDispatcher.startDeviceScanWithPermissionCheck(this);
        else presenter.restartScan();
    }

    private void showPermissionSnackbar(Integer messageResId, SnackbarListener snackbarButtonListener){
        // If snackbar is already visible we return
        if (mPermissionSnackbar != null) {
            return;
        }

        // Snackbar is hidden let's prepare
        mPermissionSnackbar = Snackbar.make(rootLay, getString(messageResId), Snackbar.LENGTH_LONG);
        // MultiLine message
        TextView textSnackbar = mPermissionSnackbar.getView().findViewById(R.id.snackbar_text);
        textSnackbar.setSingleLine(false);
        textSnackbar.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        int snackbarBackgroundColor = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        mPermissionSnackbar.getView().setBackgroundColor(snackbarBackgroundColor);
        mPermissionSnackbar.setAction(R.string.permission_to_setting_action, v -> snackbarButtonListener.onSnackbarButtonClicked());
        mPermissionSnackbar.setActionTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        // Set a callback to clear the member so this doesnt stay active on rotate and add.
        mPermissionSnackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                // Clearing on any dismissal, whether by timeout or by onStop, lets a later denial
                // show a new snackbar.
                mPermissionSnackbar = null;
            }
        });
        // Show the prepared Snackbar
        mPermissionSnackbar.show();
    }

    /**
     * Row callbacks used by the adapter; the ids are passed straight on to the presenter.
     */
    public interface IOnDeviceItemClickedListener {
        void onDeviceItemClicked(int itemId, ImageView imgView, TextView textView);

        void onErrorClicked(int deviceId);

        void onWarningClicked(int deviceId);

        void onSwitchOffClicked(int deviceId, boolean value);
    }

    /**
     * Lets the adapter report each animator set it creates, so the fragment can cancel it in
     * onStop.
     */
    public interface IOnCreateAnimatorListener {
        void onCreateAnimator(AnimatorSet animatorSet, int id);
    }
}

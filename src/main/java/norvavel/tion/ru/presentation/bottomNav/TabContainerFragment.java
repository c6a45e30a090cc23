/*
 * Hosts one bottom-navigation tab as a child fragment container whose screens are switched by a
 * Cicerone router, which is looked up in the injected LocalCiceroneHolder under the container name
 * stored in the arguments. inject opens a Toothpick scope chain and fills ciceroneHolder; every
 * path through getCicerone depends on that field being set first. onActivityCreated chooses the
 * first screen only while the container is empty. onResume and onPause attach and detach a lazily
 * built navigator that maps screen keys to child fragments or activity intents. Back presses go to
 * the current child first and then to the host activity's router, as does the navigator's exit;
 * progress uses the tab's own bar, while errors are forwarded to the activity.
 */
package norvavel.tion.ru.presentation.bottomNav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.di.app.LocalNavigationModule;
import norvavel.tion.ru.presentation.addDevices.AddDevicesFragment;
import norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity;
import norvavel.tion.ru.presentation.authorization.AuthorizationFragment;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesFragment;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.connectDevice.ConnectDeviceActivity;
import norvavel.tion.ru.presentation.controlDevice.ControlDeviceFragment;
import norvavel.tion.ru.presentation.controlDevice.DeviceTimer;
import norvavel.tion.ru.presentation.controlDevice.IqDeviceControlFragment;
import norvavel.tion.ru.presentation.deviceSettings.DeviceSettingsFragment;
import norvavel.tion.ru.presentation.documents.DocumentsFragment;
import norvavel.tion.ru.presentation.education.EducationFragment;
import norvavel.tion.ru.presentation.filters.FiltersFragment;
import norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdateActivity;
import norvavel.tion.ru.presentation.navigation.LocalCiceroneHolder;
import norvavel.tion.ru.presentation.notifications.NotificationsFragment;
import norvavel.tion.ru.presentation.profile.ProfileFragment;
import norvavel.tion.ru.presentation.registration.RegistrationFragment;
import norvavel.tion.ru.presentation.resetPassword.ResetPasswordActivity;
import norvavel.tion.ru.presentation.stocks.StocksFragment;
import norvavel.tion.ru.presentation.support.SupportFragment;
import norvavel.tion.ru.presentation.timer.TimerFragment;
import norvavel.tion.ru.presentation.timer.listOfTimers.TimerListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.android.SupportAppNavigator;
import ru.terrakok.cicerone.commands.Command;

import toothpick.Scope;
import toothpick.Toothpick;

/**
 * Контейнер для вкладок, в нем размещаются все фрагменты
 * */
public class TabContainerFragment extends BaseFragment implements RouterProvider, BackButtonListener, IGeneralView {


    /**
     * Read only through getCicerone, so it must be injected before onActivityCreated, onResume,
     * onPause or getRouter run.
     */
    @Inject LocalCiceroneHolder ciceroneHolder;
    @BindView(R.id.progress_view)
    ProgressBar progressBar;

    private Navigator navigator;
    /**
     * Set by setSharedElemsForTransition and checked by createControlDeviceFragment; while it is
     * null, the CONTROL_DEVICE screen gets no fragment.
     */
    private ArrayMap<String, View> sharedElements;


    /**
     * The name is stored under "extra_container_name", which getContainerName reads back, so
     * instances need this factory or equivalent arguments for getContainerName to work.
     */
    public static TabContainerFragment getNewInstance(String containerName) {
        TabContainerFragment tabContainerFragment = new TabContainerFragment();
        Bundle args = new Bundle();
        args.putString("extra_container_name", containerName);
        tabContainerFragment.setArguments(args);

        return tabContainerFragment;
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // openScopes returns the last scope, with each scope a child of the one before, so the
        // injection can reach bindings from APP_SCOPE and BOTTOM_NAV_MAIN_SCOPE as well as the
        // installed LocalNavigationModule.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "TAB_CONTAINER_SCOPE");
        scope.installModules(new LocalNavigationModule());
        Toothpick.inject(this, scope);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An empty container means a first entry; when a child fragment is already there, for
        // example one restored after recreation, it is kept rather than replaced by the start
        // screen.
        if (getChildFragmentManager().findFragmentById(R.id.ftc_container) == null) {
            Router router = getCicerone().getRouter();
            /* при первом входе настраиваем начальный экран */
            switch (getContainerName()) {
                case "AVAILABLE_DEVICES_TAB_TAG":
                    router.replaceScreen("AVAILABLE_DEVICES_TAB");
                    break;
                case "SEARCH_DEVICES_TAB_TAG":
                    router.replaceScreen("SEARCH_TAB");
                    break;
                case "PROFILE_TAB_TAG":
                    // For example, "PROFILE_TAB_TAG" with no saved token opens AUTHORIZATION, and
                    // with a token it opens PROFILE.
                    if (PreferencesTion.takeToken(getContext()) == null)
                        router.replaceScreen("AUTHORIZATION");
                    else
                        router.replaceScreen("PROFILE");
                    break;
                case "SUPPORT_TAB_TAG":
                    router.replaceScreen("SUPPORT_TAB");
                    break;
                case "INFO_TAB_TAG":
                    router.replaceScreen("INFO_TAB");
                    break;
                // Any unrecognised container name falls back to the available-devices screen.
                default:
                    router.replaceScreen("AVAILABLE_DEVICES_TAB");
                    break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.ftc_container);
        // A child that does not implement BackButtonListener, or that returns false, falls through
        // to the else branch.
        if(fragment instanceof BackButtonListener
                && fragment != null
                && ((BackButtonListener) fragment).onBackPressed()) {
            return true;
        }
        else {
            ((RouterProvider) getActivity()).getRouter().exit();
            // Both branches return true, so the caller always treats the press as handled.
            return true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tab_container, container, false);
        // Binds progressBar; showProgress and hideProgress rely on this binding and must be called
        // only after onCreateView.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onPause() {
        // The navigator is detached while paused so the router does not drive fragment
        // transactions on a fragment that is not resumed; Cicerone holds router commands issued in
        // that gap and applies them after the navigator is set again in onResume.
        getCicerone().getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getCicerone().getNavigatorHolder().setNavigator(getNavigator());
    }

    private String getContainerName() {
        return getArguments().getString("extra_container_name");
    }

    private Cicerone<Router> getCicerone() {
        // Each call looks up the holder by the current container name, so getRouter and the
        // lifecycle methods all reach the same Cicerone for this tab.
        return ciceroneHolder.getCicerone(getContainerName());
    }

    private Navigator getNavigator() {
        // Created once and then reused across resume cycles, bound to the child fragment manager
        // and the ftc_container view.
        if (navigator == null) {
            navigator = new SupportAppNavigator(getActivity(), getChildFragmentManager(), R.id.ftc_container) {
                @Override
                protected void setupFragmentTransactionAnimation(Command command,
                                                              Fragment currentFragment,
                                                              Fragment nextFragment,
                                                              FragmentTransaction fragmentTransaction) {
                    // The same fade pair is used for enter, exit, pop-enter and pop-exit, so
                    // forward and back navigation animate alike.
                    fragmentTransaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
                }

                @Override
                protected void exit() {
                    ((RouterProvider) getActivity()).getRouter().exit();
                }

                @Override
                protected Intent createActivityIntent(Context context, String screenKey, Object data) {
                    // The data object is cast according to the key, for example a
                    // CompositeBluetoothDevice for CONNECT_TO_DEVICE and FIRMWARE_UPDATE or a
                    // String for RESET_PASSWORD; passing another type throws ClassCastException.
                    switch (screenKey) {
                        case "CONNECT_TO_DEVICE":
                            return new Intent(getContext(), ConnectDeviceActivity.class)
                                    .putExtra("ble_device", (CompositeBluetoothDevice) data);
                        case "RESET_PASSWORD":
                            return new Intent(getContext(), ResetPasswordActivity.class)
                                    .putExtra("EMAIL_TAG", (String) data);
                        case "CLIENT_INFO":
                            return new Intent(getContext(), AdditionalClientInfoActivity.class);
                        case "FIRMWARE_UPDATE":
                            return new Intent(getContext(), FirmwareUpdateActivity.class)
                                    .putExtra("ble_device", (CompositeBluetoothDevice) data);
                        // Keys with no activity mapping return null, leaving them to
                        // createFragment.
                        default:
                            return null;
                    }
                }

                @Override
                protected Fragment createFragment(String screenKey, Object data) {
                    // Each key expects a matching data type: a CompositeBluetoothDevice for the
                    // device screens and a DeviceTimer for TIMER, whose fields are read directly,
                    // so null data there throws NullPointerException.
                    switch (screenKey) {
                        case "AVAILABLE_DEVICES_TAB":
                            return AvailableDevicesFragment.newInstance();
                        case "SEARCH_TAB":
                            return AddDevicesFragment.getNewInstance();
                        case "PROFILE":
                            return ProfileFragment.newInstance();
                        case "AUTHORIZATION":
                            return AuthorizationFragment.newInstance();
                        case "SUPPORT_TAB":
                            return SupportFragment.newInstance();
                        case "INFO_TAB":
                            return EducationFragment.newInstance();
                        case "DEVICE_SETTINGS":
                            return DeviceSettingsFragment.newInstance((CompositeBluetoothDevice) data);
                        case "CONTROL_DEVICE":
                            return createControlDeviceFragment((CompositeBluetoothDevice) data);
                        case "FILTERS":
                            return FiltersFragment.newInstance((CompositeBluetoothDevice) data);
                        case "DOCUMENTS":
                            return DocumentsFragment.newInstance();
                        case "NOTIFICATIONS":
                            return NotificationsFragment.newInstance();
                        case "TIMER_LIST":
                            return TimerListFragment.newInstance();
                        case "TIMER":
                            DeviceTimer deviceTimer = (DeviceTimer) data;
                            return TimerFragment.newInstance(deviceTimer.getTimerEntity(), deviceTimer.getDeviceType());
                        case "STOCKS":
                            return StocksFragment.newInstance();
                        case "REGISTRATION":
                            return RegistrationFragment.newInstance();
                        case "CONTROL_IQ_DEVICE":
                            return IqDeviceControlFragment.newInstance((CompositeBluetoothDevice) data);
                        // Unknown keys yield no fragment.
                        default:
                            return null;
                    }
                }
            };
        }
        return navigator;

    }

    private ControlDeviceFragment createControlDeviceFragment(CompositeBluetoothDevice data) {
        // A fragment is produced only after setSharedElemsForTransition has supplied a non-null
        // map; otherwise null is returned.
        if(sharedElements != null) {
            for (String key : sharedElements.keySet()) {
                if(key.startsWith(getString(R.string.transition_name_title_device)))
                    continue;
                if(key.startsWith(getString(R.string.transition_name_logo_img)))
                    continue;
            }
            return ControlDeviceFragment.newInstance(data);
        } else
            return null;
    }

    @Override
    protected void closeScope() {
        // Only the innermost tab scope is closed, leaving APP_SCOPE and BOTTOM_NAV_MAIN_SCOPE
        // open.
        Toothpick.closeScope("TAB_CONTAINER_SCOPE");
    }

    @Override
    public Router getRouter() {
        // Gives child screens this tab's local router rather than the activity's router.
        return getCicerone().getRouter();
    }

    @Override
    public void setSharedElemsForTransition(ArrayMap<String, View> sharedElements) {
        this.sharedElements = sharedElements;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(int resId, int... duration) {
        // Errors are forwarded to the host activity, which must implement IGeneralView; when the
        // fragment is detached the call is dropped.
        if(getActivity() != null)
            ((IGeneralView) getActivity()).showError(resId, duration);
    }

    @Override
    public void showError(String text, int... duration) {
        if(getActivity() != null)
            ((IGeneralView) getActivity()).showError(text, duration);
    }
}

/*
 * Screen that lists nearby Bluetooth devices that can be added. inject opens the search scope
 * inside the app and bottom-navigation scopes and binds the presenter there as a singleton. It
 * also injects a provider that Moxy uses to create that presenter. The presenter drives the view
 * through fillListDevices and the navigation methods; progress and error calls are forwarded to
 * the parent fragment. Choosing a device opens a connect screen, and an OK result from it switches
 * the bottom navigation to the available-devices tab.
 */
package norvavel.tion.ru.presentation.addDevices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.addDevices.adapter.AddDevicesAdapter;
import norvavel.tion.ru.presentation.bottomNav.IMainView;
import norvavel.tion.ru.presentation.bottomNav.MainActivity;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity;
import norvavel.tion.ru.presentation.connectDevice.ConnectDeviceActivity;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class AddDevicesFragment extends BaseFragment implements IAddDevicesView, BackButtonListener {

    @BindView(R.id.recyclerView_founded_list)
    RecyclerView devicesListRecView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @InjectPresenter
    AddDevicesPresenter presenter;

    /**
     * Filled by inject. createPresenter dereferences it, so it must be set before Moxy asks for
     * the presenter.
     */
    @Inject
    Provider<AddDevicesPresenter> presenterProvider;

    /**
     * Null until the first fillListDevices after each onStart, and reset in onStop so the next
     * list gets a fresh adapter.
     */
    private AddDevicesAdapter adapter;

    private void setupToolbarTitle(){
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            setTitleToolbar(toolbar, R.string.search_devices_title);
        }
    }

    public static AddDevicesFragment getNewInstance() {
        Bundle args = new Bundle();

        AddDevicesFragment fragment = new AddDevicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    AddDevicesPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    protected void closeScope() {
        // Closes the same scope name that inject opens, so the singleton presenter binding held
        // there goes with it.
        Toothpick.closeScope("SEARCH_DEVICES_SCOPE");
    }

    @Override
    public void fillListDevices(@NonNull List<CompositeBluetoothDevice> devices) {
        // The first call builds the adapter around the passed list. Later calls only notify, so
        // they show changes only if the presenter changes that same list object rather than
        // passing a new one.
        if (adapter == null) {
            adapter = new AddDevicesAdapter(devices, itemClickedListener);
            devicesListRecView.setLayoutManager(new LinearLayoutManager(getContext()));
            devicesListRecView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void goToAddDemoDeviceScreen(@NonNull CompositeBluetoothDevice device) {
        Intent intent = new Intent(getContext(), ConnectDemoDeviceActivity.class);
        // Both connect screens use request code 1342, so onActivityResult handles either with one
        // check. The device travels under the ble_device extra, which needs
        // CompositeBluetoothDevice to be Parcelable or Serializable.
        intent.putExtra("ble_device", device);
        startActivityForResult(intent, 1342);
    }

    @Override
    public void goToAddDeviceScreen(@NonNull CompositeBluetoothDevice device) {
        Intent intent = new Intent(getContext(), ConnectDeviceActivity.class);
        intent.putExtra("ble_device", device);
        startActivityForResult(intent, 1342);
    }

    @Override
    public void hideProgress() {
        // The parent fragment must implement IGeneralView or this cast throws. With no parent
        // fragment the call is dropped, and the error and progress methods below follow the same
        // rule.
        if (getParentFragment() != null)
            ((IGeneralView) getParentFragment()).hideProgress();
    }

    @Override
    protected void inject(Bundle savedInstance) {
        // Opens or reuses the chain APP_SCOPE, BOTTOM_NAV_MAIN_SCOPE, SEARCH_DEVICES_SCOPE and
        // returns the innermost scope, so anything not bound here resolves from the outer scopes.
        Scope scope = Toothpick.openScopes("APP_SCOPE",
                "BOTTOM_NAV_MAIN_SCOPE",
                "SEARCH_DEVICES_SCOPE");
        scope.installModules(new Module() {{
            // singletonInScope keeps one presenter per open search scope, so the provider returns
            // the same instance until closeScope closes that scope.
            bind(AddDevicesPresenter.class).singletonInScope();
            bind(Context.class).toInstance(getContext());
        }});

        Toothpick.inject(this, scope);
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent intent) {
        super.onActivityResult(reqCode, resCode, intent);
        // Only an OK result from one of the two connect screens switches tabs; any other result
        // leaves the search list in place.
        if (reqCode == 1342 && resCode == Activity.RESULT_OK){
            if (getActivity() != null){
                //открываем экран с подключёнными устройствами
                ((IMainView) getActivity()).selectTab(MainActivity.INDEX_NAV_BOTTOM_MENU_AVAILABLE_DEVICES);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so back presses are consumed here and navigation is left to the
        // presenter.
        presenter.onBackPressed();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_devices, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every time the fragment starts, so the list is refreshed whenever the screen
        // becomes visible again.
        presenter.reloadDevicesAsync();
    }

    @Override
    public void onStop() {
        adapter = null;
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The router comes from the parent fragment, which must implement RouterProvider. Without
        // a parent fragment the presenter is given no router.
        if (getParentFragment() != null)
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());

        setupToolbarTitle();
    }

    @Override
    public void showError(int message, int... formatArgs) {
        if (getParentFragment() != null)
            ((IGeneralView) getParentFragment()).showError(message, formatArgs);
    }

    @Override
    public void showProgress() {
        if (getParentFragment() != null)
            ((IGeneralView) getParentFragment()).showProgress();
    }

    /**
     * Turns adapter clicks into presenter calls by row position: a row click opens the device, and
     * the more button opens its website.
     */
    private IAddDeviceItemClickedListener itemClickedListener = new IAddDeviceItemClickedListener() {
        @Override
        public void deviceItemClicked(int pos) {
            presenter.openDevice(pos);
        }

        @Override
        public void moreBtnClicked(int pos) {
            presenter.openDeviceWebsite(pos);
        }
    };

    public interface IAddDeviceItemClickedListener {
        void deviceItemClicked(int pos);

        void moreBtnClicked(int pos);
    }

    @Override
    public void transitionToUrl(String url) {
        // Opens the url in a Custom Tab with the app's primary colours, the page title shown and a
        // right-arrow bitmap as the close button.
        Uri uri = Uri.parse(url);

        Bitmap arrowIconBitmap = Utils.getBitmapFromDrawable(ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_blue));
        new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(arrowIconBitmap)
                .build()
                .launchUrl(getContext(), uri);
    }

    @Override
    public void showError(String message, int... formatArgs) {
        if (getParentFragment() != null)
            ((IGeneralView) getParentFragment()).showError(message, formatArgs);
    }
}

/*
 * Drives the bottom-navigation screen through IMainView. When the first view attaches it logs out
 * an authorized user. initTabs checks on a worker thread whether real devices exist, then selects
 * the available-devices or add-device tab on the main thread. Tabs open through the Cicerone
 * router as Replace commands. It caches the first loaded client to decide whether the profile icon
 * shows a new-stocks mark, and it tracks the selected tab index used to choose icons.
 */
package norvavel.tion.ru.presentation.bottomNav;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import norvavel.tion.ru.R;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.usecase.MainInteractor;
import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;
import norvavel.tion.ru.utils.firebase.UserPropertyTion;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;

import okhttp3.ResponseBody;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class MainPresenter extends GeneralPresenter<IMainView> {

    private final Context context;
    private final Router router;
    /**
     * Null means the client has not been loaded or was cleared by hideNewStocksIndicator, and
     * either case makes updateNewStocksIndicator load it again.
     */
    private ClientEntity currentClient;
    private final MainInteractor interactor;
    /**
     * Position in the bottom bar, compared against MainActivity's index constants.
     */
    private int selectedTabIndex = 0;
    /**
     * Bound to the main looper so that the worker thread in initTabs can hand tab selection back
     * to the UI thread.
     */
    private Handler mainHandler;

    @Inject
    MainPresenter(Router router, MainInteractor interactor, Context context) {
        this.router = router;
        this.interactor = interactor;
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void selectAvailableDevicesTab() {
        getViewState().selectTab(MainActivity.INDEX_NAV_BOTTOM_MENU_AVAILABLE_DEVICES);
    }

    private void selectAddDeviceTab() {
        getViewState().selectTab(MainActivity.INDEX_NAV_BOTTOM_MENU_ADD_DEVICE);
    }

    /**
     * Select needful tabs (AvailableDevicesTab or FindDeviceTab)
     * in case when there are any real devices, select AvailableDevices tab, otherwise, select FindDevices tab
     */
    private void selectInitialTab() {
        // Runs on the worker thread started by initTabs; only the view calls are posted to the
        // main thread.
        if (interactor.containsRealDevice()) {
            mainHandler.post(this::selectAvailableDevicesTab);
        } else {
            logNoDevicesAnalytics();
            mainHandler.post(this::selectAddDeviceTab);
        }
    }

    /**
     * Log no devices if they not found
     */
    private void logNoDevicesAnalytics() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty("type_of_devices", UserPropertyTion.TypeOfDevice.NOT.toString());
    }

    /**
     * Logout client if they is already authorized
     */
    private void logoutIfAuthorized() {
        if (interactor.userIsAuthorized()) {
            // The result and any error are ignored; the subscription is handed to
            // unsubscribeOnDestroy.
            unsubscribeOnDestroy(
                    interactor.logout()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                                @Override
                                public void onSuccess(ResponseBody value) {
                                    // Do nothing, do not care
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Do nothing, do not care
                                }
                            }));
        }
    }

    void openSearchTab() {
        router.replaceScreen("SEARCH_TAB");
    }

    void openAvailableDevicesTab() {
        router.replaceScreen("AVAILABLE_DEVICES_TAB");
    }

    void openInfoTab() {
        router.replaceScreen("INFO_TAB");
    }

    void openShop() {
        getViewState().showShop(interactor.getShopUrl());
    }

    void openSupportTab() {
        router.replaceScreen("SUPPORT_TAB");
    }

    public void hideNewStocksIndicator() {
        currentClient = null;
        // The profile icon keeps its active look while the profile tab is the selected one.
        if (selectedTabIndex == MainActivity.INDEX_NAV_BOTTOM_MENU_PROFILE) {
            getViewState().setProfileTabIcon(R.drawable.tab_profile_active);
        } else {
            getViewState().setProfileTabIcon(R.drawable.tab_profile);
        }
    }

    void clearConnectionsOnStop() {
        // Both conditions are needed: connections are cleared only when the app is backgrounded
        // and the chosen mode is APP_STOP.
        if (!TionApp.isAppInForeground() && interactor.takeDisconnectionMode() == DisconnectionMode.APP_STOP) {
            interactor.clearAllConnections();
        }
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter, on first attach, so a presenter Moxy keeps across recreation
        // does not log out again.
        logoutIfAuthorized();
    }

    void setSelectedTabIndex(int index) {
        this.selectedTabIndex = index;
    }

    void initTabs() {
        // Reset to the first tab before the worker thread decides which tab to select.
        selectedTabIndex = 0;
        // containsRealDevice runs off the main thread here, and the tab is selected later through
        // mainHandler, so this method returns before any tab is chosen.
        new Thread(this::selectInitialTab).start();
    }

    void updateNewStocksIndicator() {
        // Example: a cached client with 3 new stocks shows the mark, and one with 0 hides it. With
        // no client cached, a load starts and the mark is hidden meanwhile; the load's onNext
        // calls back here once the client is cached.
        if (currentClient != null) {
            // The indicator appears for one or more new stocks.
            if (currentClient.getNewStocksCount() > 0) {
                getViewState().showNewStocksIndicator();
            } else {
                getViewState().hideNewStocksIndicator();
            }
        } else {
            loadClient();
            getViewState().hideNewStocksIndicator();
        }
    }

    void updateSelectedNavItem(boolean isSelected) {
        // Reads the stored index, so callers change it with setSelectedTabIndex between the
        // inactive call and the active call.
        getViewState().setSelectedNavItem(selectedTabIndex, isSelected);
    }

    /**
     * Change icon for profile at NavBottomBar to the one with a notification mark
     */
    void showProfileNotification() {
        if (selectedTabIndex == MainActivity.INDEX_NAV_BOTTOM_MENU_PROFILE) {
            getViewState().setProfileTabIcon(R.drawable.tab_profile_active_notification);
        } else {
            getViewState().setProfileTabIcon(R.drawable.tab_profile_notification);
        }
    }

    void loadClient() {
        // For a user who is not authorized nothing is loaded, and the mark stays as it is.
        if (interactor.userIsAuthorized()) {
            unsubscribeOnDestroy(interactor.getClient()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<List<ClientEntity>>() {
                        @Override
                        public void onNext(List<ClientEntity> client) {
                            getViewState().hideProgress();
                            // An empty list leaves the cache unchanged; otherwise only the first
                            // client is used.
                            if (!client.isEmpty()) {
                                currentClient = client.get(0);
                                updateNewStocksIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            handleError(t);
                        }

                        @Override
                        public void onComplete() {
                            getViewState().hideProgress();
                        }
                    }));
        }
    }

}

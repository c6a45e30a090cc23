/*
 * Hosts the bottom-navigation screen, where five tab container fragments share one container and a
 * Cicerone navigator switches between them. A tap on a bottom item goes to onTabSelected. That
 * method asks MainPresenter to open the tab, or uses the global router directly for the profile.
 * The router passes a Replace command to the navigator, which detaches the other tabs and attaches
 * the chosen one. MainPresenter calls back through IMainView to select a tab, swap icons, show
 * progress or open the shop page. onCreate binds views, then init builds the tabs before
 * presenter.initTabs picks the first one.
 */
package norvavel.tion.ru.presentation.bottomNav;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.rateApp.RateAppDialogFragment;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.RateAppStatisticManager;
import norvavel.tion.ru.utils.SnackbarBuilder;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

@RuntimePermissions
public class MainActivity
        extends BaseActivity
        implements IMainView,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener,
        RouterProvider {

    /**
     * These are not final: initSupportTabIndex rewrites the support position at startup according
     * to the app language, and MainPresenter compares its stored index against these values.
     */
    public static int INDEX_NAV_BOTTOM_MENU_AVAILABLE_DEVICES = 0;
    public static int INDEX_NAV_BOTTOM_MENU_ADD_DEVICE = 1;
    public static int INDEX_NAV_BOTTOM_MENU_PROFILE = 2;
    public static int INDEX_NAV_BOTTOM_MENU_INFO = 3;
    public static int INDEX_NAV_BOTTOM_MENU_SUPPORT = 4;

    /**
     * Filled by Moxy through the presenters binder; the instance comes from providePresenter.
     */
    @InjectPresenter
    MainPresenter presenter;
    /**
     * Injected so that providePresenter can build MainPresenter in BOTTOM_NAV_MAIN_SCOPE, where it
     * is bound as a singleton.
     */
    @Inject
    Provider<MainPresenter> presenterProvider;
    @BindView(R.id.fm_container)
    ViewGroup container;
    @BindView(R.id.main_root_lay)
    ConstraintLayout rootLay;
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationViewEx bottomNavigationView;
    @BindView(R.id.progress_view)
    ProgressBar progressBar;

    /**
     * One container per tab, each kept in the fragment manager under its own tag; every Replace
     * case in the navigator attaches one of them and detaches the other four.
     */
    private TabContainerFragment availableDevicesTab;
    private TabContainerFragment searchDevicesTab;
    private TabContainerFragment infoTab;
    private TabContainerFragment supportTab;
    private TabContainerFragment profileTab;

    /**
     * The same router is returned by getRouter to anything using RouterProvider, and its commands
     * reach the navigator built by createNavigator.
     */
    @Inject
    Router globalRouter;

    /**
     * Find or create TabContainerFragment
     */
    private TabContainerFragment getOrAddTabFragment(FragmentManager fm, String tag) {
        // After recreation the fragment manager already holds tabs under these tags, so they are
        // reused instead of being added twice.
        TabContainerFragment tab = (TabContainerFragment) fm.findFragmentByTag(tag);
        if (tab == null) {
            tab = TabContainerFragment.getNewInstance(tag);
            // A new tab is added and detached in one synchronous transaction, so it exists under
            // its tag for later lookups but shows nothing until the navigator attaches it.
            fm.beginTransaction().add(R.id.fm_container, tab, tag).detach(tab).commitNow();
        }

        return tab;
    }

    /**
     * Listeners are attached last, so the setSelectedItemId call in setupBottomNavigation does not
     * reach onTabSelected, and all tab fragments exist before any selection can send a Replace
     * command to the navigator.
     */
    private void init() {
        initSupportTabIndex();
        setupBottomNavigation();
        initTabFragments();
        initListeners();
    }

    private void initListeners() {
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        bottomNavigationView.setOnNavigationItemReselectedListener(this);
    }

    private void initSupportTabIndex() {
        // RU keeps the support item at position 4, and any other language uses position 2, so
        // setSelectedTabIndex for the support tab follows the language.
        switch (LocaleUtils.getCurrentLangOfApp(this)) {
            case RU:
                INDEX_NAV_BOTTOM_MENU_SUPPORT = 4;
                break;
            default:
                INDEX_NAV_BOTTOM_MENU_SUPPORT = 2;
                break;
        }
    }

    private void setupBottomNavigation() {
        // A null tint list keeps the drawables' own colors; the active and inactive looks come
        // from swapping icons in setSelectedNavItem.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setSelectedItemId(R.id.navigation_available_devices_tab);
        bottomNavigationView.enableAnimation(false);
        bottomNavigationView.enableShiftingMode(false);
        bottomNavigationView.enableItemShiftingMode(false);
        bottomNavigationView.setTextVisibility(false);
        // Marks the item at the presenter's stored index as active.
        presenter.updateSelectedNavItem(true);
    }

    private void initTabFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // Tags must stay the same across recreation so that getOrAddTabFragment finds restored
        // fragments.
        availableDevicesTab = getOrAddTabFragment(fm, "AVAILABLE_DEVICES_TAB_TAG");
        searchDevicesTab = getOrAddTabFragment(fm, "SEARCH_DEVICES_TAB_TAG");
        infoTab = getOrAddTabFragment(fm, "INFO_TAB_TAG");
        supportTab = getOrAddTabFragment(fm, "SUPPORT_TAB_TAG");
        profileTab = getOrAddTabFragment(fm, "PROFILE_TAB_TAG");
    }

    /**
     * Reads the app locale; the locale-dependent client loading is currently disabled.
     *
     * @return always false.
     */
    private boolean isLocaleLoaded() {
        LocaleUtils.getCurrentLangOfApp(this).ordinal();
        return false;
    }

    @Override
    protected void closeScope() {
        // Closes only the child scope opened in inject, dropping its MainPresenter singleton and
        // the Context binding; APP_SCOPE stays open.
        Toothpick.closeScope("BOTTOM_NAV_MAIN_SCOPE");
    }

    @Override
    protected Navigator createNavigator() {
        // The navigator keeps all tabs inside this activity. Back finishes the activity, Replace
        // swaps tabs by screen key, and any other command type or unknown key is ignored.
        return new Navigator() {
            @Override
            public void applyCommands(Command[] commands) {
                for (Command command : commands) {
                    executeCommand(command);
                }
            }

            private void executeCommand(Command command) {
                if (command instanceof Back) {
                    finish();
                } else if (command instanceof Replace) {
                    FragmentManager fm = getSupportFragmentManager();
                    switch (((Replace) command).getScreenKey()) {
                        // All three keys show the profile tab container.
                        case "PROFILE_TAB":
                        case "PROFILE":
                        case "AUTHORIZATION":
                            // Detaching the four other tabs and attaching one in a single
                            // commitNow keeps one tab shown and applies the change before the next
                            // command in the loop runs.
                            fm.beginTransaction()
                                    .detach(searchDevicesTab)
                                    .detach(infoTab)
                                    .detach(supportTab)
                                    .detach(availableDevicesTab)
                                    .attach(profileTab)
                                    .commitNow();
                            break;
                        case "SEARCH_TAB":
                            fm.beginTransaction()
                                    .detach(infoTab)
                                    .detach(supportTab)
                                    .detach(profileTab)
                                    .detach(availableDevicesTab)
                                    .attach(searchDevicesTab)
                                    .commitNow();
                            break;
                        case "AVAILABLE_DEVICES_TAB":
                            fm.beginTransaction()
                                    .detach(searchDevicesTab)
                                    .detach(infoTab)
                                    .detach(supportTab)
                                    .detach(profileTab)
                                    .attach(availableDevicesTab)
                                    .commitNow();
                            break;
                        case "SUPPORT_TAB":
                            fm.beginTransaction()
                                    .detach(searchDevicesTab)
                                    .detach(infoTab)
                                    .detach(availableDevicesTab)
                                    .detach(profileTab)
                                    .attach(supportTab)
                                    .commitNow();
                            break;
                        case "INFO_TAB":
                            fm.beginTransaction()
                                    .detach(searchDevicesTab)
                                    .detach(availableDevicesTab)
                                    .detach(supportTab)
                                    .detach(profileTab)
                                    .attach(infoTab)
                                    .commitNow();
                            break;
                    }
                }
            }
        };
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Opens APP_SCOPE and its child BOTTOM_NAV_MAIN_SCOPE and returns the child; anything not
        // bound here is resolved from APP_SCOPE.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE");
        scope.installModules(new Module() {
            {
                // One MainPresenter per scope, so presenterProvider.get returns the same instance
                // until closeScope runs.
                bind(MainPresenter.class).singletonInScope();
                // The Context handed to MainPresenter is this activity; MainPresenter uses it for
                // Firebase Analytics.
                bind(Context.class).toInstance(MainActivity.this);
            }
        });
        // Fills presenterProvider and globalRouter, plus the members BaseActivity injects.
        Toothpick.inject(this, scope);
    }

    @ProvidePresenter
    MainPresenter providePresenter() {
        return presenterProvider.get();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment found in the container gets the first chance to handle Back. Default
        // handling runs when that fragment is not a BackButtonListener or returns false.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fm_container);
        if (!(fragment instanceof BackButtonListener) || !((BackButtonListener) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Runs on every creation; below API 33 it returns without asking.
        requestPostNotificationsPermission();

        init();
        // Called after init, so the tab fragments and listeners exist when the presenter posts its
        // initial selectTab.
        presenter.initTabs();
        // Shows at most one rate dialog per creation.
        checkRateAppPrompt();
    }

    /**
     * Handle replacing tab
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true lets the bar show the tapped item as selected.
        onTabSelected(item);
        return true;
    }

    /**
     * Handle re-clicking icon on tab
     */
    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        // Tapping the current tab again repeats the full selection and sends its Replace command
        // again.
        onTabSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isLocaleLoaded()) {
            presenter.loadClient();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter drops connections only when the whole app has left the foreground and the
        // disconnection mode is APP_STOP.
        presenter.clearConnectionsOnStop();
    }

    @Override
    public void hideNewStocksIndicator() {
        presenter.hideNewStocksIndicator();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Icons are swapped around the switch. First the item at the old index gets its inactive icon,
     * then the new index is stored, then that item gets its active icon. Example: going from
     * available devices (0) to info (3), item 0 goes inactive and item 3 goes active. The shop
     * case stores no index, so the previous tab's icon is made active again while the page opens.
     */
    private void onTabSelected(MenuItem item) {
        presenter.updateSelectedNavItem(false);
        switch (item.getItemId()) {
            case R.id.navigation_available_devices_tab:
                presenter.openAvailableDevicesTab();
                presenter.setSelectedTabIndex(INDEX_NAV_BOTTOM_MENU_AVAILABLE_DEVICES);
                break;

            case R.id.navigation_add_devices_tab:
                presenter.openSearchTab();
                presenter.setSelectedTabIndex(INDEX_NAV_BOTTOM_MENU_ADD_DEVICE);
                break;

            case R.id.navigation_profile_tab:
                // The profile tab goes straight through the global router; the navigator maps
                // PROFILE_TAB to the profile tab container.
                globalRouter.replaceScreen("PROFILE_TAB");
                presenter.setSelectedTabIndex(INDEX_NAV_BOTTOM_MENU_PROFILE);
                break;

            case R.id.navigation_info_tab:
                presenter.openInfoTab();
                presenter.setSelectedTabIndex(INDEX_NAV_BOTTOM_MENU_INFO);
                break;

            case R.id.navigation_support_tab:
                presenter.openSupportTab();
                presenter.setSelectedTabIndex(INDEX_NAV_BOTTOM_MENU_SUPPORT);
                break;
            case R.id.navigation_shop:
                presenter.openShop();
                break;
        }
        presenter.updateSelectedNavItem(true);
    }

    private void showRateAppDialog(@NonNull RateAppDialogFragment.Type type) {
        RateAppDialogFragment.newInstance(type)
                .show(getSupportFragmentManager().beginTransaction(), "RateAppDialogFragment");
    }

    private void checkRateAppPrompt() {
        RateAppStatisticManager rateAppStatisticManager = new RateAppStatisticManager(this);
        // First install and update are exclusive branches, and each asks the manager whether its
        // own prompt is due.
        if (rateAppStatisticManager.isFirstInstall()) {
            if (rateAppStatisticManager.checkoutAfterFirstInstallApp()) {
                showRateAppDialog(RateAppDialogFragment.Type.FIRST_INSTALL);
            }
        } else if (rateAppStatisticManager.checkOutAfterUpdateApp()) {
            showRateAppDialog(RateAppDialogFragment.Type.UPDATE);
        }
    }

    @Override
    public void selectTab(int index) {
        // Goes through onTabSelected rather than setSelectedItemId, so this call changes the icons
        // and the shown tab but not the bar's checked item.
        onTabSelected(bottomNavigationView.getMenu().getItem(index));
    }

    @Override
    public void setProfileTabIcon(int iconRec) {
        // Uses the fixed profile position, 2.
        bottomNavigationView.getMenu().getItem(INDEX_NAV_BOTTOM_MENU_PROFILE).setIcon(iconRec);
    }

    @Override
    public void setSelectedNavItem(int index, boolean isSelected) {
        // An out-of-range index is clamped to the last item. For example, with five items an index
        // of 7 becomes 4. A negative index is not clamped.
        if (index >= bottomNavigationView.getMenu().size()) {
            index = bottomNavigationView.getMenu().size() - 1;
        }

        MenuItem menuItem = bottomNavigationView.getMenu().getItem(index);
        // Items not listed here, such as the profile item, keep their current icon; the profile
        // icon is set through setProfileTabIcon instead.
        switch (menuItem.getItemId()) {
            case R.id.navigation_available_devices_tab:
                menuItem.setIcon(isSelected ? R.drawable.ic_home_active : R.drawable.ic_home_inactive);
                break;

            case R.id.navigation_add_devices_tab:
                menuItem.setIcon(isSelected ? R.drawable.tab_add_active : R.drawable.tab_add);
                break;

            case R.id.navigation_support_tab:
                menuItem.setIcon(isSelected ? R.drawable.tab_support_active : R.drawable.tab_support);
                break;

            case R.id.navigation_info_tab:
                menuItem.setIcon(isSelected ? R.drawable.tab_info_active : R.drawable.tab_info);
                break;

            case R.id.navigation_shop:
                menuItem.setIcon(isSelected ? R.drawable.tab_shop_active : R.drawable.tab_shop);
                break;
        }

        if (isLocaleLoaded()) {
            presenter.updateNewStocksIndicator();
        }
    }

    @Override
    public void setSharedElemsForTransition(ArrayMap<String, View> sharedElems) {
    }

    @Override
    public void showError(String msg, int... details) {
        // Shown as an error snackbar anchored on the root layout.
        SnackbarBuilder.showErrorSnack(rootLay, msg);
    }

    @Override
    public void showError(int resource, int... details) {
        SnackbarBuilder.showErrorSnack(rootLay, getString(resource));
    }

    @Override
    public void showNewStocksIndicator() {
        if (isLocaleLoaded()) {
            presenter.showProfileNotification();
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShop(String url) {
        // Opens the URL in a Custom Tab that uses the app's primary colors, shows the page title
        // and has a custom close icon.
        Uri uri = Uri.parse(url);
        Bitmap backButtonBitmap = Utils.getBitmapFromDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_right_blue));
        CustomTabsIntent.Builder intentBuilder =
                new CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        .setShowTitle(true)
                        .setCloseButtonIcon(backButtonBitmap);
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.launchUrl(this, uri);
    }

    @Override
    public void updateNavigator() {
        // Installs a new navigator instance in the holder; its Replace cases read the current tab
        // fields when commands arrive.
        navigatorHolder.setNavigator(createNavigator());
    }

    @Override
    public Router getRouter() {
        return globalRouter;
    }

    /**
     * MainActivityPermissionsDispatcher checks or requests the permission and calls this method
     * once the permission is held.
     */
    @NeedsPermission("android.permission.POST_NOTIFICATIONS")
    void grantPostNotifications() {
        // Do nothing
    }

    void requestPostNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }

        MainActivityPermissionsDispatcher.grantPostNotificationsWithPermissionCheck(this);
    }
}

/*
 * Drives the support screen. On first attach it pushes feature toggles, call-charge text and the
 * stored disconnection mode to the view, then fetches available devices on a single background
 * thread, and the listener callbacks put the result in storedDevices. Language handling converts
 * between the LocaleUtils enum, positions in the language_arr resource and the dialog's selected
 * index, all in the order RU=0, ENG=1, CH=2. A language choice is first recorded by
 * setLanguageIndex and takes effect only in applyLanguageChange, which stores the locale and asks
 * the view to restart. Navigation and back presses need a Router set through setRouter.
 */
package norvavel.tion.ru.presentation.support;

import android.content.Context;

import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.domain.usecase.SupportInteractor;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesInteractor;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;
import norvavel.tion.ru.utils.LocaleUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.terrakok.cicerone.Router;

import timber.log.Timber;

@InjectViewState
public class SupportPresenter extends MvpPresenter<ISupportView> implements ISavedDevicesRepository.OnGetDevicesListener {

    /**
     * Single worker thread for the device request; it is shut down in onDestroy so it takes no new
     * tasks after the presenter is destroyed.
     */
    private final ExecutorService executor;
    private final Context context;
    private final SupportInteractor supportInteractor;
    private final AvailableDevicesInteractor availableDevicesInteractor;

    /**
     * Language picked in the dialog, as an index from 0 to 2; -1 means nothing has been picked,
     * and applyLanguageChange then does nothing.
     */
    private int languageIndex = -1;

    /**
     * Starts as an empty list, so getStoredDevices has a non-null list to return before the
     * background request reports success.
     */
    private List<CompositeBluetoothDevice> storedDevices = Collections.emptyList();
    private Router router;

    @Inject
    public SupportPresenter(Context context,
                            AvailableDevicesInteractor availableDevicesInteractor,
                            SupportInteractor supportInteractor) {

        this.context = context;
        this.supportInteractor = supportInteractor;
        this.availableDevicesInteractor = availableDevicesInteractor;

        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // View settings are applied before the device load is queued, so they do not wait on the
        // background request.
        applyToViewSettings();
        loadDevicesAsync();
    }

    private void loadDevicesAsync() {
        // The request runs off the calling thread; its outcome arrives through the three
        // OnGetDevicesListener methods below.
        executor.execute(this::requestAvailableDevices);
    }

    void fillCurrentLanguage() {
        try {
            LocaleUtils.Language currentLangOfApp = LocaleUtils.getCurrentLangOfApp(context);
            String lang = getLanguageName(currentLangOfApp);
            getViewState().fillCurrentLanguage(lang);
        } catch (Exception e) {
            String lang = getLanguageName(LocaleUtils.Language.ENG);
            getViewState().fillCurrentLanguage(lang);
        }
    }

    /**
     * Indexes into language_arr, which must hold at least three entries in the order RU, ENG, CH;
     * for example CH returns items[2].
     */
    private String getLanguageName(LocaleUtils.Language language) {
        String[] items = context.getResources()
                .getStringArray(R.array.language_arr);

        switch (language) {
            case RU:
                return items[0];
            case CH:
                return items[2];
            case ENG:
            default:
                return items[1];
        }
    }

    void showSelectLanguageDialog() {
        try {
            LocaleUtils.Language currentLangOfApp = LocaleUtils.getCurrentLangOfApp(context);
            // Only a local index is used here; the languageIndex field is set later through
            // setLanguageIndex when the user picks an item.
            int languageIndex = getLanguageIndex(currentLangOfApp);
            getViewState().showSelectLanguageDialog(languageIndex);
        } catch (Exception e) {
            int languageIndex = getLanguageIndex(LocaleUtils.Language.ENG);
            getViewState().showSelectLanguageDialog(languageIndex);
        }
    }

    /**
     * Uses the same order as getLanguageName and languageFromIndex, so the dialog's checked item
     * matches the shown name; ENG gives 1.
     */
    private int getLanguageIndex(LocaleUtils.Language language) {
        switch (language) {
            case RU:
                return 0;
            case CH:
                return 2;
            case ENG:
            default:
                return 1;
        }
    }

    private void requestAvailableDevices() {
        availableDevicesInteractor.getAvailableDevices(this);
    }

    /**
     * APP_STOP becomes true (device disconnect disabled) and APP_KILL becomes false, the reverse
     * of the mapping in saveDisconnectionMode.
     */
    private void applyDisconnectionMode() {
        DisconnectionMode disconnectionMode =
                PreferencesTion.takeDisconnectionMode(context);
        switch (disconnectionMode) {
            case APP_KILL:
                getViewState().setDisconnectionMode(false);
                break;
            case APP_STOP:
                getViewState().setDisconnectionMode(true);
                break;

        }
    }

    /**
     * Russian and Chinese get the free-call text; English and any other language get the
     * charged-call text.
     */
    private void applyCallChargeText() {
        LocaleUtils.Language currentLangOfApp = LocaleUtils.getCurrentLangOfApp(context);
        switch (currentLangOfApp) {
            case RU:
            case CH:
                getViewState().setCallChargeText(R.string.support_call_free);
                break;
            case ENG:
            default:
                getViewState().setCallChargeText(R.string.support_call_charge);
                break;
        }
    }

    /**
     * The visibility of each section comes straight from the interactor's flags.
     */
    private void showFeatureToggles() {
        getViewState().showBetaTest(supportInteractor.getBetaTestEnable());
        getViewState().showFaq(supportInteractor.getFaqEnable());
        getViewState().showCallService(supportInteractor.getCallServiceEnable());
    }

    private void applyToViewSettings() {
        showFeatureToggles();
        applyCallChargeText();
        applyDisconnectionMode();
    }

    void saveDisconnectionMode(boolean disableDeviceDisconnect) {
        // true is stored as APP_STOP and false as APP_KILL; the view is updated right away instead
        // of being reloaded from preferences.
        DisconnectionMode disconnectionMode = disableDeviceDisconnect
                ? DisconnectionMode.APP_STOP
                : DisconnectionMode.APP_KILL;
        PreferencesTion.saveDisconnectionMode(context, disconnectionMode);
        getViewState().setDisconnectionMode(disableDeviceDisconnect);
    }

    void openPhoneOrEmail() {
        // With phone support enabled the user is first asked for a phone number; otherwise the
        // mail client opens with no phone.
        if (supportInteractor.getPhoneEnable()) {
            getViewState().openAskPhoneDialog();
        } else {
            getViewState().openEmailClient(null);
        }
    }

    /**
     * Follows the phone dialog and receives the entered number or null.
     */
    void openEmailClient(@Nullable String phone) {
        getViewState().openEmailClient(phone);
    }

    void openBetaTestScreen() {
        getViewState().openBetaTestScreen();
    }

    void openAboutApp() {
        getViewState().openAboutAppScreen();
    }

    void rateApp() {
        getViewState().rateThisApp();
    }

    void openRemoteAppPage() {
        getViewState().transitionToUrl(getRemoteAppUrl());
    }

    private String getRemoteAppUrl() {
        // The current language is read, but the same URL is used for every language
        LocaleUtils.getCurrentLangOfApp(context).ordinal();
        return "https://vendor.example/remote-android";
    }

    /**
     * Reverses getLanguageIndex: 0 is RU, 2 is CH, and 1 or any other value falls back to ENG.
     */
    private LocaleUtils.Language languageFromIndex(int selectedLangIndex) {
        LocaleUtils.Language language;
        switch (selectedLangIndex) {
            case 0:
                language = LocaleUtils.Language.RU;
                break;
            case 2:
                language = LocaleUtils.Language.CH;
                break;
            case 1:
            default:
                language = LocaleUtils.Language.ENG;
                break;
        }
        return language;
    }

    void navigateToDocuments() {
        // setRouter must have been called first, because router starts out null.
        router.navigateTo("DOCUMENTS");
    }

    void navigateToNotifications() {
        router.navigateTo("NOTIFICATIONS");
    }

    @Override
    public void onGetStoredDevicesError(String message) {
        // A failure is only logged; storedDevices keeps its previous value.
        Timber.e("onGetStoredDevicesError: " + message);
    }

    @Override
    public void onGetStoredDevicesSuccess(List<CompositeBluetoothDevice> result) {
        // Replaces the list with the one received.
        SupportPresenter.this.storedDevices = result;
    }

    @Override
    public void onNotSavedDevices() {
        Timber.w("onNotSavedDevices");
    }

    /**
     * Returns the list from the last success, or the empty list if none has arrived.
     */
    List<CompositeBluetoothDevice> getStoredDevices() {
        return storedDevices;
    }

    void setLanguageIndex(int which) {
        // Only records the choice; nothing changes until applyLanguageChange runs.
        languageIndex = which;
    }

    public void onBackPressed() {
        router.exit();
    }

    public void setRouter(Router router) {
        this.router = router;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a request already queued finish but refuses new ones.
        executor.shutdown();
    }

    void applyLanguageChange() {
        // Does nothing when no language has been picked (-1).
        if (languageIndex != -1) {
            LocaleUtils.Language language = languageFromIndex(languageIndex);
            // The string form of the enum constant is what setLocale receives.
            String localeRes = language.toString();
            LocaleUtils.setLocale(localeRes, context);

            // Both flags are saved before the view is asked to restart.
            PreferencesTion.saveLocaleIsChangedFlag(context, true);
            LocaleUtils.setIsNeedWrapWithLocaleAppContext(true);
            getViewState().restartAppWithNewLocale();
        }
    }
}

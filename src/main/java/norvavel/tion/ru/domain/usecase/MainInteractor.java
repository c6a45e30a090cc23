/*
 * Groups what the main screen needs: the saved-device check, the sign-in state, the client stream
 * and logout, the shop link, the disconnection mode and BLE teardown. Each method makes one call
 * to a repository, to PreferencesTion, to LocaleUtils or to the BLE connection manager. The class
 * holds only those references and keeps no state of its own, so calls need no particular order.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.source.api.Urls;
import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.repository.IClientRepository;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.presentation.model.settings.DisconnectionMode;
import norvavel.tion.ru.utils.LocaleUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class MainInteractor {

    private final Application application;
    private final ISavedDevicesRepository savedDevicesRepository;
    private final IClientRepository clientRepository;
    private final BleConnectionServicesManager bleConnectionServicesManager;


    @Inject
    MainInteractor(Application application, ISavedDevicesRepository savedDevicesRepository,
                   IClientRepository clientRepository, BleConnectionServicesManager bleConnectionServicesManager) {
        this.application = application;
        this.savedDevicesRepository = savedDevicesRepository;
        this.clientRepository = clientRepository;
        this.bleConnectionServicesManager = bleConnectionServicesManager;
    }


    /**
     * Reads the database, so callers run it off the main thread.
     */
    public boolean containsRealDevice() {

        return savedDevicesRepository.containsRealDevice();
    }

    /**
     * A stored token is what makes the user count as signed in.
     */
    public boolean userIsAuthorized() {

        return PreferencesTion.takeToken(application) != null;
    }

    /**
     * The repository clears the stored client and credentials once the server confirms.
     */
    public Single<ResponseBody> logout() {

        return clientRepository.logout();
    }

    /**
     * Returns the repository's stream unchanged; the threading of any subscribe is left to the
     * caller.
     */
    public Flowable<List<ClientEntity>> getClient() {

        return clientRepository.getClient();
    }

    /**
     * The shop's start page in the app's language.
     */
    public String getShopUrl() {

        // RU and CH get their own URLs; every other language falls back to the English one.
        switch (LocaleUtils.getCurrentLangOfApp(application)) {
            case RU:
                return Urls.URL_FILTERS_DEMO_BUY_RU;
            case CH:
                return Urls.URL_FILTERS_DEMO_BUY_CN;
            default:
                return Urls.URL_FILTERS_DEMO_BUY_EN;
        }
    }

    public DisconnectionMode takeDisconnectionMode() {

        // Read from preferences on every call, so a setting changed elsewhere shows up on the next
        // call.
        return PreferencesTion.takeDisconnectionMode(application);
    }

    /**
     * Drops every GATT connection the app holds.
     */
    public void clearAllConnections() {

        // Delegates to the shared connection manager, so any screen that still holds one of these
        // connections loses it too.
        bleConnectionServicesManager.clearListOfServices();
    }
}

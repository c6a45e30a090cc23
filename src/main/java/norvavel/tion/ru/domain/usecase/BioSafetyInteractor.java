/*
 * Returns the filter-shop URL for a device type by asking the remote config service with the app's
 * current language, which is read through the injected Application.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.data.constants.device.DeviceType;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.firebase.RemoteConfigService;

import javax.inject.Inject;

public class BioSafetyInteractor {


    private final Application application;


    @Inject
    BioSafetyInteractor(Application application) {
        this.application = application;
    }


    public String getOrderFilterUrl(DeviceType deviceType) {

        return RemoteConfigService.getFilterShopUrl(LocaleUtils.getCurrentLangOfApp(application), deviceType);
    }
}

/*
 * Creates one BleScanService from the Application when the module is built. Every injection of it
 * in the installing scope gets that same object.
 */
package norvavel.tion.ru.di.app;

import android.app.Application;

import norvavel.tion.ru.domain.ble.service.scan.BleScanService;

import toothpick.config.Module;

public class BleScanServiceModule extends Module {

    public BleScanServiceModule(Application application) {
        bind(BleScanService.class)
                .toInstance(new BleScanService(application));
    }
}

/*
 * Builds a single BleConnectionServicesManager from the Application as soon as the module is
 * constructed. Every injection in the installing scope receives that instance.
 */
package norvavel.tion.ru.di.app;

import android.app.Application;

import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;

import toothpick.config.Module;

public final class BleServiceManagerModule extends Module {

    public BleServiceManagerModule(Application application) {
        bind(BleConnectionServicesManager.class)
                .toInstance(new BleConnectionServicesManager(application));
    }
}

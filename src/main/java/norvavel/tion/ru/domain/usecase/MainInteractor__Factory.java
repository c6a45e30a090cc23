/*
 * Lets Toothpick create a MainInteractor by looking up its four dependencies in the scope it is
 * called with, without reflection.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.repository.IClientRepository;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new MainInteractor on each call; the argument order matches the constructor:
 * Application, saved devices, client repository, BLE connection manager.
 */
public final class MainInteractor__Factory implements Factory<MainInteractor> {
  @Override
  public MainInteractor createInstance(Scope scope) {
    // getTargetScope returns the scope passed in, so every lookup below is made in the caller's
    // scope or its parents.
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    ISavedDevicesRepository savedDevicesRepository = targetScope.getInstance(ISavedDevicesRepository.class);
    IClientRepository clientRepository = targetScope.getInstance(IClientRepository.class);
    // Whether this manager is shared between interactors depends on its own binding, not on this
    // factory.
    BleConnectionServicesManager bleConnectionServicesManager = targetScope.getInstance(BleConnectionServicesManager.class);
    return new MainInteractor(application, savedDevicesRepository, clientRepository, bleConnectionServicesManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation: Toothpick caches nothing here, so MainInteractor stays unscoped.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False as well: no binding asks for a per-scope singleton of this class.
    return false;
  }
}

/*
 * A Toothpick factory that builds AvailableDevicesInteractor by fetching its two repositories and
 * the connection-services manager from the given scope, then calling the constructor.
 */
package norvavel.tion.ru.presentation.availableDevices;

import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.domain.repository.ITimersRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AvailableDevicesInteractor__Factory implements Factory<AvailableDevicesInteractor> {

  @Override
  public AvailableDevicesInteractor createInstance(Scope scope) {
    // The target scope is the scope passed in, so all three dependencies resolve from the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    ISavedDevicesRepository iSavedDevicesRepository = targetScope.getInstance(norvavel.tion.ru.domain.repository.ISavedDevicesRepository.class);
    ITimersRepository iTimersRepository = targetScope.getInstance(norvavel.tion.ru.domain.repository.ITimersRepository.class);
    BleConnectionServicesManager bleConnectionServicesManager = targetScope.getInstance(norvavel.tion.ru.domain.ble.BleConnectionServicesManager.class);
    return new AvailableDevicesInteractor(iSavedDevicesRepository, iTimersRepository, bleConnectionServicesManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With neither annotation flag set, the created instance is not bound to a scope as a singleton.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}

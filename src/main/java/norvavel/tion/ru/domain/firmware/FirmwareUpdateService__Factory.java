/*
 * Builds a FirmwareUpdateService for the Toothpick injector. It resolves the connection manager,
 * the file reader and the firmware repository from the same scope, then calls the package-private
 * constructor. The target scope is the one passed in, and the flags report that the class carries
 * neither a scope annotation nor a singleton annotation. Each call to getInstance for
 * FirmwareUpdateFileReader goes through that class's own factory.
 */
package norvavel.tion.ru.domain.firmware;

import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.repository.IUpdateFirmwareRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class FirmwareUpdateService__Factory implements Factory<FirmwareUpdateService> {
  @Override
  public FirmwareUpdateService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BleConnectionServicesManager servicesManager = targetScope.getInstance(BleConnectionServicesManager.class);
    FirmwareUpdateFileReader fileReader = targetScope.getInstance(FirmwareUpdateFileReader.class);
    IUpdateFirmwareRepository firmwareRepository = targetScope.getInstance(IUpdateFirmwareRepository.class);
    return new FirmwareUpdateService(servicesManager, fileReader, firmwareRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

/*
 * Toothpick factory that builds a ControlDeviceInteractor. It pulls each of the seven constructor
 * dependencies from the given scope, in constructor order, and calls the package-private @Inject
 * constructor.
 */
package norvavel.tion.ru.domain.usecase;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.domain.ble.BleConnectionServicesManager;
import norvavel.tion.ru.domain.firmware.FirmwareUpdateService;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;
import norvavel.tion.ru.domain.repository.ITimersRepository;
import norvavel.tion.ru.domain.repository.IUpdateFirmwareRepository;
import norvavel.tion.ru.presentation.controlDevice.IqDeviceTimerRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ControlDeviceInteractor__Factory implements Factory<norvavel.tion.ru.domain.usecase.ControlDeviceInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public norvavel.tion.ru.domain.usecase.ControlDeviceInteractor createInstance(Scope scope) {
    // The target scope is the passed scope itself, so every dependency resolves from there.
    Scope targetScope = getTargetScope(scope);
    norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice param1 = (targetScope.getInstance(norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice.class));
    norvavel.tion.ru.domain.ble.BleConnectionServicesManager param2 = (targetScope.getInstance(norvavel.tion.ru.domain.ble.BleConnectionServicesManager.class));
    norvavel.tion.ru.domain.repository.ISavedDevicesRepository param3 = (targetScope.getInstance(norvavel.tion.ru.domain.repository.ISavedDevicesRepository.class));
    norvavel.tion.ru.domain.repository.IUpdateFirmwareRepository param4 = (targetScope.getInstance(norvavel.tion.ru.domain.repository.IUpdateFirmwareRepository.class));
    norvavel.tion.ru.domain.firmware.FirmwareUpdateService param5 = (targetScope.getInstance(norvavel.tion.ru.domain.firmware.FirmwareUpdateService.class));
    norvavel.tion.ru.domain.repository.ITimersRepository param6 = (targetScope.getInstance(norvavel.tion.ru.domain.repository.ITimersRepository.class));
    norvavel.tion.ru.presentation.controlDevice.IqDeviceTimerRepository param7 = (targetScope.getInstance(norvavel.tion.ru.presentation.controlDevice.IqDeviceTimerRepository.class));
    // The argument order must match the constructor's parameter order. A new interactor is built
    // on each call, with its own null bleConnectService and unset listeners.
    return new norvavel.tion.ru.domain.usecase.ControlDeviceInteractor(param1, param2, param3, param4, param5, param6, param7);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both annotation checks return false, so the factory reports neither a scope annotation nor a
   * singleton-in-scope annotation for this class.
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

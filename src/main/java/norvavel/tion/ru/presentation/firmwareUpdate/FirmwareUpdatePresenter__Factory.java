/*
 * Builds FirmwareUpdatePresenter for Toothpick. It pulls the device, the Context and the
 * FirmwareUpdateService from the given scope and passes them to the constructor. The target scope
 * is the requesting scope and both annotation checks return false. Any single presenter per scope
 * therefore comes from a scope binding such as the activity's singletonInScope, not from this
 * factory.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FirmwareUpdatePresenter__Factory implements Factory<norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdatePresenter> {

  @Override
  public norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdatePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // In the firmware scope, the device and the Context come from the activity's module; the
    // service is resolved through this scope's chain.
    norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice device = targetScope.getInstance(norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice.class);
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    norvavel.tion.ru.domain.firmware.FirmwareUpdateService updateService = targetScope.getInstance(norvavel.tion.ru.domain.firmware.FirmwareUpdateService.class);
    return new norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdatePresenter(device, context, updateService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}

/*
 * Builds the connect-device presenter for the Toothpick injector by taking its five constructor
 * dependencies from the given scope. The scope is used unchanged as the target scope, and both
 * annotation flags return false, so the presenter is not tied to a scoped or singleton binding and
 * each createInstance call builds a new one.
 */
package norvavel.tion.ru.presentation.connectDevice;

import android.content.Context;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;
import norvavel.tion.ru.domain.ble.service.scan.BleScanService;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ConnectDevicePresenter__Factory implements Factory<ConnectDevicePresenter> {

  @Override
  public ConnectDevicePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each dependency must already be bound in the scope, or an ancestor of it, or the lookup
    // fails before the presenter is built.
    CompositeBluetoothDevice targetDevice0 = targetScope.getInstance(CompositeBluetoothDevice.class);
    AvailableDevicesInteractor devicesInteractor0 = targetScope.getInstance(AvailableDevicesInteractor.class);
    BleScanService scanService0 = targetScope.getInstance(BleScanService.class);
    SavedDevicesRepository devicesRepository0 = targetScope.getInstance(SavedDevicesRepository.class);
    Context context0 = targetScope.getInstance(Context.class);
    return new ConnectDevicePresenter(targetDevice0, devicesInteractor0, scanService0, devicesRepository0, context0);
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

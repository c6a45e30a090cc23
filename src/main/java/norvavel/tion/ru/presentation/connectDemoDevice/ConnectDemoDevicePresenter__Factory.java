/*
 * Toothpick factory that builds a new ConnectDemoDevicePresenter on each createInstance call,
 * taking the device, the saved-devices repository and the Context from the given scope. Both
 * annotation checks return false, and getTargetScope returns the scope it is given, so
 * dependencies are resolved in the caller's scope.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import android.content.Context;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.repository.SavedDevicesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ConnectDemoDevicePresenter__Factory implements Factory<ConnectDemoDevicePresenter> {

  @SuppressWarnings("unchecked")
  @Override 
  public ConnectDemoDevicePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConnectDemoDevicePresenter presenter =
    new ConnectDemoDevicePresenter(targetScope.getInstance(CompositeBluetoothDevice.class), targetScope.getInstance(SavedDevicesRepository.class), targetScope.getInstance(Context.class));
    return presenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

/*
 * Toothpick factory that builds a BleConnectService from the CompositeBluetoothDevice and Context
 * bound in the scope it is asked from. It resolves in that same scope and reports no scope
 * annotation, so the service is unscoped. BleConnectionServicesManager calls the constructor
 * directly instead of going through this factory.
 */
package norvavel.tion.ru.domain.ble.service.connect;

import android.content.Context;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BleConnectService__Factory implements Factory<BleConnectService> {
  @Override 
  public BleConnectService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CompositeBluetoothDevice param1 = (CompositeBluetoothDevice)targetScope.getInstance(CompositeBluetoothDevice.class);
    Context param2 = (Context)targetScope.getInstance(Context.class);
    BleConnectService bleConnectService = new BleConnectService(param1, param2);
    return bleConnectService;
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

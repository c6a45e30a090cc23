/*
 * Builds DeviceSettingsPresenter from a Toothpick scope. It pulls each constructor dependency from
 * that scope and passes them in constructor order. The presenter carries no scope annotation, so
 * the given scope is used directly and every call constructs a new presenter. A dependency that
 * the scope cannot supply stops creation before the constructor runs.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import android.content.ContentResolver;
import android.content.Context;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;
import norvavel.tion.ru.domain.usecase.TimersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceSettingsPresenter__Factory implements Factory<DeviceSettingsPresenter> {
  @Override
  public DeviceSettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The CompositeBluetoothDevice bound in this scope decides which device the settings screen
    // edits.
    CompositeBluetoothDevice compositeBluetoothDevice = targetScope.getInstance(norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice.class);
    ContentResolver contentResolver = targetScope.getInstance(android.content.ContentResolver.class);
    ControlDeviceInteractor controlDeviceInteractor = targetScope.getInstance(norvavel.tion.ru.domain.usecase.ControlDeviceInteractor.class);
    TimersInteractor timersInteractor = targetScope.getInstance(norvavel.tion.ru.domain.usecase.TimersInteractor.class);
    Context context = targetScope.getInstance(android.content.Context.class);
    // The argument order must match the constructor signature: device, resolver, control
    // interactor, timers interactor, context.
    return new DeviceSettingsPresenter(compositeBluetoothDevice, contentResolver, controlDeviceInteractor, timersInteractor, context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With no scope annotation, the presenter is created in whatever scope is passed in.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

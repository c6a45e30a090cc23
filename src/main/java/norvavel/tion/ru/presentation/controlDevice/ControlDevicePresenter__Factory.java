/*
 * Toothpick factory that builds a ControlDevicePresenter. It fetches the six constructor
 * dependencies from the caller's scope: the composite Bluetooth device, the control-device,
 * filter-reminder and timers interactors, the session holder and a Context. These are passed in
 * constructor order. With no scope annotation and no singleton flag, each createInstance call
 * creates a new presenter, while the dependencies themselves are whatever instances the scope
 * supplies.
 */
package norvavel.tion.ru.presentation.controlDevice;

import android.content.Context;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.domain.session.SessionHolder;
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;
import norvavel.tion.ru.domain.usecase.FilterEmptyRemindInteractor;
import norvavel.tion.ru.domain.usecase.TimersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ControlDevicePresenter__Factory implements Factory<ControlDevicePresenter> {
  @Override
  public ControlDevicePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CompositeBluetoothDevice deviceBluetooth = targetScope.getInstance(CompositeBluetoothDevice.class);
    ControlDeviceInteractor deviceInteractor = targetScope.getInstance(ControlDeviceInteractor.class);
    FilterEmptyRemindInteractor filterRemindInteractor = targetScope.getInstance(FilterEmptyRemindInteractor.class);
    TimersInteractor timersInteractor = targetScope.getInstance(TimersInteractor.class);
    SessionHolder sessionHolder = targetScope.getInstance(SessionHolder.class);
    // Context is resolved like the other dependencies, so the scope this factory runs in must
    // provide a Context binding.
    Context context = targetScope.getInstance(Context.class);
    return new ControlDevicePresenter(deviceBluetooth, deviceInteractor, filterRemindInteractor, timersInteractor, sessionHolder, context);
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

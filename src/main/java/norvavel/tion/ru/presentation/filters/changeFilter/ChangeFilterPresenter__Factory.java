/*
 * Builds a ChangeFilterPresenter for Toothpick by taking each constructor dependency from the
 * given scope, in argument order, and calling the constructor. Each call creates a new presenter.
 * The false flags say the class has no scope or singleton annotation.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import android.content.Context;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.data.constants.filter.DeviceTypeChangeFilterPages;
import norvavel.tion.ru.domain.session.SessionHolder;
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeFilterPresenter__Factory implements Factory<ChangeFilterPresenter> {

  @Override
  public ChangeFilterPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CompositeBluetoothDevice compositeDevice = targetScope.getInstance(CompositeBluetoothDevice.class);
    ControlDeviceInteractor controlInteractor = targetScope.getInstance(ControlDeviceInteractor.class);
    Context context = targetScope.getInstance(Context.class);
    SessionHolder sessionHolder = targetScope.getInstance(SessionHolder.class);
    DeviceTypeChangeFilterPages pagerItems = targetScope.getInstance(DeviceTypeChangeFilterPages.class);
    // The scope's instances are passed straight through; the presenter's constructor then
    // registers itself as the interactor's listener.
    return new ChangeFilterPresenter(compositeDevice, controlInteractor, context, sessionHolder, pagerItems);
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

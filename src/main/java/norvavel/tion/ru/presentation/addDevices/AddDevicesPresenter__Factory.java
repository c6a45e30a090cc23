/*
 * Toothpick factory that builds an AddDevicesPresenter by resolving the interactor and the Context
 * from the scope it is given. It uses that same scope as the target and reports neither a scope
 * annotation nor a singleton annotation.
 */
package norvavel.tion.ru.presentation.addDevices;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AddDevicesPresenter__Factory implements Factory<AddDevicesPresenter> {
  @Override public AddDevicesPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddDevicesInteractor addDevicesInteractor = targetScope.getInstance(AddDevicesInteractor.class);
    Context context = targetScope.getInstance(Context.class);
    return new AddDevicesPresenter(addDevicesInteractor, context);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

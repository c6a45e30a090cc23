/*
 * Builds a SupportPresenter for Toothpick by resolving its three constructor dependencies from the
 * given scope. No scope annotation is declared, and createInstance makes a new presenter on every
 * call.
 */
package norvavel.tion.ru.presentation.support;

import android.content.Context;

import norvavel.tion.ru.domain.usecase.SupportInteractor;
import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportPresenter__Factory implements Factory<SupportPresenter> {

  @Override
  public SupportPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Every dependency is looked up in the scope that getTargetScope returns.
    Context context = targetScope.getInstance(Context.class);
    AvailableDevicesInteractor availableDevicesInteractor = targetScope.getInstance(AvailableDevicesInteractor.class);
    SupportInteractor supportInteractor = targetScope.getInstance(SupportInteractor.class);
    return new SupportPresenter(context, availableDevicesInteractor, supportInteractor);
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
    // Unscoped, so the caller's scope is used unchanged.
    return scope;
  }
}

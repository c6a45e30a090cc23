/*
 * Creates the fragment for Toothpick and injects its members using the scope it is given,
 * unchanged, as the target scope. It reports no scope or singleton annotation, so each
 * createInstance call returns a new fragment.
 */
package norvavel.tion.ru.presentation.availableDevices;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AvailableDevicesFragment__Factory implements Factory<AvailableDevicesFragment> {
  private MemberInjector<AvailableDevicesFragment> memberInjector = new AvailableDevicesFragment__MemberInjector();

  @Override public AvailableDevicesFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AvailableDevicesFragment fragment = new AvailableDevicesFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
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

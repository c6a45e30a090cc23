/*
 * Toothpick factory that creates a ControlDeviceFragment with its no-argument constructor, then
 * fills its injected members from the caller's scope through
 * ControlDeviceFragment__MemberInjector. It reports no scope annotation and no singleton, so each
 * createInstance call builds a new fragment.
 */
package norvavel.tion.ru.presentation.controlDevice;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ControlDeviceFragment__Factory implements Factory<ControlDeviceFragment> {
  private MemberInjector<ControlDeviceFragment> memberInjector = new ControlDeviceFragment__MemberInjector();

  @Override
  public ControlDeviceFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ControlDeviceFragment controlDeviceFragment = new ControlDeviceFragment();
    memberInjector.inject(controlDeviceFragment, targetScope);
    return controlDeviceFragment;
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

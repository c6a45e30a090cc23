/*
 * Toothpick factory that creates an AddDevicesFragment with its no-argument constructor and then
 * runs the member injector, so presenterProvider is already set on the returned fragment.
 */
package norvavel.tion.ru.presentation.addDevices;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddDevicesFragment__Factory implements Factory<AddDevicesFragment> {
  /**
   * One injector per factory, reused for every fragment it creates.
   */
  private MemberInjector<AddDevicesFragment> memberInjector = (MemberInjector) new AddDevicesFragment__MemberInjector();

  @Override
  public AddDevicesFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddDevicesFragment addDevicesFragment = new AddDevicesFragment();
    memberInjector.inject(addDevicesFragment, targetScope);
    return addDevicesFragment;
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

/*
 * Builds an IqDeviceControlFragment for Toothpick with the no-argument constructor, then fills its
 * injected members through IqDeviceControlFragment__MemberInjector in the same scope it received.
 * Both annotation flags return false and getTargetScope returns the scope unchanged, so each
 * createInstance call makes a new fragment.
 */
package norvavel.tion.ru.presentation.controlDevice;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class IqDeviceControlFragment__Factory implements Factory<IqDeviceControlFragment> {

  @SuppressWarnings("CheckReturnValue")
    @Override public IqDeviceControlFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IqDeviceControlFragment iqDeviceControlFragment = new IqDeviceControlFragment();
    memberInjector.inject(iqDeviceControlFragment, targetScope);
    return iqDeviceControlFragment;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  private MemberInjector<IqDeviceControlFragment> memberInjector = new IqDeviceControlFragment__MemberInjector();

}

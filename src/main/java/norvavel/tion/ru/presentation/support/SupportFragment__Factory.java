/*
 * Lets Toothpick create a SupportFragment. createInstance builds it with the no-argument
 * constructor and injects its members from the scope it was asked from, since getTargetScope
 * returns that scope unchanged. Both annotation checks return false, so the fragment is neither
 * scoped nor a singleton.
 */
package norvavel.tion.ru.presentation.support;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class SupportFragment__Factory implements Factory<SupportFragment> {
  private MemberInjector<SupportFragment> memberInjector = new SupportFragment__MemberInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public SupportFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SupportFragment supportFragment = new SupportFragment();
    memberInjector.inject(supportFragment, targetScope);
    return supportFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

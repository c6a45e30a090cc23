/*
 * Toothpick factory for `RegistrationFragment`. It constructs the fragment, fills its injected
 * members from the given scope, and declares no scope or singleton annotation.
 */
package norvavel.tion.ru.presentation.registration;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationFragment__Factory implements Factory<RegistrationFragment> {
  private MemberInjector<RegistrationFragment> memberInjector = new norvavel.tion.ru.presentation.registration.RegistrationFragment__MemberInjector();

  @Override
  public RegistrationFragment createInstance(Scope scope) {
    // Returns the given scope unchanged, because the class has no scope annotation to redirect it.
    scope = getTargetScope(scope);
    RegistrationFragment registrationFragment = new RegistrationFragment();
    // Members are injected right after construction, so `presenterProvider` is set before the
    // instance is returned.
    memberInjector.inject(registrationFragment, scope);
    return registrationFragment;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so Toothpick does not cache the instance as a scope singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

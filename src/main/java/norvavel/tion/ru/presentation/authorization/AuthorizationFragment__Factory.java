/*
 * Toothpick factory that constructs AuthorizationFragment with its no-argument constructor and
 * injects its members through AuthorizationFragment__MemberInjector, in the caller's scope
 * unchanged.
 */
package norvavel.tion.ru.presentation.authorization;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorizationFragment__Factory implements Factory<norvavel.tion.ru.presentation.authorization.AuthorizationFragment> {
  /**
   * One injector instance is reused for every fragment this factory creates.
   */
  private MemberInjector<norvavel.tion.ru.presentation.authorization.AuthorizationFragment> memberInjector =
      new norvavel.tion.ru.presentation.authorization.AuthorizationFragment__MemberInjector();

  @Override public norvavel.tion.ru.presentation.authorization.AuthorizationFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    norvavel.tion.ru.presentation.authorization.AuthorizationFragment authorizationFragment = new norvavel.tion.ru.presentation.authorization.AuthorizationFragment();
    memberInjector.inject(authorizationFragment, targetScope);
    return authorizationFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    // Neither flag is set, so each createInstance call through a provider gives a separate
    // fragment and no scope binding is implied.
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

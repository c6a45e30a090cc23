/*
 * Creates the fragment for the dependency injector and fills its injected provider field through
 * the member injector.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WhatsNewItemFragment__Factory
    implements Factory<WhatsNewItemFragment> {
  private MemberInjector<WhatsNewItemFragment> memberInjector =
      new WhatsNewItemFragment__MemberInjector();

  @Override public WhatsNewItemFragment createInstance(Scope scope) {
    // The target scope is the scope passed in, so injection uses the caller's scope.
    scope = getTargetScope(scope);
    WhatsNewItemFragment whatsNewItemFragment =
        (WhatsNewItemFragment) new WhatsNewItemFragment();
    memberInjector.inject(whatsNewItemFragment, scope);
    return whatsNewItemFragment;
  }

  /**
   * Both this method and the next return false, so each request makes a new fragment instead of
   * reusing one bound to a scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

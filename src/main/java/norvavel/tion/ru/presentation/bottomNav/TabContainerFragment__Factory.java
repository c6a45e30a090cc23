/*
 * Creates TabContainerFragment instances for Toothpick by calling the no-argument constructor and
 * then filling injected fields from the same scope through the member injector, without scope
 * redirection or singleton marking.
 */
package norvavel.tion.ru.presentation.bottomNav;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabContainerFragment__Factory implements Factory<TabContainerFragment> {
  private MemberInjector<TabContainerFragment> memberInjector = new TabContainerFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TabContainerFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    norvavel.tion.ru.presentation.bottomNav.TabContainerFragment fragment = new norvavel.tion.ru.presentation.bottomNav.TabContainerFragment();
    // Injection runs before the instance is returned, so ciceroneHolder is already set for
    // callers.
    memberInjector.inject(fragment, scope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

/*
 * Builds a FiltersFragment with its no-argument constructor and fills its injected fields through
 * the member injector in the given scope. The scope is used as passed, and the fragment is not
 * marked as a scope singleton, so each call returns a new instance.
 */
package norvavel.tion.ru.presentation.filters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FiltersFragment__Factory implements Factory<norvavel.tion.ru.presentation.filters.FiltersFragment> {
  private MemberInjector<norvavel.tion.ru.presentation.filters.FiltersFragment> memberInjector = new norvavel.tion.ru.presentation.filters.FiltersFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public norvavel.tion.ru.presentation.filters.FiltersFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    norvavel.tion.ru.presentation.filters.FiltersFragment fragment = new norvavel.tion.ru.presentation.filters.FiltersFragment();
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

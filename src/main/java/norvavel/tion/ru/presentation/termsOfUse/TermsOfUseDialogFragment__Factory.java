/*
 * Creates the terms-of-use dialog fragment for Toothpick: createInstance builds a new fragment and
 * runs its member injector against the scope, which fills injected fields such as
 * presenterProvider. No scope annotation is declared, so the scope passed in is used unchanged.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TermsOfUseDialogFragment__Factory implements Factory<TermsOfUseDialogFragment> {

  private MemberInjector<TermsOfUseDialogFragment> memberInjector = new norvavel.tion.ru.presentation.termsOfUse.TermsOfUseDialogFragment__MemberInjector();

  @Override
  public TermsOfUseDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TermsOfUseDialogFragment fragment = new TermsOfUseDialogFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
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

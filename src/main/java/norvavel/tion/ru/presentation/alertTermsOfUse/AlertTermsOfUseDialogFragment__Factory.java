/*
 * Toothpick factory for AlertTermsOfUseDialogFragment: createInstance builds the fragment with its
 * no-argument constructor and then fills its injected members through
 * AlertTermsOfUseDialogFragment__MemberInjector, in the scope it was given.
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AlertTermsOfUseDialogFragment__Factory implements
    Factory<norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment> {
  private MemberInjector<norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment> memberInjector =
      new norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment__MemberInjector();

  @Override public norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment createInstance(
      Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so injection resolves in whichever
    // scope asked.
    Scope targetScope = getTargetScope(scope);
    norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment alertTermsOfUseDialogFragment = new norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUseDialogFragment();
    memberInjector.inject(alertTermsOfUseDialogFragment, targetScope);
    return alertTermsOfUseDialogFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    // Neither a scope annotation nor a singleton marker is reported, so Toothpick builds a new
    // fragment for each request rather than caching one.
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

/*
 * Toothpick factory for AlertTermsOfUsePresenter: createInstance resolves
 * AlertTermsOfUseInteractor from the caller's scope and passes it to the presenter's constructor.
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import norvavel.tion.ru.domain.usecase.AlertTermsOfUseInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AlertTermsOfUsePresenter__Factory implements
    Factory<norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUsePresenter> {
  @Override public norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUsePresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AlertTermsOfUseInteractor alertTermsOfUseInteractor = targetScope.getInstance(AlertTermsOfUseInteractor.class);
    return new norvavel.tion.ru.presentation.alertTermsOfUse.AlertTermsOfUsePresenter(alertTermsOfUseInteractor);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    // With no scope or singleton markers, each get() on the fragment's provider yields a fresh
    // presenter from this factory.
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

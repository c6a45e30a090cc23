/*
 * Creates a new TermsOfUseInteractor on each request, taking its NotificationsInteractor from the
 * given scope. Both annotation checks return false, which marks the interactor as unscoped and not
 * a singleton.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import norvavel.tion.ru.domain.usecase.NotificationsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TermsOfUseInteractor__Factory implements Factory<TermsOfUseInteractor> {
  @Override public TermsOfUseInteractor createInstance(Scope scope) {
    NotificationsInteractor notificationsInteractor = getTargetScope(scope).getInstance(NotificationsInteractor.class);
    return new TermsOfUseInteractor(notificationsInteractor);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

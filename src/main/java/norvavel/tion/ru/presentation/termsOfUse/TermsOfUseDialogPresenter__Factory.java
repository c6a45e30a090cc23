/*
 * Builds a new TermsOfUseDialogPresenter by taking its three constructor arguments from the given
 * scope. Both annotation checks return false, so the presenter is neither scoped nor a singleton
 * and each createInstance call makes a fresh one.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import norvavel.tion.ru.domain.session.SessionHolder;
import norvavel.tion.ru.domain.usecase.FilterEmptyRemindInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TermsOfUseDialogPresenter__Factory implements Factory<TermsOfUseDialogPresenter> {
  @Override public TermsOfUseDialogPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so all dependencies resolve from the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    TermsOfUseInteractor termsOfUseInteractor = targetScope.getInstance(TermsOfUseInteractor.class);
    FilterEmptyRemindInteractor filterEmptyRemindInteractor = targetScope.getInstance(FilterEmptyRemindInteractor.class);
    SessionHolder sessionHolder = targetScope.getInstance(SessionHolder.class);
    return new TermsOfUseDialogPresenter(termsOfUseInteractor, filterEmptyRemindInteractor, sessionHolder);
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

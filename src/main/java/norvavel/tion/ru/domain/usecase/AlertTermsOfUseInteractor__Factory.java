/*
 * Toothpick factory for AlertTermsOfUseInteractor; the class takes no dependencies, so
 * createInstance ignores the scope and returns a new object on every call, with no scope or
 * singleton annotation.
 */
package norvavel.tion.ru.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class AlertTermsOfUseInteractor__Factory implements Factory<AlertTermsOfUseInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public AlertTermsOfUseInteractor createInstance(Scope scope) {
    return new AlertTermsOfUseInteractor();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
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

/*
 * Toothpick factory that fetches the Application from the given scope and passes it to a new
 * BioSafetyInteractor; with no scope or singleton annotation, the scope is used as passed and no
 * instance is cached.
 */
package norvavel.tion.ru.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class BioSafetyInteractor__Factory implements Factory<BioSafetyInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public BioSafetyInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    android.app.Application param1 = (android.app.Application) scope.getInstance(android.app.Application.class);
    return new BioSafetyInteractor(param1);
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

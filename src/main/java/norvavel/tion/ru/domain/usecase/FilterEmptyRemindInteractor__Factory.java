/*
 * Lets Toothpick build FilterEmptyRemindInteractor from the Application alone.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterEmptyRemindInteractor__Factory implements Factory<FilterEmptyRemindInteractor> {
  @Override
  public FilterEmptyRemindInteractor createInstance(Scope scope) {
    Application application = getTargetScope(scope).getInstance(Application.class);
    return new FilterEmptyRemindInteractor(application);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Root scope is used so that one shared instance serves every child scope.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True matches the @Singleton on the class, so the first instance built in the root scope is
    // kept and returned to later lookups.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

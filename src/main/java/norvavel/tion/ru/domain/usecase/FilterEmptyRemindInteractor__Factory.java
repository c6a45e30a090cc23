package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Takes only the Application, which every scope inherits from APP_SCOPE; each request builds a new
 * interactor, and the finished-work observer they share is static.
 */
public final class FilterEmptyRemindInteractor__Factory implements Factory<FilterEmptyRemindInteractor> {
  @Override
  public FilterEmptyRemindInteractor createInstance(Scope scope) {
    Application application = getTargetScope(scope).getInstance(Application.class);
    return new FilterEmptyRemindInteractor(application);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

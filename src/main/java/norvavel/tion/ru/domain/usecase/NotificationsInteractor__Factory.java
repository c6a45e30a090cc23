package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Takes only the Application, which every scope inherits from APP_SCOPE, so it also resolves in
 * TERMS_OF_USE_SCOPE, which binds no Context.
 */
public final class NotificationsInteractor__Factory implements Factory<NotificationsInteractor> {
  @Override
  public NotificationsInteractor createInstance(Scope scope) {
    Application application = getTargetScope(scope).getInstance(Application.class);
    return new NotificationsInteractor(application);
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

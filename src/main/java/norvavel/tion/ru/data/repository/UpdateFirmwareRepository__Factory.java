/*
 * Toothpick factory that resolves the Application from the given scope and passes it to the
 * package-private UpdateFirmwareRepository constructor, creating a new object on each
 * createInstance call.
 */
package norvavel.tion.ru.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateFirmwareRepository__Factory implements Factory<norvavel.tion.ru.data.repository.UpdateFirmwareRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public norvavel.tion.ru.data.repository.UpdateFirmwareRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application param1 = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    return new norvavel.tion.ru.data.repository.UpdateFirmwareRepository(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false here and below leaves the type unscoped for Toothpick.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

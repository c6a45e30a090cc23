/*
 * A Toothpick factory that builds SavedDevicesRepository from the Application and IDbGateway found
 * in the scope it is given.
 */
package norvavel.tion.ru.data.repository;

import android.app.Application;

import norvavel.tion.ru.domain.gateway.IDbGateway;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class SavedDevicesRepository__Factory implements Factory<SavedDevicesRepository> {
  @Override
  public SavedDevicesRepository createInstance(Scope scope) {
    // createInstance builds a new repository on every call.
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    IDbGateway dbGateway = targetScope.getInstance(IDbGateway.class);
    return new SavedDevicesRepository(application, dbGateway);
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

/*
 * Toothpick factory that takes the Application and the IDbGateway binding from the given scope and
 * passes them to the package-private constructor in that order. With no scope annotation declared,
 * every call returns a new GetSavedDevicesRepository.
 */
package norvavel.tion.ru.data.repository;

import android.app.Application;

import norvavel.tion.ru.domain.gateway.IDbGateway;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSavedDevicesRepository__Factory implements Factory<GetSavedDevicesRepository> {

  @Override 
  public GetSavedDevicesRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    IDbGateway dbGateway = targetScope.getInstance(IDbGateway.class);
    return new GetSavedDevicesRepository(application, dbGateway);
  }

  @Override 
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override 
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

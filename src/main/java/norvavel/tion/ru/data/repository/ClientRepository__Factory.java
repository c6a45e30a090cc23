/*
 * Toothpick factory that resolves the three constructor dependencies from one target scope and
 * passes them in the order the ClientRepository constructor takes them. IDbGateway and IApiGateway
 * are requested by interface, so the scope must hold bindings for both. No scope annotation is
 * declared, so each call creates a new repository.
 */
package norvavel.tion.ru.data.repository;

import android.app.Application;

import norvavel.tion.ru.domain.gateway.IApiGateway;
import norvavel.tion.ru.domain.gateway.IDbGateway;

import toothpick.Factory;
import toothpick.Scope;

public final class ClientRepository__Factory implements Factory<ClientRepository> {

  @Override 
  public ClientRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IDbGateway dbGateway = targetScope.getInstance(IDbGateway.class);
    IApiGateway apiGateway = targetScope.getInstance(IApiGateway.class);
    Application application = targetScope.getInstance(Application.class);
    return new ClientRepository(dbGateway, apiGateway, application);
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

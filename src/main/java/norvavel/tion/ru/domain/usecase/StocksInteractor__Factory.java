/*
 * Toothpick factory that builds a StocksInteractor from an API gateway, a DB gateway and the
 * Application, all pulled from the scope it is handed. Both scope flags are false, so each
 * createInstance call yields a new interactor.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.domain.gateway.IApiGateway;
import norvavel.tion.ru.domain.gateway.IDbGateway;

import toothpick.Factory;
import toothpick.Scope;

public final class StocksInteractor__Factory implements Factory<StocksInteractor> {
  @Override
  public StocksInteractor createInstance(Scope scope) {
    // getTargetScope hands back the given scope, so all three dependencies resolve from the
    // caller's scope or its parent scopes.
    Scope targetScope = getTargetScope(scope);
    IApiGateway iApiGateway = (IApiGateway) targetScope.getInstance(IApiGateway.class);
    IDbGateway iDbGateway = (IDbGateway) targetScope.getInstance(IDbGateway.class);
    Application application = (Application) targetScope.getInstance(Application.class);
    return new StocksInteractor(iApiGateway, iDbGateway, application);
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

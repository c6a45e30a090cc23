/*
 * Toothpick factory that builds an AdditionalInfoInteractor by pulling its API gateway, database
 * gateway and Application from the given scope, in constructor order. It declares no scope or
 * singleton annotation, so the target scope is the one passed in and each createInstance call
 * yields a new instance.
 */
package norvavel.tion.ru.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class AdditionalInfoInteractor__Factory implements Factory<AdditionalInfoInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public AdditionalInfoInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    norvavel.tion.ru.domain.gateway.IApiGateway param1 = (norvavel.tion.ru.domain.gateway.IApiGateway) scope.getInstance(norvavel.tion.ru.domain.gateway.IApiGateway.class);
    norvavel.tion.ru.domain.gateway.IDbGateway param2 = (norvavel.tion.ru.domain.gateway.IDbGateway) scope.getInstance(norvavel.tion.ru.domain.gateway.IDbGateway.class);
    android.app.Application param3 = (android.app.Application) scope.getInstance(android.app.Application.class);
    return new AdditionalInfoInteractor(param1, param2, param3);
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

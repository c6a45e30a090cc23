/*
 * Toothpick factory that resolves AuthorizationInteractor's four dependencies from the scope
 * (encryptor, Application, API gateway and client repository) and passes them to the constructor
 * in that order.
 */
package norvavel.tion.ru.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthorizationInteractor__Factory implements Factory<AuthorizationInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public AuthorizationInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, since neither a scope nor a
    // singleton-in-scope annotation is declared, so every lookup uses the caller's scope and each
    // call builds a fresh interactor.
    scope = getTargetScope(scope);
    norvavel.tion.ru.utils.encryptor.IEncryptor param1 = (norvavel.tion.ru.utils.encryptor.IEncryptor) scope.getInstance(norvavel.tion.ru.utils.encryptor.IEncryptor.class);
    android.app.Application param2 = (android.app.Application) scope.getInstance(android.app.Application.class);
    norvavel.tion.ru.domain.gateway.IApiGateway param3 = (norvavel.tion.ru.domain.gateway.IApiGateway) scope.getInstance(norvavel.tion.ru.domain.gateway.IApiGateway.class);
    norvavel.tion.ru.domain.repository.IClientRepository param4 = (norvavel.tion.ru.domain.repository.IClientRepository) scope.getInstance(norvavel.tion.ru.domain.repository.IClientRepository.class);
    return new AuthorizationInteractor(param1, param2, param3, param4);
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

/*
 * Toothpick factory that creates RegistrationInteractor by looking up its four dependencies in the
 * requesting scope. Nothing is kept between calls: with both annotation flags false, each
 * injection gets a fresh interactor.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.domain.gateway.IApiGateway;
import norvavel.tion.ru.domain.repository.IClientRepository;
import norvavel.tion.ru.utils.encryptor.IEncryptor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new RegistrationInteractor on each call; the argument order matches the constructor:
 * encryptor, Application, API gateway, client repository.
 */
public final class RegistrationInteractor__Factory implements Factory<RegistrationInteractor> {
  @Override
  public RegistrationInteractor createInstance(Scope scope) {
    // Lookups use the scope passed in, so every binding must be reachable from it, directly or
    // through its parent scopes.
    Scope targetScope = getTargetScope(scope);
    IEncryptor encryptor = targetScope.getInstance(IEncryptor.class);
    Application application = targetScope.getInstance(Application.class);
    IApiGateway apiGateway = targetScope.getInstance(IApiGateway.class);
    IClientRepository clientRepository = targetScope.getInstance(IClientRepository.class);
    // Resolving the arguments in a different order would not change the result, since each is
    // found by its type, not by its position.
    return new RegistrationInteractor(encryptor, application, apiGateway, clientRepository);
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

/*
 * Lets Toothpick build ProfileInteractor without reflection. Both flag methods return false, so no
 * instance is cached or tied to one scope.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.domain.repository.IClientRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ProfileInteractor on each call from the Application and client repository bound in
 * the scope.
 */
public final class ProfileInteractor__Factory implements Factory<ProfileInteractor> {
  @Override
  public ProfileInteractor createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so both types must be bound there or in a
    // parent scope.
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    IClientRepository clientRepository = targetScope.getInstance(IClientRepository.class);
    return new ProfileInteractor(application, clientRepository);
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

/*
 * Toothpick factory for ResetPasswordInteractor. It keeps nothing between calls, and because both
 * annotation flags are false, no instance is cached in any scope.
 */
package norvavel.tion.ru.domain.usecase;

import norvavel.tion.ru.domain.gateway.IApiGateway;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ResetPasswordInteractor on each call from the API gateway bound in the scope.
 */
public final class ResetPasswordInteractor__Factory implements Factory<ResetPasswordInteractor> {
  @Override
  public ResetPasswordInteractor createInstance(Scope scope) {
    // The gateway is resolved in the given scope or one of its parents.
    Scope targetScope = getTargetScope(scope);
    IApiGateway apiGateway = targetScope.getInstance(IApiGateway.class);
    return new ResetPasswordInteractor(apiGateway);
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

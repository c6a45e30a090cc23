/*
 * Toothpick factory that builds a new TimersRepository on each createInstance call by looking up
 * an IDbGateway in the scope it is given and passing it to the constructor.
 */
package norvavel.tion.ru.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class TimersRepository__Factory implements Factory<norvavel.tion.ru.data.repository.TimersRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public norvavel.tion.ru.data.repository.TimersRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    norvavel.tion.ru.domain.gateway.IDbGateway param1 = (norvavel.tion.ru.domain.gateway.IDbGateway) targetScope.getInstance(norvavel.tion.ru.domain.gateway.IDbGateway.class);
    return new norvavel.tion.ru.data.repository.TimersRepository(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both annotation checks return false, so Toothpick does not treat TimersRepository as scoped or
   * as a singleton within a scope.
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

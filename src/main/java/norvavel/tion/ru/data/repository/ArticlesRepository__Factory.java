/*
 * Toothpick factory that resolves RoomDbGateway by its concrete class from the given scope and
 * passes it to the package-private constructor. No scope annotation is declared, so the scope is
 * used unchanged and each call builds a new repository.
 */
package norvavel.tion.ru.data.repository;

import norvavel.tion.ru.data.gateway.db.RoomDbGateway;

import toothpick.Factory;
import toothpick.Scope;

public final class ArticlesRepository__Factory implements Factory<ArticlesRepository> {

  @Override 
  public ArticlesRepository createInstance(Scope scope) {
    RoomDbGateway dbGateway = getTargetScope(scope).getInstance(RoomDbGateway.class);
    return new ArticlesRepository(dbGateway);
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

/*
 * Toothpick factory that builds a new RoomDbGateway from the Application found in the given scope.
 * It declares no scope annotation, so each request creates a fresh gateway rather than a scoped
 * singleton.
 */
package norvavel.tion.ru.data.gateway.db;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class RoomDbGateway__Factory implements Factory<RoomDbGateway> {

  @Override 
  public RoomDbGateway createInstance(Scope scope) {
    Application application = getTargetScope(scope).getInstance(Application.class);
    return new RoomDbGateway(application);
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

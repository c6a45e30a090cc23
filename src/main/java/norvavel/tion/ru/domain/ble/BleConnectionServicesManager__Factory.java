/*
 * Toothpick factory that builds the manager from the Application bound in the root scope.
 * getTargetScope always resolves against the root scope, and the factory reports a scope
 * annotation, in line with the class's @Singleton.
 */
package norvavel.tion.ru.domain.ble;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BleConnectionServicesManager__Factory implements Factory<BleConnectionServicesManager> {
  @Override 
  public BleConnectionServicesManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application param1 = (Application)targetScope.getInstance(Application.class);
    BleConnectionServicesManager bleConnectionServicesManager = new BleConnectionServicesManager(param1);
    return bleConnectionServicesManager;
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override 
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override 
  public boolean hasScopeAnnotation() {
    return true;
  }
}

/*
 * A Toothpick factory that builds BleScanService by taking its Application from the given scope.
 * It declares no singleton and no scope annotation, so every request creates a new service.
 */
package norvavel.tion.ru.domain.ble.service.scan;

import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BleScanService__Factory implements toothpick.Factory<norvavel.tion.ru.domain.ble.service.scan.BleScanService> {

 @Override
 public norvavel.tion.ru.domain.ble.service.scan.BleScanService createInstance(Scope scope) {
  // Pulls the one constructor dependency from the target scope, which is the scope passed in.
  return new norvavel.tion.ru.domain.ble.service.scan.BleScanService(getTargetScope(scope).getInstance(android.app.Application.class));
 }

 @Override
 public Scope getTargetScope(Scope scope) {
  return scope;
 }

 @Override
 public boolean hasProvidesSingletonInScopeAnnotation() {
  return false;
 }

 @Override
 public boolean hasScopeAnnotation() {
  return false;
 }

}

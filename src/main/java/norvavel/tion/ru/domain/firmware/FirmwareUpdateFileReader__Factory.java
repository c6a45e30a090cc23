/*
 * Creates a FirmwareUpdateFileReader for the Toothpick injector by taking the Application from the
 * given scope. The flags report that the class carries neither a scope annotation nor a singleton
 * annotation.
 */
package norvavel.tion.ru.domain.firmware;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class FirmwareUpdateFileReader__Factory implements Factory<FirmwareUpdateFileReader> {
  @Override
  public FirmwareUpdateFileReader createInstance(Scope scope) {
    Application application = getTargetScope(scope).getInstance(Application.class);
    return new FirmwareUpdateFileReader(application);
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

/*
 * Toothpick factory that creates a new ApiErrorHandler with the Application taken from the given
 * scope; it declares no singleton or scope annotation and resolves in the scope it is handed.
 */
package norvavel.tion.ru.data.source.api.transformer;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class ApiErrorHandler__Factory implements Factory<ApiErrorHandler> {
  @Override public ApiErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    return new ApiErrorHandler(application);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

/*
 * Toothpick factory that resolves ApiErrorHandler, Application and TionApiService from the given
 * scope and builds a new ApiTransformerFactory. It reports no singleton or scope annotation and
 * resolves in the scope it receives, so the constructor arguments must be bound there.
 */
package norvavel.tion.ru.data.source.api.transformer;

import android.app.Application;

import norvavel.tion.ru.data.source.api.TionApiService;

import toothpick.Factory;
import toothpick.Scope;

public final class ApiTransformerFactory__Factory implements Factory<ApiTransformerFactory> {
  @Override public ApiTransformerFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApiErrorHandler errorHandler = targetScope.getInstance(ApiErrorHandler.class);
    Application application = targetScope.getInstance(Application.class);
    TionApiService apiService = targetScope.getInstance(TionApiService.class);
    return new ApiTransformerFactory(errorHandler, application, apiService);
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

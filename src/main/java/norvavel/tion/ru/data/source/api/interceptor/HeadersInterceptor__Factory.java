/*
 * Toothpick factory that builds a new HeadersInterceptor from the given scope, pulling the
 * Application, the IEncryptor and the String bound under the name "apiUrl". Both annotation checks
 * return false, so no singleton or scope annotation applies.
 */
package norvavel.tion.ru.data.source.api.interceptor;

import android.app.Application;

import norvavel.tion.ru.utils.encryptor.IEncryptor;

import toothpick.Factory;
import toothpick.Scope;

public final class HeadersInterceptor__Factory implements Factory<HeadersInterceptor> {
  @Override public HeadersInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    IEncryptor encryptor = targetScope.getInstance(IEncryptor.class);
    // This name has to match the @Named qualifier on the constructor parameter.
    String apiUrl = targetScope.getInstance(String.class, "apiUrl");
    return new HeadersInterceptor(application, encryptor, apiUrl);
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

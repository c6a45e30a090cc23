/*
 * Assembles TionApiModule.OkHttpClientProvider from two interceptors fetched from the requesting
 * scope. getTargetScope returns that scope unchanged, so both lookups resolve through it and its
 * parents. Neither result is cached.
 */
package norvavel.tion.ru.di.app;

import norvavel.tion.ru.data.source.api.interceptor.HeadersInterceptor;

import okhttp3.Interceptor;

import toothpick.Factory;
import toothpick.Scope;

public final class TionApiModule$OkHttpClientProvider__Factory implements Factory<TionApiModule.OkHttpClientProvider> {

	@Override
	public TionApiModule.OkHttpClientProvider createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		// The name "log" must match the withName used in TionApiModule. An unnamed Interceptor
		// lookup would not reach that binding.
		Interceptor loggingInterceptor = targetScope.getInstance(Interceptor.class, "log");
		HeadersInterceptor headersInterceptor = targetScope.getInstance(HeadersInterceptor.class);
		TionApiModule.OkHttpClientProvider provider = new TionApiModule.OkHttpClientProvider(loggingInterceptor, headersInterceptor);
		return provider;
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

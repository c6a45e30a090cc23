/*
 * Builds TionApiModule.TionApiServiceProvider by fetching its four dependencies from the
 * requesting scope. The client and base URL are found by the names "api" and "apiUrl" from
 * TionApiModule; the two factories are found by type alone. The provider itself is not cached.
 */
package norvavel.tion.ru.di.app;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import toothpick.Factory;
import toothpick.Scope;

public final class TionApiModule$TionApiServiceProvider__Factory implements Factory<TionApiModule.TionApiServiceProvider> {

	@Override
	public TionApiModule.TionApiServiceProvider createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		// Looking up the "api" client runs its singleton binding, so the first call here triggers
		// OkHttpClientProvider and the log-interceptor lookup, and later calls reuse that client.
		OkHttpClient okHttpClient = targetScope.getInstance(OkHttpClient.class, "api");
		String baseUrl = targetScope.getInstance(String.class, "apiUrl");
		GsonConverterFactory gsonConverterFactory = targetScope.getInstance(GsonConverterFactory.class);
		RxJava2CallAdapterFactory rxCallAdapterFactory = targetScope.getInstance(RxJava2CallAdapterFactory.class);
		TionApiModule.TionApiServiceProvider provider = new TionApiModule.TionApiServiceProvider(okHttpClient, baseUrl, gsonConverterFactory, rxCallAdapterFactory);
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

/*
 * Sets up the HTTP stack for the remote API inside a Toothpick scope, from the base URL through to
 * the Retrofit-built TionApiService. TionApiServiceProvider takes the client named "api" and the
 * string named "apiUrl". That client comes from OkHttpClientProvider, which takes the interceptor
 * named "log" and a HeadersInterceptor. The client and the service are each built once per scope;
 * the logging interceptor is made anew on every lookup.
 */
package norvavel.tion.ru.di.app;

import norvavel.tion.ru.data.source.api.TionApiService;
import norvavel.tion.ru.data.source.api.interceptor.HeadersInterceptor;
import norvavel.tion.ru.data.source.api.transformer.ApiErrorHandler;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import toothpick.config.Module;

public final class TionApiModule extends Module {

    public TionApiModule(String tionApiUrl) {

        // The name keeps this binding from answering every String injection in the scope.
        // TionApiServiceProvider reads it through @Named("apiUrl"). Retrofit's baseUrl rejects a
        // URL with a path that does not end in a slash.
        bind(String.class)
                .withName("apiUrl")
                .toInstance(tionApiUrl);

        // providesSingletonInScope makes Toothpick call OkHttpClientProvider.get once and reuse
        // that client, so all API calls share one connection pool and dispatcher.
        bind(OkHttpClient.class)
                .withName("api")
                .toProvider(OkHttpClientProvider.class)
                .providesSingletonInScope();

        // No singleton flag is set here, so each lookup of the "log" interceptor runs
        // LoggingInterceptorProvider.get and yields a fresh HttpLoggingInterceptor.
        bind(Interceptor.class)
                .withName("log")
                .toProvider(LoggingInterceptorProvider.class);

        // The Retrofit service proxy is built on first request and then cached in the scope for
        // later injections.
        bind(TionApiService.class)
                .toProvider(TionApiServiceProvider.class)
                .providesSingletonInScope();

        bind(GsonConverterFactory.class)
                .toInstance(GsonConverterFactory.create());

        // Binds ApiErrorHandler to itself. Toothpick constructs it on first request and keeps that
        // one instance for the scope.
        bind(ApiErrorHandler.class)
                .singletonInScope();

        // Making the adapter with Schedulers.io() means each Rx type returned by TionApiService
        // subscribes on the IO scheduler, so callers need no subscribeOn of their own for the
        // network call.
        bind(RxJava2CallAdapterFactory.class)
                .toInstance(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }

    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {

        private final Interceptor loggingInterceptor;

        private final HeadersInterceptor headersInterceptor;

        @Inject
        OkHttpClientProvider(@Named("log") Interceptor loggingInterceptor,
                             HeadersInterceptor headersInterceptor) {

            this.loggingInterceptor = loggingInterceptor;

            this.headersInterceptor = headersInterceptor;
        }

        @Override
        public OkHttpClient get() {
            // Interceptors run in the order they are added, so HeadersInterceptor handles each
            // request before the logger sees it.
            return new OkHttpClient.Builder()
                    .addInterceptor(headersInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
    }

    public static final class TionApiServiceProvider implements Provider<TionApiService> {

        private final OkHttpClient okHttpClient;

        private final String baseUrl;

        private final GsonConverterFactory gsonConverterFactory;

        private final RxJava2CallAdapterFactory rxCallAdapterFactory;

        @Inject
        TionApiServiceProvider(@Named("api") OkHttpClient okHttpClient,
                               @Named("apiUrl") String baseUrl,
                               GsonConverterFactory gsonConverterFactory,
                               RxJava2CallAdapterFactory rxCallAdapterFactory) {

            this.okHttpClient = okHttpClient;
            this.baseUrl = baseUrl;
            this.gsonConverterFactory = gsonConverterFactory;
            this.rxCallAdapterFactory = rxCallAdapterFactory;
        }

        @Override
        public TionApiService get() {
            // create returns a proxy that implements TionApiService. Its calls go through
            // okHttpClient, have their bodies converted by Gson and are wrapped in RxJava2 types
            // by the call adapter.
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(TionApiService.class);
        }
    }

    public static final class LoggingInterceptorProvider implements Provider<Interceptor> {

        @Inject
        LoggingInterceptorProvider() {}

        @Override
        public Interceptor get() {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BASIC logs only the request line and the response status, size and timing of every call.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            return interceptor;
        }
    }
}

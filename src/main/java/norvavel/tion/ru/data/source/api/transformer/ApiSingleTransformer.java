/*
 * Wraps an API Single so that a 401 triggers a token fetch and a resubscription, while every other
 * error is converted by ApiErrorHandler. The fetched token is saved to preferences before the
 * original Single is subscribed again, so the header interceptor can read it on the retry. The
 * retried Single is the raw upstream, so its errors pass through without this handling.
 */
package norvavel.tion.ru.data.source.api.transformer;

import android.app.Application;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.data.source.api.TionApiService;
import norvavel.tion.ru.domain.entity.Token;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import retrofit2.HttpException;

public final class ApiSingleTransformer<T> implements SingleTransformer<T, T> {

    private final ApiErrorHandler errorHandler;

    private final TionApiService apiService;

    private final Application application;

    ApiSingleTransformer(ApiErrorHandler errorHandler, TionApiService apiService, Application application) {
        this.errorHandler = errorHandler;
        this.apiService = apiService;
        this.application = application;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        // upstream is captured here so the retry path can subscribe to the same source again.
        return upstream.onErrorResumeNext(throwable -> retryOnUnauthorized(upstream, throwable));
    }

    // On 401 a new token is fetched and the original request is resubscribed
    private SingleSource retryOnUnauthorized(Single single, Throwable throwable) throws Exception {
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            // RetryTokenFunction receives the fetched Token, has it saved, and hands back the
            // original upstream for flatMap to subscribe to again.
            return apiService.tokenGet().flatMap(new RetryTokenFunction(this, single));
        } else {
            return Single.error(errorHandler.handleError(throwable));
        }
    }

    public SingleSource retryWithToken(Single single, Token token) throws Exception {
        saveToken(single, token);
        // flatMap subscribes to this Single only after saveToken has stored the new token.
        return single;
    }

    private SingleSource saveToken(Single single, Token token) throws Exception {
        PreferencesTion.saveToken(application, token.getToken());
        return single;
    }
}

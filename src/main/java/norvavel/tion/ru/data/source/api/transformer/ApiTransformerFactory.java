/*
 * Holds the injected error handler, Application and API service, and hands out a new
 * ApiSingleTransformer on each call, typed per call site so one factory serves every response
 * type.
 */
package norvavel.tion.ru.data.source.api.transformer;

import android.app.Application;

import norvavel.tion.ru.data.source.api.TionApiService;

import javax.inject.Inject;

public final class ApiTransformerFactory {

    private final ApiErrorHandler errorHandler;

    private final Application application;

    private final TionApiService apiService;

    @Inject
    ApiTransformerFactory(ApiErrorHandler errorHandler, Application application, TionApiService apiService) {
        this.errorHandler = errorHandler;
        this.application = application;
        this.apiService = apiService;
    }

    public <T> ApiSingleTransformer<T> newSingleTransformer() {
        return new ApiSingleTransformer<>(errorHandler, apiService, application);
    }
}

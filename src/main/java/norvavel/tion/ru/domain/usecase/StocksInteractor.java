package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.domain.entity.error.ErrorEntity;
import norvavel.tion.ru.domain.gateway.IApiGateway;
import norvavel.tion.ru.domain.gateway.IDbGateway;
import norvavel.tion.ru.utils.formatter.DateFormatter;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class StocksInteractor {

    private final IApiGateway apiGateway;
    private final IDbGateway dbGateway;
    private final Application application;


    @Inject
    StocksInteractor(IApiGateway apiGateway, IDbGateway dbGateway, Application application) {
        this.apiGateway = apiGateway;
        this.dbGateway = dbGateway;
        this.application = application;
    }


    /**
     * A successful load stores today as the stock-watched date, which the next client request
     * sends, so stocks seen here stop counting as new. NOT_FOUND wipes the stored client data; every
     * error still reaches the subscriber.
     */
    public Single<List<Stock>> stocksGet() {

        return apiGateway
                .stocksGet()
                .doOnSuccess(stocks -> PreferencesTion.saveStockWatchedDate(application, DateFormatter.format(new Date())))
                .doOnError(this::handleError);
    }

    private void handleError(Throwable throwable) {

        if (throwable instanceof ErrorEntity
                && ((ErrorEntity) throwable).getCode().equals("NOT_FOUND")) {
            dbGateway.clearClientInfo();
            PreferencesTion.clearClientInfoFrom(application);
        }
    }
}

/*
 * Wraps the API gateway's location search and additional-info upload as RxJava Singles, and
 * records in preferences that the additional-info screen was shown. Both network calls share one
 * error hook: a failure carrying the code "NOT_FOUND" wipes stored client data from both the
 * database gateway and preferences.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.entity.AdditionalInfo;
import norvavel.tion.ru.domain.entity.Location;
import norvavel.tion.ru.domain.entity.error.ErrorEntity;
import norvavel.tion.ru.domain.gateway.IApiGateway;
import norvavel.tion.ru.domain.gateway.IDbGateway;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class AdditionalInfoInteractor {

    private final IApiGateway apiGateway;
    private final IDbGateway dbGateway;

    private final Application application;


    @Inject
    AdditionalInfoInteractor(IApiGateway apiGateway, IDbGateway dbGateway, Application application) {
        this.apiGateway = apiGateway;
        this.dbGateway = dbGateway;
        this.application = application;
    }


    public Single<List<Location>> locationGet(String query) {

        // doOnError only observes the failure, so subscribers still receive the same error after
        // handleError has run.
        return apiGateway
                .locationGet(query)
                .doOnError(this::handleError);
    }

    public Single<ResponseBody> sendAdditionalInfo(@NonNull AdditionalInfo additionalInfo) {

        return apiGateway
                .additionalInfoPut(additionalInfo)
                .doOnError(this::handleError);
    }

    public void additionalInfoShowed() {

        PreferencesTion.saveAdditionalInfoShowedFlag(application, true);
    }

    private void clearClientInfo() {

        dbGateway.clearClientInfo();
        PreferencesTion.clearClientInfoFrom(application);
    }

    private void handleError(Throwable throwable) {

        // Only an ErrorEntity whose code is exactly "NOT_FOUND" triggers the wipe; any other
        // failure leaves stored client data untouched.
        if (throwable instanceof ErrorEntity
                && ((ErrorEntity) throwable).getCode().equals("NOT_FOUND")) {
            clearClientInfo();
        }
    }
}

/*
 * Coordinates client profile data between the remote API, the local database and preferences.
 * getClient starts a fetch from the API and returns the database Flowable straight away.
 * Subscribers therefore read from the database, while a fetch that succeeds replaces the stored
 * client. Any client API error carrying the NOT_FOUND code wipes the stored client from both the
 * database and preferences. A successful logout wipes it the same way.
 */
package norvavel.tion.ru.data.repository;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import norvavel.tion.ru.domain.entity.ChangeClient;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.entity.error.ErrorEntity;
import norvavel.tion.ru.domain.gateway.IApiGateway;
import norvavel.tion.ru.domain.gateway.IDbGateway;
import norvavel.tion.ru.domain.repository.IClientRepository;
import norvavel.tion.ru.utils.formatter.DateFormatter;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClientRepository implements IClientRepository {

    private final Application application;
    private final IApiGateway apiGateway;
    private final IDbGateway dbGateway;

    @Inject
    ClientRepository(
        IDbGateway dbGateway,
        IApiGateway apiGateway,
        Application application
    ){
        this.dbGateway = dbGateway;
        this.apiGateway = apiGateway;
        this.application = application;
    }

    @Override
    public Single<ResponseBody> clientChange(ChangeClient changeClient) {
        return apiGateway.clientChange(changeClient)
            .doOnError(this::handleClientError);
    }

    @Override
    public Flowable<List<ClientEntity>> getClient() {
        // A stored watched date is sent as the query date; when none is stored, the date one year
        // before now is used instead.
        String date = PreferencesTion.takeStockWatchedDate(application);

        if (date == null) {
            date = getDateOneYearAgo();
        }

        fetchClient(date);
        return dbGateway.getClient();
    }

    @SuppressLint("CheckResult")
    private void fetchClient(@NonNull String date){
        // The returned disposable is not kept, so the request runs to completion. Errors first
        // reach handleClientError through doOnError; the observer's own onError does nothing more.
        apiGateway.clientGet(date)
                .doOnError(this::handleClientError)
                .observeOn(Schedulers.io()) // сохраняем в бд в отдельном потоке
                .subscribeWith(new DisposableSingleObserver<ClientEntity>() {
                    @Override
                    public void onSuccess(ClientEntity clientDbModel) {
                        // Runs on an io thread because of observeOn, which keeps saveClient's
                        // clear-then-insert off the thread that delivered the response.
                        dbGateway.saveClient(clientDbModel);
                    }

                    @Override public void onError(Throwable throwable) {}
                });
    }

    private String getDateOneYearAgo(){
        Calendar calendar = Calendar.getInstance();
        // Only the year is decremented, and other fields stay as they are. On a leap day,
        // Calendar's default lenient handling rolls the result forward to March 1.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        return DateFormatter.format(calendar.getTime());
    }


    @Override
    public Single<ResponseBody> logout() {
        // Clearing happens inside map, so local client data is wiped only when the logout call
        // succeeds; on error nothing is cleared here.
        return apiGateway.logout()
            .map(this::handleLogoutResponse);
    }

    @Override
    public Single<ResponseBody> removeAvatar() {
        return apiGateway.removeAvatar()
            .doOnError(this::handleClientError);
    }

    /**
     * Очищает информацию профиля при успешном выходе из аккаунта.
     *
     * @param response {@link ResponseBody}
     * @return {@link ResponseBody}
     */
    public ResponseBody handleLogoutResponse(ResponseBody response) throws Exception {
        clearClientInfo();
        return response;
    }

    /**
     * Проверяет {@link ErrorEntity} и при коде ошибки NOT_FOUND
     * очищает данные клиента в БД и настройках.
     *
     * @param throwable объект, содержащий ошибку
     */
    private void handleClientError(Throwable throwable){
        // Only an ErrorEntity whose code equals NOT_FOUND triggers clearing. Any other throwable
        // is left alone and still reaches the subscriber.
        boolean isNotAuthorized = throwable instanceof ErrorEntity
            && ((ErrorEntity) throwable).getCode().equals("NOT_FOUND");
        if (isNotAuthorized) clearClientInfo();
    }

    private void clearClientInfo(){
        // Both stores are cleared together so that the database and preferences never disagree
        // about the current client.
        dbGateway.clearClientInfo();
        PreferencesTion.clearClientInfoFrom(application);
    }
}

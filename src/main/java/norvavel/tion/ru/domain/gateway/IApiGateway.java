/*
 * Declares the remote calls the domain layer can make, each returning an RxJava Single that emits
 * one result or an error. Calls with no parsed payload hand back the raw OkHttp ResponseBody,
 * while login, registration and tokenGet each yield a Token and the lookups yield client, location
 * and stock entities.
 */
package norvavel.tion.ru.domain.gateway;

import norvavel.tion.ru.domain.entity.AdditionalInfo;
import norvavel.tion.ru.domain.entity.ChangeClient;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.entity.Location;
import norvavel.tion.ru.domain.entity.Stock;
import norvavel.tion.ru.domain.entity.Token;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

public interface IApiGateway {

    Single<ResponseBody> additionalInfoPut(AdditionalInfo additionalInfo);

    Single<ResponseBody> clientChange(ChangeClient changeClient);

    Single<ClientEntity> clientGet(String stockWatchedDate);

    Single<List<Location>> locationGet(String query);

    Single<Token> login(String email, String password);

    Single<ResponseBody> logout();

    Single<Token> registration(String email, String password);

    Single<ResponseBody> removeAvatar();

    Single<ResponseBody> resetPassword(String identity);

    Single<List<Stock>> stocksGet();

    Single<Token> tokenGet();
}

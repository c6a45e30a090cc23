/*
 * Client account operations: profile change, logout and avatar removal complete once as Singles,
 * while getClient is a Flowable that can emit repeatedly.
 */
package norvavel.tion.ru.domain.repository;

import norvavel.tion.ru.domain.entity.ChangeClient;
import norvavel.tion.ru.domain.entity.ClientEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

public interface IClientRepository {

    Single<ResponseBody> clientChange(ChangeClient client);

    Flowable<List<ClientEntity>> getClient();

    Single<ResponseBody> logout();

    Single<ResponseBody> removeAvatar();

}

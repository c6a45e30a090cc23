/*
 * Profile use cases passed straight through to the client repository: the stored client stream,
 * the profile change, logout and avatar removal. The one local read is a preference flag. Each
 * result is returned as the repository gives it, with no added operators, so its errors and
 * threading are the repository's.
 */
package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.entity.ChangeClient;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.repository.IClientRepository;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ProfileInteractor {

    private final Application application;
    private final IClientRepository clientRepository;


    /**
     * Package-private, so outside this package instances come from ProfileInteractor__Factory.
     */
    @Inject
    ProfileInteractor(Application application, IClientRepository clientRepository) {
        this.application = application;
        this.clientRepository = clientRepository;
    }


    /**
     * The repository clears the stored client on NOT_FOUND and after a successful logout.
     */
    public Flowable<List<ClientEntity>> getClient() {

        return clientRepository.getClient();
    }

    public Single<ResponseBody> clientChange(@NonNull ChangeClient changeClient) {

        return clientRepository.clientChange(changeClient);
    }

    public Single<ResponseBody> logout() {

        return clientRepository.logout();
    }

    public Single<ResponseBody> removeAvatar() {

        return clientRepository.removeAvatar();
    }

    /**
     * Unlike the other methods, answers at once on the calling thread from a stored preference
     * rather than through the repository.
     */
    public boolean additionalInfoShowed() {

        return PreferencesTion.takeAdditionalInfoShowedFlag(application);
    }
}

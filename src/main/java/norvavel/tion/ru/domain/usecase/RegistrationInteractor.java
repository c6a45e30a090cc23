package norvavel.tion.ru.domain.usecase;

import android.app.Application;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.entity.Token;
import norvavel.tion.ru.domain.gateway.IApiGateway;
import norvavel.tion.ru.domain.repository.IClientRepository;
import norvavel.tion.ru.utils.encryptor.IEncryptor;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class RegistrationInteractor {

    private final IEncryptor encryptor;
    private final Application application;
    private final IApiGateway apiGateway;
    private final IClientRepository clientRepository;


    @Inject
    RegistrationInteractor(IEncryptor encryptor, Application application,
                           IApiGateway apiGateway, IClientRepository clientRepository) {
        this.encryptor = encryptor;
        this.application = application;
        this.apiGateway = apiGateway;
        this.clientRepository = clientRepository;
    }


    /**
     * Stored as after a login: the token first and unencrypted, then email and password
     * encrypted, for the token refresh. Neither of the two is written if either encryption yields
     * null.
     */
    private void saveCredentials(String email, String password, Token token) throws Exception {

        PreferencesTion.saveToken(application, token.getToken());

        String cryptedEmail = encryptor.encrypt(email);
        String cryptedPassword = encryptor.encrypt(password);

        if ((cryptedEmail != null) && (cryptedPassword != null)) {
            PreferencesTion.saveEmail(application, cryptedEmail);
            PreferencesTion.savePassword(application, cryptedPassword);
        }
    }

    public Flowable<List<ClientEntity>> getClient() {

        return clientRepository.getClient();
    }

    /**
     * A successful registration answers with a token, so the new account is signed in at once.
     * doAfterSuccess runs after the subscriber has the token, so an exception while saving goes to
     * RxJavaPlugins, not to the subscriber.
     */
    public Single<Token> register(@NonNull String email, @NonNull String password) {

        return apiGateway
                .registration(email, password)
                .doAfterSuccess(token -> saveCredentials(email, password, token));
    }
}

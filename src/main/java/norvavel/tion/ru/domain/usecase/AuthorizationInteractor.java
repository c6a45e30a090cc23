/*
 * Logs a user in through the API gateway and, once a token arrives, persists the session: the
 * token is saved to preferences as it is, while the email and password are encrypted before
 * storage. It also passes on the client repository's stream of client entities unchanged. Saving
 * runs in a doAfterSuccess hook, so subscribers get the token first.
 */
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

public class AuthorizationInteractor {

    private final IEncryptor encryptor;
    private final Application application;
    private final IApiGateway apiGateway;
    private final IClientRepository clientRepository;


    @Inject
    AuthorizationInteractor(IEncryptor encryptor, Application application,
                                   IApiGateway apiGateway, IClientRepository clientRepository) {
        this.encryptor = encryptor;
        this.application = application;
        this.apiGateway = apiGateway;
        this.clientRepository = clientRepository;
    }


    private void saveCredentials(String initialEmail, String initialPassword, Token token)
            throws Exception {

        PreferencesTion.saveToken(application, token.getToken());

        String cryptedEmail = encryptor.encrypt(initialEmail);
        String cryptedPassword = encryptor.encrypt(initialPassword);

        // Email and password are stored only when both encrypt to non-null values, so if either
        // fails neither is kept, though the token is already saved.
        if ((cryptedEmail != null) && (cryptedPassword != null)) {

            saveEmailAndPassword(cryptedEmail, cryptedPassword);
        }
    }

    private void saveEmailAndPassword(@NonNull String cryptedEmail, @NonNull String cryptedPassword) {

        PreferencesTion.saveEmail(application, cryptedEmail);
        PreferencesTion.savePassword(application, cryptedPassword);
    }

    public Flowable<List<ClientEntity>> getClient() {

        return clientRepository.getClient();
    }

    public Single<Token> login(@NonNull String email, @NonNull String password) {

        // Because this runs after the token is delivered, an exception from saveCredentials cannot
        // reach the subscriber as an error; RxJava sends it to its global error handler.
        return apiGateway
                .login(email, password)
                .doAfterSuccess(token -> saveCredentials(email, password, token));
    }
}

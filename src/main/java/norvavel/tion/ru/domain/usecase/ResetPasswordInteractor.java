/*
 * Password reset use case: a single pass-through to the API gateway, with no local state and no
 * error handling, so any failure goes straight to the subscriber.
 */
package norvavel.tion.ru.domain.usecase;

import androidx.annotation.NonNull;

import norvavel.tion.ru.domain.gateway.IApiGateway;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ResetPasswordInteractor {

    private final IApiGateway apiGateway;


    @Inject
    ResetPasswordInteractor(IApiGateway apiGateway) {
        this.apiGateway = apiGateway;
    }


    /**
     * The server mails the reset link; nothing is stored locally.
     */
    public Single<ResponseBody> resetPassword(@NonNull String email) {

        return apiGateway.resetPassword(email);
    }
}

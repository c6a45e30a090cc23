/*
 * OkHttp interceptor that rebuilds each outgoing request with a JSON content type and credentials
 * read from preferences. intercept copies the request and adds Basic authorization only for the
 * token endpoint. It adds a token header unless the request carries No-Auth: true, then passes the
 * rebuilt request down the chain. The stored email and password are decrypted with the injected
 * encryptor, while the token is sent as stored.
 */
package norvavel.tion.ru.data.source.api.interceptor;

import android.app.Application;
import android.util.Base64;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.utils.encryptor.IEncryptor;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {

    private final Application application;

    private final IEncryptor encryptor;

    private final String apiUrl;

    @Inject
    HeadersInterceptor(Application application, IEncryptor encryptor, @Named("apiUrl") String apiUrl) {
        this.application = application;
        this.encryptor = encryptor;
        this.apiUrl = apiUrl;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        final Request oldRequest = chain.request();
        // addHeader appends rather than replaces, so a request that already sets Content-Type
        // would carry both values.
        final Request.Builder newRequest = oldRequest.newBuilder().addHeader(ApiHeaders.CONTENT_TYPE, "application/json");
        addAuthorizationHeader(oldRequest, newRequest);
        addTokenHeader(oldRequest, newRequest);
        return chain.proceed(newRequest.build());
    }

    // Basic auth with the stored credentials is only sent to the token endpoint
    private void addAuthorizationHeader(Request oldRequest, Request.Builder newRequest) {
        try {
            // Only a URL string exactly equal to apiUrl followed by "token" matches; a query
            // string or a trailing slash makes it fall through with no Authorization header.
            if (oldRequest.url().toString().equals(apiUrl + "token")) {
                String login = encryptor.decrypt(PreferencesTion.takeEncryptedEmail(application));
                String password = encryptor.decrypt(PreferencesTion.takeEncryptedPassword(application));
                final String authString = login + ':' + password;
                // NO_WRAP keeps the Base64 output on one line, since a line break inside a header
                // value would corrupt it.
                final String encodedAuthString = Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);
                newRequest.addHeader(ApiHeaders.AUTHORIZATION, "Basic " + encodedAuthString);
            }
        } catch (Exception e) {
            // Any failure while reading or decrypting the credentials is only logged, and the
            // request still proceeds without Authorization.
            e.printStackTrace();
        }
    }

    private void addTokenHeader(Request oldRequest, Request.Builder newRequest) {
        if (hasNoAuthHeader(oldRequest)) {
            // The No-Auth marker is stripped before sending, so such requests go out with neither
            // the marker nor a token.
            newRequest.removeHeader(ApiHeaders.NO_AUTH);
            return;
        }
        final String token = PreferencesTion.takeToken(application);
        // A missing or empty stored token sends no token header.
        if (token != null && !token.isEmpty()) {
            newRequest.addHeader(ApiHeaders.TOKEN, token);
        }
    }

    private boolean hasNoAuthHeader(Request request) {
        final String noAuthHeader = request.header(ApiHeaders.NO_AUTH);
        // Only the exact value "true" counts; any other value leaves the marker on the request and
        // the token is still added.
        return noAuthHeader != null && noAuthHeader.equals(ApiHeaders.Values.TRUE);
    }
}

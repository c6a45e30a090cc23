/*
 * Turns a failed API call into an ErrorEntity carrying a code string and either a localized
 * message or the original throwable. HTTP status codes map to code strings, and a missing
 * connection overrides any HTTP code. Throwables that are not HTTP errors become a connection or
 * no-internet error. Connectivity is read from the active network reported by the system
 * ConnectivityManager.
 */
package norvavel.tion.ru.data.source.api.transformer;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.domain.entity.error.ErrorEntity;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class ApiErrorHandler {

    private final Application application;

    @Inject
    ApiErrorHandler(Application application) {
        this.application = application;
    }

    Throwable handleError(Throwable throwable) {
        ErrorEntity errorEntity;
        try {
            // A throwable that is not an HttpException fails this cast and is handled in the catch
            // block.
            String errorCode = codeToErrorCode(((HttpException) throwable).code());
            if (!isNetworkAvailable()) {
                // Connectivity is checked after the status mapping so offline wins; e.g. a 404
                // seen while offline yields NOT_INTERNET_CONNETCION with the internet-connection
                // message.
                errorCode = "NOT_INTERNET_CONNETCION";
            }
            final String errorMessage = getErrorMessage(errorCode);
            errorEntity = ErrorEntity.fromCodeAndMessage(errorCode, errorMessage);
        } catch (ClassCastException e) {
            Timber.w("Can't cast Throwable to HttpException");
            // Failures that are not HTTP errors keep the original throwable instead of a looked-up
            // message.
            String errorCode = isNetworkAvailable() ? "CONNECTION_ERROR" : "NOT_INTERNET_CONNETCION";
            errorEntity = ErrorEntity.fromCodeAndThrowable(errorCode, throwable);
        }
        return errorEntity;
    }

    private String codeToErrorCode(int code) {
        switch (code) {
            case 400:
                return "INVALID_INPUT";
            case 401:
                return "NOT_AUTHORIZED";
            case 404:
                return "NOT_FOUND";
            case 409:
                return "ITEM_ALREADY_EXISTS";
            default:
                // Every unlisted status, e.g. 500 or 403, becomes SERVER_ERROR.
                return "SERVER_ERROR";
        }
    }

    private String getErrorMessage(@NonNull String errorCode) {
        switch (errorCode) {
            case "NOT_INTERNET_CONNETCION":
                return application.getString(R.string.error_internet_connection);
            case "INVALID_INPUT":
                return application.getString(R.string.error_api_invalid_input);
            case "ITEM_ALREADY_EXISTS":
                return application.getString(R.string.error_api_item_already_exist);
            // NOT_AUTHORIZED, NOT_FOUND and SERVER_ERROR have no case here and share the default
            // message.
            default:
                return application.getString(R.string.error_default);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}

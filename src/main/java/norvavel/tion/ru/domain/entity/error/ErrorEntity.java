/*
 * Wraps app failures in one checked exception type that carries a string code alongside the usual
 * message and cause. The static factories fill the parts a caller lacks, using an empty message
 * when only a code is given.
 */
package norvavel.tion.ru.domain.entity.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Error of any type in our app
 */
public final class ErrorEntity extends Exception {
    /**
     * Code given to any non-ErrorEntity throwable passed to fromThrowable, so callers can tell
     * wrapped foreign failures from coded app errors.
     */
    public static final String CODE_UNKNOWN = "ErrorEntity.CODE_UNKNOWN";

    private final String code;

    @NonNull
    public static ErrorEntity fromCode(@NonNull final String code) {
        return new ErrorEntity(code, "", null);
    }

    @NonNull
    public static ErrorEntity fromCodeAndMessage(@NonNull final String code,
                                                 @NonNull final String message) {
        return new ErrorEntity(code, message, null);
    }

    @NonNull
    public static ErrorEntity fromCodeAndThrowable(@NonNull final String code, @NonNull final Throwable throwable) {
        return new ErrorEntity(code, "", throwable);
    }

    @NonNull
    public static ErrorEntity fromThrowable(@NonNull final Throwable throwable) {
        // An existing ErrorEntity is returned as the same instance, so wrapping twice keeps its
        // original code rather than replacing it with CODE_UNKNOWN.
        if (throwable instanceof ErrorEntity) {
            return (ErrorEntity) throwable;
        } else
            return new ErrorEntity(CODE_UNKNOWN, throwable.getMessage(), throwable);
    }




    public ErrorEntity(@NonNull final String code,
                       @NonNull final String message,
                       @Nullable final Throwable cause) {
        // The message and cause go to Exception, so getMessage() and getCause() work as for any
        // exception.
        super(message, cause);
        this.code = code;
    }

    @NonNull
    public String getCode() {
        return code;
    }
}

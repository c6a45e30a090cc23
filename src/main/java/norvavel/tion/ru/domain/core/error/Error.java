/*
 * An exception that carries a string code and a message. Two errors are equal, and hash alike,
 * when both the code and the message match.
 */
package norvavel.tion.ru.domain.core.error;

public class Error extends Exception {
    public static final String NO_CODE = "no_code";
    private final String code;
    private final String message;

    public Error(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds an error with an empty message, so two errors made from the same code are equal.
     */
    public static Error fromCode(String code) {
        return new Error(code, "");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return false;
        }
        Error e = (Error) obj;
        // Calls equals on code and message directly, so both must be non-null. Errors made by
        // fromCode always have a non-null message.
        return e.code.equals(code) && e.message.equals(message);
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + code.hashCode();
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ErrorConstants{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}

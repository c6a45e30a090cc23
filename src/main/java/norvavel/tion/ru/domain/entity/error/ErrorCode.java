/*
 * Holds the string error codes that an ErrorEntity can carry, so callers can branch on getCode()
 * by comparing against these shared constants.
 */
package norvavel.tion.ru.domain.entity.error;

public class ErrorCode {
    public static final String CONNECTION_ERROR = "CONNECTION_ERROR";
    public static final String NOT_FOUND = "NOT_FOUND";
    public static final String ITEM_ALREADY_EXISTS = "ITEM_ALREADY_EXISTS";
    public static final String NOT_INTERNET_CONNETCION = "NOT_INTERNET_CONNETCION";
    public static final String SERVER_ERROR = "SERVER_ERROR";
    public static final String NOT_AUTHORIZED = "NOT_AUTHORIZED";
    public static final String INVALID_INPUT = "INVALID_INPUT";
}

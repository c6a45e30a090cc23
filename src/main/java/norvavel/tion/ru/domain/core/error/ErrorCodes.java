/*
 * String constants used as error codes. They are grouped by nested class, such as Ble.Status, and
 * passed to Error.fromCode.
 */
package norvavel.tion.ru.domain.core.error;

public final class ErrorCodes {

    public static final class Ble {

        public static final class Status {
            public static final String NOT_READY = "Ble.Status.NotReady";
            public static final String DISABLED = "Ble.Status.Disabled";
        }
    }
}

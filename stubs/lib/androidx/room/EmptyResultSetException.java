// Stand-in for room-rxjava2 at a Room 2.3 level (androidx.room.EmptyResultSetException), which no
// registry here serves: the error RxRoom.createSingle emits when a query gives no result.
package androidx.room;

/**
 * Signalled by a Single query whose result is null (no row).
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}

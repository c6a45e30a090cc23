// Stand-in for room-rxjava2 at a Room 2.3 level (androidx.room.RxRoom), which no registry here
// serves (only 2.0.0, without it, and 2.8.x, another Room stack): only the members the checked-in
// DAO code calls (createSingle in TimerDao_Impl, createFlowable in ClientDao_Impl), written from
// those callers.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 wrappers for generated DAO queries.
 */
public class RxRoom {

    /** What the table watcher emits: "run the query (again)". */
    private static final Object RUN_QUERY = new Object();

    private RxRoom() {
    }

    /**
     * A Single that runs the query on each subscription (on the subscribing thread) and emits its
     * result; a null result is signalled as {@link EmptyResultSetException}, and a thrown error
     * as that error.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            T value;
            try {
                value = callable.call();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                emitter.tryOnError(error);
                return;
            }
            if (value == null) {
                emitter.tryOnError(new EmptyResultSetException(
                        "The query gave no result to emit (null)."));
            } else {
                emitter.onSuccess(value);
            }
        });
    }

    /**
     * An observable query: on subscription, and again each time the database's InvalidationTracker
     * reports a write to one of the tables, the query runs on the database's executor and its
     * result is emitted (a null result is skipped). Cancelling removes the tracker observer. With
     * {@code inTransaction} each run is one database transaction.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database,
                                                 final boolean inTransaction,
                                                 final String[] tableNames,
                                                 final Callable<T> callable) {
        Executor executor = inTransaction
                ? database.getTransactionExecutor()
                : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        final Callable<T> query = inTransaction
                ? () -> database.runInTransaction(callable)
                : callable;
        return tableChanges(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(signal -> Maybe.fromCallable(query));
    }

    /**
     * Emits once at once, then once per change the tracker reports for the tables; only the
     * latest pending signal is kept when the consumer is busy.
     */
    private static Flowable<Object> tableChanges(final RoomDatabase database,
                                                 final String[] tableNames) {
        return Flowable.create(emitter -> {
            final InvalidationTracker tracker = database.getInvalidationTracker();
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(RUN_QUERY);
                    }
                }
            };
            if (emitter.isCancelled()) {
                return;
            }
            tracker.addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(() -> tracker.removeObserver(observer)));
            if (!emitter.isCancelled()) {
                emitter.onNext(RUN_QUERY);
            }
        }, BackpressureStrategy.LATEST);
    }
}

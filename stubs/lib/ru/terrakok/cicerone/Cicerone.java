// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone;

/**
 * Pairs a router with the holder of the navigator that executes its commands.
 */
public class Cicerone<T extends BaseRouter> {

    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    /** A Cicerone with a plain {@link Router}. */
    public static Cicerone<Router> create() {
        return new Cicerone<>(new Router());
    }

    /** A Cicerone around the given router. */
    public static <T extends BaseRouter> Cicerone<T> create(T customRouter) {
        if (customRouter == null) {
            throw new NullPointerException("router");
        }
        return new Cicerone<>(customRouter);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }
}

// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * The router screens and presenters use; every call becomes one batch of commands.
 */
public class Router extends BaseRouter {

    public Router() {
    }

    /** Opens a new screen on top of the current one. */
    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    /** Opens a new screen on top of the current one, passing it data. */
    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    /** Clears the chain back to its root and replaces the root with the given screen. */
    public void newRootScreen(String screenKey) {
        newRootScreen(screenKey, null);
    }

    public void newRootScreen(String screenKey, Object data) {
        executeCommands(new BackTo(null), new Replace(screenKey, data));
    }

    /** Replaces the current screen. */
    public void replaceScreen(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void replaceScreen(String screenKey, Object data) {
        executeCommands(new Replace(screenKey, data));
    }

    /** Returns to the named screen of the chain (or to the root if it is not in the chain; null = root). */
    public void backTo(String screenKey) {
        executeCommands(new BackTo(screenKey));
    }

    /** Closes the current screen. */
    public void exit() {
        executeCommands(new Back());
    }
}

// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone.commands;

/**
 * Returns to the screen with the given key; a null key means the root of the chain.
 */
public class BackTo implements Command {

    private final String screenKey;

    public BackTo(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }

    @Override
    public String toString() {
        return "BackTo{screenKey=" + screenKey + "}";
    }
}

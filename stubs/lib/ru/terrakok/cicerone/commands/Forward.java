// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone.commands;

/**
 * Opens a new screen on top of the current one.
 */
public class Forward implements Command {

    private final String screenKey;
    private final Object transitionData;

    public Forward(String screenKey, Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }

    @Override
    public String toString() {
        return "Forward{screenKey=" + screenKey + ", transitionData=" + transitionData + "}";
    }
}

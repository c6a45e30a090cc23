// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone.commands;

/**
 * Closes the current screen (or exits when it is the root).
 */
public class Back implements Command {

    @Override
    public String toString() {
        return "Back";
    }
}

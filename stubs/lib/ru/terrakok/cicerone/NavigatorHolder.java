// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only the members
// this app calls, written from its callers (string screen keys, a buffered navigator holder).
package ru.terrakok.cicerone;

/**
 * Lets a screen attach its navigator while it is active and detach it afterwards.
 */
public interface NavigatorHolder {

    /** Sets the active navigator; batches sent while none was set are applied to it, in order. */
    void setNavigator(Navigator navigator);

    /** Detaches the active navigator; later batches are kept until the next setNavigator. */
    void removeNavigator();
}

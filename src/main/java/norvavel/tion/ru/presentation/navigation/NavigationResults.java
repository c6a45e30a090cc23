/*
 * Holds one shared integer constant used as a navigation result code.
 */
package norvavel.tion.ru.presentation.navigation;

public final class NavigationResults {

    public final static int NEW_DEVICE_ADDED = 987;
}

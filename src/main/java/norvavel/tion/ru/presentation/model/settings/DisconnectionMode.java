/*
 * Two disconnection modes. fromString falls back to APP_KILL on null or on any name that matches
 * no constant, because the exception from valueOf is caught.
 */
package norvavel.tion.ru.presentation.model.settings;

public enum DisconnectionMode {
    APP_KILL,
    APP_STOP;

    public static DisconnectionMode fromString(String mode){
        try {
            return DisconnectionMode.valueOf(mode);
        } catch (Exception e){
            return DisconnectionMode.APP_KILL;
        }
    }
}

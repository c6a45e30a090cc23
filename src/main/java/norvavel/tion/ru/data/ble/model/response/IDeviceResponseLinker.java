/*
 * Feed packets to parseCommand until it returns true, then read getFullResponse.
 */
package norvavel.tion.ru.data.ble.model.response;

public interface IDeviceResponseLinker {
    boolean parseCommand(byte[] inputCommand);
    byte[] getFullResponse();
}

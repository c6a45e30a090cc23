/*
 * Contract for a breezer command: its CommandType, its type bytes and its payload bytes.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand;

public interface IBreezerCommand {
    byte[] getCommandDataArr();

    public CommandType getCommandType();

    public byte[] getCommandTypeArr();

}

/*
 * Base for breezer commands: the constructor fills the type bytes, payload bytes and CommandType
 * through three subclass hooks, and the getters return those stored arrays.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand;

public abstract class BaseBreezerCommand implements IBreezerCommand {
    protected CommandType commandType;
    protected byte[] commandTypeArr;
    protected byte[] commandDataArr;

    /**
     * The hooks run before subclass field initializers, so an override must not depend on fields
     * of its own class.
     */
    protected BaseBreezerCommand() {
        createCommandTypeArr();
        createCommandData();
        createCommandType();
    }

    protected abstract void createCommandTypeArr();

    protected abstract void createCommandData();

    protected abstract void createCommandType();

    @Override
    public byte[] getCommandDataArr() {
        return commandDataArr;
    }

    @Override
    public CommandType getCommandType() {
        return commandType;
    }

    @Override
    public byte[] getCommandTypeArr() {
        return commandTypeArr;
    }
}

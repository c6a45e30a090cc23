/*
 * Builds a 20-byte frame that sends hours, minutes and seconds to a 3s breezer, computed once in
 * the constructor from the three given values.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s3;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;

public class Breezer3sSetTimeParamsCommand extends BaseBreezerCommand {

    private final static byte[] header = {0x3D};
    private final static byte[] trailer = {0x5A};

    private int hours;
    private final int minutes;
    private final int seconds;

    public Breezer3sSetTimeParamsCommand(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        createCommandData();
    }

    @Override
    protected void createCommandData() {
        commandDataArr = new byte[20];
        int count = 0;
        for (byte b : header) {
            commandDataArr[count] = b;
            count++;
        }
        for (byte b : getCommandTypeArr()) {
            commandDataArr[count] = b;
            // Count steps by 4 per command type byte, so the time fields start after a gap; with
            // one type byte, count moves from 1 to 5 and hours lands at index 5.
            count += 4;
        }
        commandDataArr[count] = (byte) hours;
        // The pre-increment moves count to the minutes slot, so seconds at count + 1 sits right
        // after it; each value keeps only its low 8 bits.
        commandDataArr[++count] = (byte) minutes;
        commandDataArr[count + 1] = (byte) seconds;

        count = commandDataArr.length - trailer.length;
        for (byte b : trailer) {
            commandDataArr[count] = b;
            count++;
        }
    }

    @Override
    protected void createCommandType() {
        commandType = CommandType.SET_CONTROL_PARAMS;
    }

    @Override
    protected void createCommandTypeArr() {
        commandTypeArr = Commands.Breezer3s.SET_TIME_PARAMS;
    }

}

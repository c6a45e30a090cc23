/*
 * Encodes one timer entry for a 3s breezer into a 20-byte frame built once in the constructor.
 * Small bit helpers turn integers into fixed-width boolean arrays, reorder them and pack them into
 * bytes. This lets the timer id with its flags, the fan speed with the intake code, and the
 * temperature with the heater flag each fit into one byte. These bytes follow a constant 1 after
 * the header and command type, with hours and minutes after them and a trailer at the end.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s3;

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType;
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;

public class Breezer3sSetTimerParamsCommand extends BaseBreezerCommand {

    private final static byte[] header = {0x3D};
    private final static byte[] trailer = {0x5A};

    private final int timerId;
    private final boolean timerIsOn;
    private final boolean switchOn;
    private int fanSpeed;
    private final boolean heaterIsOn;
    private final Device.AirIntake airIntake;
    private int temperature;
    private final int hours;
    private final int minutes;

    /**
     * @param timerId      текущий номер таймера
     * @param timerIsOn    включен ли таймер
     * @param switchOn     что должен сделать таймер при достижении конца заданного направления времени
     * @param fanSpeed     скорость вентилятора
     * @param airIntake    тип открытия/закрытия заслонки
     * @param temperature  заданная температура
     * @param hours        час на который устанавливается таймер
     * @param minutes      минута на которую устанавливается таймер
     */
    public Breezer3sSetTimerParamsCommand(int timerId,
                                          boolean timerIsOn,
                                          boolean switchOn,
                                          int fanSpeed,
                                          final Device.AirIntake airIntake,
                                          int temperature,
                                          int hours,
                                          int minutes,
                                          boolean heaterIsOn
    ) {
        this.timerId = timerId;
        this.timerIsOn = timerIsOn;
        this.switchOn = switchOn;
        this.fanSpeed = fanSpeed;
        this.airIntake = airIntake;
        this.temperature = temperature;
        this.hours = hours;
        this.minutes = minutes;
        this.heaterIsOn = heaterIsOn;
        // Called only after all fields are set because the pack helpers read them; heaterIsOn,
        // absent from the javadoc, ends up as bit 6 of the temperature byte.
        createCommandData();
    }

    /**
     * Packs each group of 8 booleans into a byte, with the first element as the most significant
     * bit; a length not divisible by 8 drops the leftover elements, and {F,F,F,F,F,F,T,F} gives 2.
     */
    private static byte[] packBits(boolean[] data) {
        byte[] result = new byte[data.length / 8];
        for (int index = 0; index < result.length; index++) {
            //@formatter:off
            result[index] = (byte) (
                            ((data[index * 8 + 0] ? 1 : 0) << 7) +
                            ((data[index * 8 + 1] ? 1 : 0) << 6) +
                            ((data[index * 8 + 2] ? 1 : 0) << 5) +
                            ((data[index * 8 + 3] ? 1 : 0) << 4) +
                            ((data[index * 8 + 4] ? 1 : 0) << 3) +
                            ((data[index * 8 + 5] ? 1 : 0) << 2) +
                            ((data[index * 8 + 6] ? 1 : 0) << 1) +
                            ((data[index * 8 + 7] ? 1 : 0)));
            //@formatter:on
        }
        return result;
    }

    /**
     * The high nibble holds the intake code and the low nibble the low 4 bits of fan speed; fan
     * speed 3 with MIXED (code 1) gives 0b00010011 = 19.
     */
    private byte packFanAndIntake() {
        boolean[] data = new boolean[8];
        System.arraycopy(toBits(fanSpeed, 4), 0, data, 4, 4);
        System.arraycopy(toBits(airIntakeCode(airIntake), 4), 0, data, 0, 4);
        byte[] result = packBits(data);
        return result.length > 0 ? result[0] : 0;
    }

    private byte packTemperature() {
        boolean[] temperatureBits = new boolean[8];
        // toBits yields the low 6 bits most significant first; reversing puts bit 0 at index 0 so
        // the heater flag can sit at index 6, and the second reverse restores the order packBits
        // expects.
        System.arraycopy(reverseBits(toBits(temperature, 6)), 0, temperatureBits, 0, 6);
        if(heaterIsOn) {
            temperatureBits[6] = true;
        }
        // The result is the low 6 bits of temperature plus 64 when the heater is on, so 20
        // (010100) with the heater gives 0b01010100 = 84.
        byte[] packedTemp = packBits(reverseBits(temperatureBits));
        return packedTemp.length > 0 ? packedTemp[0] : 0;
    }

    /**
     * Uses the same reverse trick: the low 4 bits carry the timer id, bit 4 the on flag, bit 5 the
     * switch flag, and bit 6 is always set; timer 2, on, no switch gives 0x52 = 82.
     */
    private byte packTimerId() {
        boolean[] timerIdBits = new boolean[8];
        System.arraycopy(reverseBits(toBits(timerId, 4)), 0, timerIdBits, 0, 4);
        if (timerIsOn) { // timer is on flag
            timerIdBits[4] = true;
        }
        if (switchOn) { // timer on switch flag
            timerIdBits[5] = true;
        }
        timerIdBits[6] = true; // activate timer flag
        return packBits(reverseBits(timerIdBits))[0];
    }

    private int airIntakeCode(Device.AirIntake airIntake) {
        int result = 2;

        if(airIntake != null) {
            switch (airIntake){
                case CLOSED:
                    result = 0;
                    break;
                case MIXED:
                    result = 1;
                    break;
                default:
                    result = 2;
                    break;
            }
        }

        return result;
    }

    /**
     * Returns a new array in reverse order and leaves the input array unchanged.
     */
    private boolean[] reverseBits(boolean[] bits) {
        boolean[] copy = new boolean[bits.length];
        int pos = 0;
        for(int i = bits.length - 1; i >=0; i--) {
            copy[pos++] = bits[i];
        }
        return copy;
    }

    /**
     * Takes the low size bits of num, most significant first, and drops any higher bits; toBits(5,
     * 4) gives {F,T,F,T}.
     */
    private boolean[] toBits(int num, int size) {
        boolean[] bits = new boolean[size];
        for(int i = 0; i < size; i++) {
            int bitIndex = size - 1 - i;
            bits[bitIndex] = (num & (1 << i)) != 0;
        }
        return bits;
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
            count++;
        }
        // A constant 1 precedes the packed timer bytes. The pre-increments then place timer id,
        // fan/intake, temperature, hours and minutes in consecutive slots, with hours and minutes
        // cut to their low 8 bits.
        commandDataArr[count] = 1;
        commandDataArr[++count] = packTimerId();
        commandDataArr[++count] = packFanAndIntake();
        commandDataArr[++count] = packTemperature();
        commandDataArr[++count] = (byte) this.hours;
        commandDataArr[++count] = (byte) this.minutes;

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
        commandTypeArr = Commands.Breezer3s.SET_OR_REQUEST_TIMER_PARAMS;
    }

    @Override
    public String toString() {
        return "Breezer3sSetTimerParamsCommand{" +
                "timerId=" + timerId +
                ", timerIsOn=" + timerIsOn +
                ", switchOn=" + switchOn +
                ", fanSpeed=" + fanSpeed +
                ", heaterIsOn=" + heaterIsOn +
                ", airIntake=" + airIntake +
                ", temperature=" + temperature +
                ", hours=" + hours +
                ", minutes=" + minutes +
                '}';
    }
}

/*
 * Turns one set of timer settings into a model-specific command. BR_4S gets its own command, with
 * the fields in a different order and two derived values; every other type gets the 3s command,
 * with the arguments in the order given.
 */
package norvavel.tion.ru.data.ble.factories.command;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s3.Breezer3sSetTimerParamsCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SSetTimerParamsCommand;
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.constants.device.DeviceType;

public class SetTimerParamsCommandFactory {

    public static IBreezerCommand create(@NonNull DeviceType deviceType, int speed, boolean isDisabled,
                                         boolean isHeatEnabled, int temp, Device.AirIntake airIntake,
                                         int timeIntervalSeconds, int repeats, int limit, boolean ableWarming,
                                         boolean displayDisable, boolean soundDisable) {
        IBreezerCommand iBreezerCommand;
        switch (deviceType){
            case BR_4S:
                // The second argument is a fixed 127 rather than a caller value. ableWarming
                // becomes a heater state, WARMING when true and MAINTENANCE when false.
                // displayDisable and soundDisable reach only this command.
                iBreezerCommand = new Device4SSetTimerParamsCommand(speed, 127, repeats, limit,
                        isHeatEnabled, displayDisable, soundDisable,
                        ableWarming ? Device.HeaterState.WARMING : Device.HeaterState.MAINTENANCE,
                        isDisabled, timeIntervalSeconds, temp, airIntake);
                break;
            default:
                // Here ableWarming is passed as a plain boolean, and the nine values keep the
                // factory's own parameter order.
                iBreezerCommand = new Breezer3sSetTimerParamsCommand(
                        speed, isDisabled, isHeatEnabled, temp, airIntake,timeIntervalSeconds, repeats, limit, ableWarming);
                break;
        }

        return iBreezerCommand;
    }
}

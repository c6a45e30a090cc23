/*
 * Builds a set-time command from a Calendar and picks the payload form by device type: BR_4S gets
 * one zone-adjusted seconds count, and every other type gets separate hour, minute and second
 * fields.
 */
package norvavel.tion.ru.data.ble.factories.command;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s3.Breezer3sSetTimeParamsCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SSetTimeParamsCommand;
import norvavel.tion.ru.data.constants.device.DeviceType;

import java.util.Calendar;

public class SetTimeBreezerCommandFactory {

    public static IBreezerCommand create(@NonNull DeviceType deviceType, @NonNull Calendar calendar) {
        IBreezerCommand iBreezerCommand;
        switch (deviceType){
            case BR_4S:
                // Epoch seconds shifted by the zone offset in effect at that instant, daylight saving included. For
                // example, a +03:00 zone adds 10800 seconds.
                long secondTime = (calendar.getTimeInMillis() + calendar.getTimeZone().getOffset(calendar.getTimeInMillis())) / 1000;

                iBreezerCommand = new Device4SSetTimeParamsCommand(secondTime);
                break;
            default:
                // Only the time of day is sent on this branch; the date and zone offset are not
                // passed. For 18:05:30 the arguments are 18, 5 and 30.
                iBreezerCommand = new Breezer3sSetTimeParamsCommand(
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        calendar.get(Calendar.SECOND)
                );
                break;
        }

        return iBreezerCommand;
    }
}

/*
 * Maps a device type to the command object that asks that device for its current parameters, so
 * callers need not know which model family each type belongs to.
 */
package norvavel.tion.ru.data.ble.factories.command;

import androidx.annotation.NonNull;

import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.iq200.IQDevicesGetParamsCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteGetParamsCommand;
import norvavel.tion.ru.data.ble.model.breezerCommand.s3.Breezer3sGetParamsCommand;
import norvavel.tion.ru.data.constants.device.DeviceType;

public final class GetParamsBreezerCommandFactory {

    public static IBreezerCommand create(@NonNull DeviceType deviceType) {
        switch (deviceType) {
            case IQ_200:
            case IQ_400:
                return new IQDevicesGetParamsCommand();
            case BR_LITE:
                return new BreezerLiteGetParamsCommand();
            // Every type other than the two IQ models and the lite model falls through to the 3s
            // command, including any enum value added later.
            default:
                return new Breezer3sGetParamsCommand();
        }
    }
}

/*
 * Binds the IQ_400 model to the same pieces as the IQ_200 factory: the TionSmarty packer, UUIDs
 * and linker, the IQ commands and state parser, and the Lite info parser. Each getter returns a
 * new instance. The firmware-update getters throw, so this model has no update path here.
 */
package norvavel.tion.ru.data.ble.factories.device_logic

import norvavel.tion.ru.data.ble.constants.TionSmartyUuids
import norvavel.tion.ru.data.ble.factories.command.packer.CommandPackerTionSmarty
import norvavel.tion.ru.data.ble.model.breezerCommand.iq200.IQDevicesGetParamsCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.iq200.IQDevicesSetParamsCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.iq200.IqDevicesGetDeviceInfoCommand
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams
import norvavel.tion.ru.data.ble.model.response.iq200.StateResponseStateParserIQDevices
import norvavel.tion.ru.data.ble.model.response.lite.DeviceInfoResponseParserLite
import norvavel.tion.ru.data.ble.model.response.lite.DeviceResponseTionSmartyLinker
import norvavel.tion.ru.data.constants.device.DeviceType

class DeviceLogicIq400Factory : DeviceLogicAbstractFactory() {
    override fun getDeviceType(): DeviceType {
        // Only this value and isVocSupported differ from the IQ_200 factory, so the exception
        // message is what tells the two apart when an update getter fails.
        return DeviceType.IQ_400;
    }

    override fun getCommandPacker(): CommandPackerTionSmarty {
        return CommandPackerTionSmarty()
    }

    override fun getDeviceInfoCommand(): IqDevicesGetDeviceInfoCommand {
        return IqDevicesGetDeviceInfoCommand()
    }

    override fun getDeviceInfoResponseParser(data: ByteArray): DeviceInfoResponseParserLite {
        return DeviceInfoResponseParserLite(data);
    }

    override fun getRequestParamsCommand(): IQDevicesGetParamsCommand {
        return IQDevicesGetParamsCommand()
    }

    override fun getSetParamsCommand(params: DeviceParams): IQDevicesSetParamsCommand {
        return IQDevicesSetParamsCommand(params)
    }

    /**
     * Uses the same parser class as IQ_200, built from the raw reply bytes.
     */
    override fun getStateResponseParser(data: ByteArray): StateResponseStateParserIQDevices {
        return StateResponseStateParserIQDevices(data)
    }

    override fun getResponseLinker(): DeviceResponseTionSmartyLinker {
        return DeviceResponseTionSmartyLinker()
    }

    override fun getUuids(): TionSmartyUuids {
        return TionSmartyUuids();
    }

    /**
     * Returns true, and it is the only factory shown that does so.
     */
    override fun isVocSupported(): Boolean {
        return true;
    }

    /**
     * With Nothing as the return type, the compiler treats all four update getters as always
     * throwing, and the message names IQ_400.
     */
    override fun getUpdatePrepareCommand(): Nothing {
        throw MethodNotImplementedException()
    }

    override fun getUpdateStartCommand(size: Int): Nothing {
        throw MethodNotImplementedException()
    }

    override fun getUpdateSendPartCommand(nextChunk: ByteArray, offset: Int): Nothing {
        throw MethodNotImplementedException()
    }

    override fun getUpdateFinishCommand(size: Int): Nothing {
        throw MethodNotImplementedException()
    }

}

/*
 * Binds the IQ_200 model to the TionSmarty packer, UUIDs and response linker, the IQ command set
 * and the IQ state parser. It reuses the Lite parser for device-info replies. Every getter builds
 * a fresh object and VOC is reported as unsupported. The firmware-update getters throw, so only
 * status and parameter exchange are available.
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

class DeviceLogicIq200Factory : DeviceLogicAbstractFactory() {
    override fun getDeviceType(): DeviceType {
        return DeviceType.IQ_200
    }

    override fun getCommandPacker(): CommandPackerTionSmarty {
        return CommandPackerTionSmarty()
    }

    override fun getDeviceInfoCommand(): IqDevicesGetDeviceInfoCommand {
        return IqDevicesGetDeviceInfoCommand()
    }

    /**
     * Pairs the IQ info command with the Lite parser rather than an IQ-specific one.
     */
    override fun getDeviceInfoResponseParser(data: ByteArray): DeviceInfoResponseParserLite {
        return DeviceInfoResponseParserLite(data)
    }

    override fun getRequestParamsCommand(): IQDevicesGetParamsCommand {
        return IQDevicesGetParamsCommand()
    }

    override fun getSetParamsCommand(params: DeviceParams): IQDevicesSetParamsCommand {
        return IQDevicesSetParamsCommand(params)
    }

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
     * This value and the reported type are the only differences from DeviceLogicIq400Factory, so
     * changing shared IQ behaviour means editing both files.
     */
    override fun isVocSupported(): Boolean {
        return false
    }

    /**
     * Returning Nothing makes each update getter a certain throw. Callers reaching it through the
     * base type get a MethodNotImplementedException that names IQ_200.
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

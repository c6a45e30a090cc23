/*
 * Binds the BR_3S model to its own packer, UUIDs, parameter commands, state parser and response
 * linker. Device info is requested and parsed with the Lite command and parser. Each getter builds
 * a new object per call and the factory keeps no state. All four firmware-update getters throw, so
 * this model has no update path here.
 */
package norvavel.tion.ru.data.ble.factories.device_logic

import norvavel.tion.ru.data.ble.constants.Breezer3sUuids
import norvavel.tion.ru.data.ble.factories.command.packer.CommandPacker3s
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteGetDeviceInfoCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.s3.Breezer3sGetParamsCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.s3.Breezer3sSetParamsCommand
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams
import norvavel.tion.ru.data.ble.model.response.lite.DeviceInfoResponseParserLite
import norvavel.tion.ru.data.ble.model.response.s3.DeviceResponse3sLinker
import norvavel.tion.ru.data.ble.model.response.s3.StateResponseStateBreezerParser3S
import norvavel.tion.ru.data.constants.device.DeviceType

class DeviceLogicBr3SFactory : DeviceLogicAbstractFactory() {
    override fun getDeviceType(): DeviceType {
        return DeviceType.BR_3S
    }

    override fun getCommandPacker(): CommandPacker3s {
        return CommandPacker3s()
    }

    /**
     * Reuses the Lite info command, and its reply is read with the Lite parser below, so the two
     * stay paired.
     */
    override fun getDeviceInfoCommand(): IBreezerCommand {
        return BreezerLiteGetDeviceInfoCommand()
    }

    override fun getDeviceInfoResponseParser(data: ByteArray): DeviceInfoResponseParserLite {
        return DeviceInfoResponseParserLite(data)
    }

    override fun getRequestParamsCommand(): Breezer3sGetParamsCommand {
        return Breezer3sGetParamsCommand()
    }

    override fun getSetParamsCommand(params: DeviceParams): Breezer3sSetParamsCommand {
        return Breezer3sSetParamsCommand(params)
    }

    override fun getStateResponseParser(data: ByteArray): StateResponseStateBreezerParser3S {
        return StateResponseStateBreezerParser3S(data)
    }

    override fun getResponseLinker(): DeviceResponse3sLinker {
        return DeviceResponse3sLinker()
    }

    override fun getUuids(): Breezer3sUuids {
        return Breezer3sUuids()
    }

    /**
     * Reports no VOC support, as do all the factories shown except IQ_400.
     */
    override fun isVocSupported(): Boolean {
        return false
    }

    /**
     * Declared to return Nothing, which is a legal override of an IBreezerCommand return. Callers
     * typed to this class see at compile time that it cannot return. Through the base type it
     * throws at run time, with a message naming BR_3S.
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

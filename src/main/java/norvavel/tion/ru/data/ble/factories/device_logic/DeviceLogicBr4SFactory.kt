/*
 * Binds the BR_4S model to the TionSmarty packer, UUIDs and response linker that the IQ factories
 * also use, plus its own 4S commands and info and state parsers. It is the only factory shown that
 * implements all four firmware-update getters. Each call constructs a new command or parser. The
 * factory holds no state, so tracking update progress is left to the caller.
 */
package norvavel.tion.ru.data.ble.factories.device_logic

import norvavel.tion.ru.data.ble.constants.TionSmartyUuids
import norvavel.tion.ru.data.ble.factories.command.packer.CommandPackerTionSmarty
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Breezer4sGetParamsCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SGetDeviceInfoCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SSetParamsCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SUpdateFinishCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SUpdatePrepareCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SUpdateSendPartCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.s4.Device4SUpdateStartCommand
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams
import norvavel.tion.ru.data.ble.model.response.lite.DeviceResponseTionSmartyLinker
import norvavel.tion.ru.data.ble.model.response.s4.ResponseInfoBreezer4SParser
import norvavel.tion.ru.data.ble.model.response.s4.ResponseStateBreezer4SParser
import norvavel.tion.ru.data.constants.device.DeviceType

class DeviceLogicBr4SFactory : DeviceLogicAbstractFactory() {
    override fun getDeviceType(): DeviceType {
        return DeviceType.BR_4S
    }


    /**
     * Covariant return types here and below expose the concrete classes to callers holding this
     * type. Callers using the base class still see only the interfaces.
     */
    override fun getCommandPacker(): CommandPackerTionSmarty {
        return CommandPackerTionSmarty()
    }

    override fun getDeviceInfoCommand(): Device4SGetDeviceInfoCommand {
        return Device4SGetDeviceInfoCommand()
    }

    override fun getDeviceInfoResponseParser(data: ByteArray): ResponseInfoBreezer4SParser {
        return ResponseInfoBreezer4SParser(data)
    }

    override fun getRequestParamsCommand(): Breezer4sGetParamsCommand {
        return Breezer4sGetParamsCommand()
    }

    override fun getSetParamsCommand(params: DeviceParams): Device4SSetParamsCommand {
        return Device4SSetParamsCommand(params)
    }

    override fun getStateResponseParser(data: ByteArray): ResponseStateBreezer4SParser {
        return ResponseStateBreezer4SParser(data)
    }

    override fun getResponseLinker(): DeviceResponseTionSmartyLinker {
        return DeviceResponseTionSmartyLinker()
    }

    override fun getUuids(): TionSmartyUuids {
        return TionSmartyUuids();
    }

    override fun isVocSupported(): Boolean {
        return false
    }


    /**
     * The update getters are plain builders. The factory does not enforce the order of the
     * prepare, start, send-part and finish calls, and it does not check that offsets and sizes
     * agree.
     */
    override fun getUpdatePrepareCommand(): Device4SUpdatePrepareCommand {
        return Device4SUpdatePrepareCommand()
    }

    override fun getUpdateStartCommand(size: Int): Device4SUpdateStartCommand {
        return Device4SUpdateStartCommand(size);
    }

    /**
     * nextChunk and offset are handed to the command as they are; this method neither slices nor
     * checks them.
     */
    override fun getUpdateSendPartCommand(nextChunk: ByteArray, offset: Int): Device4SUpdateSendPartCommand {
        return Device4SUpdateSendPartCommand(nextChunk, offset);
    }

    /**
     * Takes a size, as the start command does. Both values come from the caller and are not
     * compared here.
     */
    override fun getUpdateFinishCommand(size: Int): Device4SUpdateFinishCommand {
        return Device4SUpdateFinishCommand(size);
    }
}

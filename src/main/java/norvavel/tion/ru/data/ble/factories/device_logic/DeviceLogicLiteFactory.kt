/*
 * Supplies the BR_LITE breezer type with its BLE pieces: a command packer, the service UUIDs, a
 * response linker, parsers for raw device-info and state bytes, and command objects for reading
 * info, reading and writing params, and sending a firmware update. Callers reach this class
 * through DeviceLogicAbstractFactory and ask it for each piece when they need it. The class
 * declares no fields of its own, so its methods can be called in any order. It reports VOC as
 * unsupported for this device type.
 */
package norvavel.tion.ru.data.ble.factories.device_logic

import norvavel.tion.ru.data.ble.constants.TionSmartyUuids
import norvavel.tion.ru.data.ble.factories.command.packer.CommandPackerTionSmarty
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteGetDeviceInfoCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteGetParamsCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteSetParamsCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteUpdateFinishCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteUpdatePrepareCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteUpdateSendPartCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.lite.BreezerLiteUpdateStartCommand
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams
import norvavel.tion.ru.data.ble.model.response.lite.DeviceInfoResponseParserLite
import norvavel.tion.ru.data.ble.model.response.lite.DeviceResponseTionSmartyLinker
import norvavel.tion.ru.data.ble.model.response.lite.StateResponseStateBreezerParserLite
import norvavel.tion.ru.data.constants.device.DeviceType

class DeviceLogicLiteFactory : DeviceLogicAbstractFactory() {

    override fun getDeviceType() = DeviceType.BR_LITE

    /**
     * Every getter here builds a new object on each call, so two calls never return the
     * same instance.
     */
    override fun getCommandPacker() = CommandPackerTionSmarty()

    override fun getDeviceInfoCommand() = BreezerLiteGetDeviceInfoCommand()

    /**
     * The raw response bytes go straight into the parser's constructor; no length or content check
     * happens here.
     */
    override fun getDeviceInfoResponseParser(data: ByteArray) = DeviceInfoResponseParserLite(data)

    override fun getRequestParamsCommand() = BreezerLiteGetParamsCommand()

    override fun getResponseLinker() = DeviceResponseTionSmartyLinker()

    /**
     * The params object is passed through as is, so the command carries whatever values the caller
     * set.
     */
    override fun getSetParamsCommand(params: DeviceParams): BreezerLiteSetParamsCommand {
        return BreezerLiteSetParamsCommand(params)
    }

    override fun getStateResponseParser(data: ByteArray) = StateResponseStateBreezerParserLite(data)

    /**
     * The size value is passed through unchanged, as it is for the start command below.
     */
    override fun getUpdateFinishCommand(size: Int): BreezerLiteUpdateFinishCommand {
        return BreezerLiteUpdateFinishCommand(size)
    }

    override fun getUpdatePrepareCommand() = BreezerLiteUpdatePrepareCommand()

    /**
     * The caller must track the offset across successive chunks, because this method only forwards
     * it with the chunk.
     */
    override fun getUpdateSendPartCommand(nextChunk: ByteArray, offset: Int): BreezerLiteUpdateSendPartCommand {
        return BreezerLiteUpdateSendPartCommand(nextChunk, offset)
    }

    override fun getUpdateStartCommand(size: Int): BreezerLiteUpdateStartCommand {
        return BreezerLiteUpdateStartCommand(size)
    }

    override fun getUuids() = TionSmartyUuids()

    /**
     * Callers get false here, so this type is treated as having no VOC reading.
     */
    override fun isVocSupported() = false
}

/*
 * Defines what each breezer model must supply to talk over BLE: UUIDs, a command packer, command
 * objects and parsers for device-info and state replies. Callers resolve a DeviceType from a name
 * string with getTypeByString, get the matching factory from getByDeviceType, then draw commands
 * and parsers from it as needed. Methods that a model cannot serve throw
 * MethodNotImplementedException instead of returning a value.
 */
package norvavel.tion.ru.data.ble.factories.device_logic

import norvavel.tion.ru.data.ble.constants.DeviceUuids
import norvavel.tion.ru.data.ble.factories.command.packer.ICommandPacker
import norvavel.tion.ru.data.ble.model.breezerCommand.IBreezerCommand
import norvavel.tion.ru.data.ble.model.norvavelDevice.DeviceParams
import norvavel.tion.ru.data.ble.model.response.DeviceInfoResponseParser
import norvavel.tion.ru.data.ble.model.response.IDeviceResponseLinker
import norvavel.tion.ru.data.ble.model.response.ResponseStateBreezerParser
import norvavel.tion.ru.data.constants.device.DeviceType

public abstract class DeviceLogicAbstractFactory {

    protected abstract fun getDeviceType(): DeviceType
    public abstract fun getUuids(): DeviceUuids

    public abstract fun isVocSupported(): Boolean

    public abstract fun getCommandPacker(): ICommandPacker;
    public abstract fun getDeviceInfoCommand(): IBreezerCommand;
    public abstract fun getDeviceInfoResponseParser(data: ByteArray): DeviceInfoResponseParser;

    public abstract fun getRequestParamsCommand(): IBreezerCommand

    public abstract fun getSetParamsCommand(params: DeviceParams): IBreezerCommand

    public abstract fun getStateResponseParser(data: ByteArray): ResponseStateBreezerParser

    public abstract fun getResponseLinker(): IDeviceResponseLinker

    public abstract fun getUpdatePrepareCommand(): IBreezerCommand

    public abstract fun getUpdateStartCommand(size: Int): IBreezerCommand

    public abstract fun getUpdateSendPartCommand(nextChunk: ByteArray, offset: Int): IBreezerCommand

    public abstract fun getUpdateFinishCommand(size: Int): IBreezerCommand


    /**
     * Declared inner so that its message can call the enclosing factory's getDeviceType(). As a
     * result, it can only be created from a factory instance.
     */
    protected inner class MethodNotImplementedException() :
        Exception("Method not implemented for device: " + getDeviceType())

    companion object {

        @JvmStatic
        public fun getByDeviceType(type: DeviceType): DeviceLogicAbstractFactory? {
            // Any other type, BR_DEMO included, yields null, so callers must handle a missing
            // factory.
            return when (type) {
                DeviceType.BR_LITE -> DeviceLogicLiteFactory()
                DeviceType.BR_3S -> DeviceLogicBr3SFactory()
                DeviceType.BR_4S -> DeviceLogicBr4SFactory()
                DeviceType.IQ_200 -> DeviceLogicIq200Factory()
                DeviceType.IQ_400 -> DeviceLogicIq400Factory()
                else -> null
            }
        }

        @JvmStatic
        public fun getTypeByString(type: String?): DeviceType? {
            // Null and unmatched strings both fall back to BR_DEMO, so this never returns null
            // despite its nullable type. The checks use substring matching in a fixed order, and
            // the first hit wins. For example, a string containing both the BR_3S and BR_4S names
            // resolves to BR_3S.
            if (type == null) return DeviceType.BR_DEMO;
            if (type.contains(DeviceType.BR_LITE.toString())) return DeviceType.BR_LITE;
            if (type.contains(DeviceType.BR_3S.toString())) return DeviceType.BR_3S;
            if (type.contains(DeviceType.IQ_400.toString())) return DeviceType.IQ_400;
            if (type.contains(DeviceType.IQ_200.toString())) return DeviceType.IQ_200;
            if (type.contains(DeviceType.BR_4S.toString())) return DeviceType.BR_4S;
            return DeviceType.BR_DEMO;
        }
    }

}

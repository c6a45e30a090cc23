/*
 * Builds the IQ200 device-information request with no payload: the data array is null, the type is
 * GET_DEVICE_INFO and the command bytes come from Commands.IQ200.REQUEST_DEVICE_INFO.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.iq200

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class IqDevicesGetDeviceInfoCommand : BaseBreezerCommand() {

    override fun createCommandData() {
        commandDataArr = null
    }

    override fun createCommandType() {
        commandType = CommandType.GET_DEVICE_INFO
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.IQ200.REQUEST_DEVICE_INFO
    }
}

/*
 * Builds the S4 device-information request with no payload: the data array is null, the type is
 * GET_DEVICE_INFO and the command bytes come from Commands.Breezer4s.REQUEST_DEVICE_INFO.
 */
package norvavel.tion.ru.data.ble.model.breezerCommand.s4

import norvavel.tion.ru.data.ble.model.breezerCommand.BaseBreezerCommand
import norvavel.tion.ru.data.ble.model.breezerCommand.CommandType
import norvavel.tion.ru.data.ble.model.breezerCommand.Commands

class Device4SGetDeviceInfoCommand : BaseBreezerCommand() {

    override fun createCommandData() {
        commandDataArr = null
    }

    override fun createCommandType() {
        commandType = CommandType.GET_DEVICE_INFO
    }

    override fun createCommandTypeArr() {
        commandTypeArr = Commands.Breezer4s.REQUEST_DEVICE_INFO
    }
}

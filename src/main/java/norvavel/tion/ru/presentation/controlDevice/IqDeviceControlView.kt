/*
 * Declares the device control screen calls on top of IGeneralView and tags each one with a Moxy
 * strategy that decides replay. OneExecution calls are events delivered once. AddToEndSingle calls
 * describe current state, and only the latest call of each is replayed to a view that attaches.
 */
package norvavel.tion.ru.presentation.controlDevice

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice
import norvavel.tion.ru.data.ble.model.norvavelDevice.Device
import norvavel.tion.ru.data.constants.device.DeviceType
import norvavel.tion.ru.data.constants.work_mode.WorkMode
import norvavel.tion.ru.presentation.common.ui.IGeneralView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface IqDeviceControlView : IGeneralView {
    /**
     * Changing an annotation changes whether a call made while detached is replayed once or kept
     * as the latest state.
     */
    @OneExecution
    fun showDeviceDisconnected()

    @AddToEndSingle
    fun showUpdateRequired()

    @OneExecution
    fun showTimerSelection(timer: Int)

    @AddToEndSingle
    fun showTimerState(device: Device)

    @OneExecution
    fun showFilterChange(device: CompositeBluetoothDevice)

    @AddToEndSingle
    fun showFilterResource(device: Device)

    @AddToEndSingle
    fun showLockState(isLocked: Boolean)

    @AddToEndSingle
    fun showLightAndSoundsMode(device: Device)

    @AddToEndSingle
    fun showMode(device: WorkMode)

    @AddToEndSingle
    fun showFanSpeed(device: Device)

    @AddToEndSingle
    fun showAirQuality(device: CompositeBluetoothDevice)

    @OneExecution
    fun showAirQualityFaq(compositeBluetoothDevice: CompositeBluetoothDevice)

    @OneExecution
    fun showBioSafetyFaq(deviceType: DeviceType?, needToChangeFilter: Boolean)

    @AddToEndSingle
    fun showDeviceName(name: String)

    @AddToEndSingle
    fun showDeviceEnabled(enable: Boolean)
}

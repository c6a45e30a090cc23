/*
 * Holds the device's turbo mode state, its remaining time and an error value.
 */
package norvavel.tion.ru.data.ble.model

data class TurboModeInfoFromDevice(val enabled: Boolean, val remainingTime: Int, val errorExist: Int)

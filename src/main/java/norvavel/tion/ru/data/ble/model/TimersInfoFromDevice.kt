/*
 * Groups the timers read from a device into one list.
 */
package norvavel.tion.ru.data.ble.model

data class TimersInfoFromDevice(val timers: List<TimerInfoFromDevice>)

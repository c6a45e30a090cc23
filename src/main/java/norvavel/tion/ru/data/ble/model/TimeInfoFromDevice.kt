/*
 * Holds a device's time as a Unix time value.
 */
package norvavel.tion.ru.data.ble.model

data class TimeInfoFromDevice(
        var unixTime: Long,
)

/*
 * Holds a Device plus three flags, each false by default.
 */
package norvavel.tion.ru.data.ble.model.norvavelDevice

data class DeviceParams(
    val device: Device,
    val skipSettings: Boolean = false,
    val resetFilters: Boolean = false,
    val resetErrors:Boolean = false)

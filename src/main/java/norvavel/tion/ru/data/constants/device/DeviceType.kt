/*
 * Enumerates device models, each with a display label and a timer-support flag, and adds a static
 * purifier check.
 */
package norvavel.tion.ru.data.constants.device

/**
 * timersIsSupport is true only for BR_3S and BR_4S. Java sees its getter as isTimersIsSupport.
 */
enum class DeviceType(private val displayName: String, @get:JvmName("isTimersIsSupport") val timersIsSupport: Boolean) {
    BR_LITE("Br Lite", false),
    BR_3S("Tion Breezer 3S", true),
    BR_4S("Breezer 4S", true),
    BR_DEMO("Br Demo", false),
    IQ_200("Tion IQ200", false),
    IQ_400("Tion IQ400", false);

    /**
     * String templates and concatenation call this, so they print the display label. name and
     * valueOf still use the constant name, such as "BR_3S".
     */
    override fun toString(): String {
        return displayName
    }

    companion object {
        /**
         * JvmStatic lets Java call DeviceType.isPurifier(type) directly. It returns true only for
         * IQ_200 and IQ_400, so isPurifier(BR_DEMO) is false.
         */
        @JvmStatic
        fun isPurifier(deviceType: DeviceType): Boolean {
            return deviceType == IQ_200 || deviceType == IQ_400
        }
    }
}

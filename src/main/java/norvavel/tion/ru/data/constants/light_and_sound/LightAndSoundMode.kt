/*
 * Lists the four light-and-sound modes, each tied to a pair of raw sound and light integers, and
 * maps a received pair back to its mode.
 */
package norvavel.tion.ru.data.constants.light_and_sound

enum class LightAndSoundMode(val soundIntValue: Int, val lightIntValue: Int) {
    DAY(1, 3),
    EVENING(1, 2),
    NIGHT_LIGHT(0, 0),
    NIGHT(0, 1);

    companion object {
        @JvmStatic
        fun getFromValues(soundIndicationValue: Int, lightIndicationValue: Int): LightAndSoundMode {
            // Searches the constants in declaration order for an exact match on both values. Any
            // pair that matches none, such as (1, 0), falls back to DAY rather than failing.
            for (soundAndLightMode in LightAndSoundMode.values()) {
                if (soundIndicationValue == soundAndLightMode.soundIntValue &&
                    lightIndicationValue == soundAndLightMode.lightIntValue) return soundAndLightMode
            }
            return DAY
        }
    }
}

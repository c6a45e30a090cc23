/*
 * Gives each light-and-sound mode a description string, a tab position and a tab title.
 */
package norvavel.tion.ru.data.constants.light_and_sound

import androidx.annotation.StringRes
import norvavel.tion.ru.R

enum class LightAndSoundModeValues(
    @StringRes val descriptionTextResId: Int,
    val tabIndex: Int,
    @StringRes val tabTitleRes: Int
) {
    /**
     * The tab indexes 0 to 3 follow declaration order, so each one equals the constant's ordinal.
     */
    DAY(R.string.light_day_mode, 0, R.string.day_light),
    EVENING(R.string.light_evening_mode, 1, R.string.evening_light),
    NIGHT_LIGHT(R.string.light_night_light_mode, 2, R.string.night_light),
    NIGHT(R.string.light_night_mode, 3, R.string.sleep_light);
}

/*
 * Gives each operating mode a tab title, a tab position and a description string.
 */
package norvavel.tion.ru.data.constants.work_mode

import androidx.annotation.StringRes
import norvavel.tion.ru.R

enum class WorkModeValues(@StringRes val tabTitleRes: Int, val tabIndex: Int, @StringRes val descriptionRes: Int) {

    /**
     * The tabIndex values 0, 1 and 2 equal the ordinals, so reordering the constants would break
     * that match.
     */
    AUTO(R.string.mode_auto, 0, R.string.mode_auto_description),
    MANUAL(R.string.mode_manual, 1, R.string.mode_manual_description),
    NIGHT(R.string.mode_night, 2, R.string.mode_night_description);
}

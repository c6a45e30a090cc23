/*
 * Pairs each of the two timer states with a background drawable, a title string and a text style
 * resource, so a UI can render a status from one enum value.
 */
package norvavel.tion.ru.presentation.model.timer;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import norvavel.tion.ru.R;

public enum TimerStatus {

    WAIT(R.drawable.timer_status_wait, R.string.breezer_control_timers_status_wait,
            R.style.CaptionText_Black),
    ACTIVE(R.drawable.timer_status_active, R.string.breezer_control_timers_status_active,
            R.style.CaptionText_White);

    @DrawableRes
    private final int backgroundRes;

    @StringRes
    private final int titleRes;

    @StyleRes
    private final int styleRes;

    TimerStatus(int backgroundRes, int titleRes, int styleRes) {
        this.backgroundRes = backgroundRes;
        this.titleRes = titleRes;
        this.styleRes = styleRes;
    }

    public int getBackground() {
        return backgroundRes;
    }

    public int getStyle() {
        return styleRes;
    }

    /**
     * Despite its name, this returns the title string resource, not a display value.
     */
    public int getValue() {
        return titleRes;
    }
}

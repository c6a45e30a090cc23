/*
 * Declares the calls a breezer FAQ dialog presenter can make on its view: icon and text resource
 * ids, visibility flags for the description, heater description and warning texts, and exit.
 */
package norvavel.tion.ru.presentation.faq.breezer;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import moxy.MvpView;

public interface IFaqDialogView extends MvpView {

    /**
     * Six FAQ topics the breezer dialog can be opened for.
     */
    enum Type
    {
        FAN_SPEED,
        HEATER,
        RESOURCE_FILTERS,
        AIR_INTAKE,
        TIMERS,
        WORKING_MODE_BREEZER
    }

    void setIcon(@DrawableRes int iconRes);

    void setTitleText(@StringRes int title);

    void setDescriptionText(@StringRes int title);

    void fillHeaterDescriptionText(@StringRes int text);

    void setVisibilityDescriptionHeaterText(boolean visibility);

    void setVisibilityDescriptionText(boolean visibility);

    void setWarningText(@StringRes int warning);

    void setVisibilityOfWarningText(boolean visibility);

    void exit();
}

/*
 * Decides what the FAQ dialog shows for one FAQ type and one device type. init hides the
 * description, heater row and warning, then picks a title, an icon and a description. It shows
 * only the view that holds that description, and adds a warning for the default branch. onAccept
 * only asks the view to close. Both inputs are fixed in the constructor, so a presenter always
 * renders the same content.
 */
package norvavel.tion.ru.presentation.faq.breezer;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.constants.device.DeviceType;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class FaqDialogPresenter extends MvpPresenter<IFaqDialogView> {

    private final IFaqDialogView.Type faqType;
    private final DeviceType deviceType;

    FaqDialogPresenter(@NonNull final IFaqDialogView.Type faqType, @NonNull final DeviceType deviceType) {
        super();
        this.faqType = faqType;
        this.deviceType = deviceType;
    }

    void init() {
        @StringRes int titleRes;
        @StringRes int descriptionRes;
        @DrawableRes int iconRes;
        // Hiding all three views first means each branch below only needs to show the view it
        // uses.
        getViewState().setVisibilityDescriptionHeaterText(false);
        getViewState().setVisibilityDescriptionText(false);
        getViewState().setVisibilityOfWarningText(false);

        // Java matches case labels regardless of their order, so the default branch placed
        // mid-switch only handles types other than HEATER, AIR_INTAKE, RESOURCE_FILTERS,
        // WORKING_MODE_BREEZER and FAN_SPEED.
        switch (faqType) {
            case HEATER:
                // The 3S title is the starting value and only BR_LITE overrides it, so BR_4S gets
                // the 3S title together with the 4S text.
                titleRes = R.string.faq_heater_title_3s;
                switch (deviceType) {
                    case BR_LITE :
                        titleRes = R.string.faq_heater_title_lite;
                        descriptionRes = R.string.faq_heater_text;
                        getViewState().setDescriptionText(descriptionRes);
                        getViewState().setVisibilityDescriptionText(true);
                        break;
                    case BR_3S:
                        // Non-Lite heater texts go through fillHeaterDescriptionText, which turns
                        // their "1" and "2" tokens into temperature icons in the flex row; the
                        // Lite text stays plain.
                        descriptionRes = R.string.faq_heater_text_new;
                        getViewState().fillHeaterDescriptionText(descriptionRes);
                        getViewState().setVisibilityDescriptionHeaterText(true);
                        break;
                    default:
                        descriptionRes = R.string.faq_heater_text_4s;
                        getViewState().fillHeaterDescriptionText(descriptionRes);
                        getViewState().setVisibilityDescriptionHeaterText(true);
                        break;
                }
                iconRes = R.drawable.faq_heater;
                break;
            case AIR_INTAKE:
                titleRes = R.string.faq_air_intake_title;
                iconRes = R.drawable.faq_air_intake;
                switch (deviceType) {
                    // Only BR_4S has its own air intake text; every other device type shares one.
                    case BR_4S :
                        descriptionRes = R.string.faq_air_intake_text_4s;
                        break;
                    default:
                        descriptionRes = R.string.faq_air_intake_text;
                        break;
                }
                getViewState().setDescriptionText(descriptionRes);
                getViewState().setVisibilityDescriptionText(true);
                break;
            case RESOURCE_FILTERS:
                switch (deviceType) {
                    case BR_LITE :
                        titleRes = R.string.faq_resource_filters_title_lite;
                        descriptionRes = R.string.faq_resource_filters_text_lite;
                        break;
                    case BR_4S :
                        // BR_4S reuses the Lite title but has its own text.
                        titleRes = R.string.faq_resource_filters_title_lite;
                        descriptionRes = R.string.faq_resource_filters_text_4s;
                        break;
                    default:
                        titleRes = R.string.faq_resource_filters_title_3s;
                        descriptionRes = R.string.faq_resource_filters_text_3s;
                        break;
                }
                iconRes = R.drawable.faq_resource_filter;
                getViewState().setDescriptionText(descriptionRes);
                getViewState().setVisibilityDescriptionText(true);
                break;
            default:
                titleRes = R.string.faq_timers_title;
                switch (deviceType) {
                    case BR_4S :
                        descriptionRes = R.string.faq_timers_text_4s;
                        break;
                    default:
                        descriptionRes = R.string.faq_timers_text;
                        break;
                }
                iconRes = R.drawable.faq_timers;
                getViewState().setDescriptionText(descriptionRes);
                getViewState().setVisibilityDescriptionText(true);
                // Only this branch sets and shows the warning; every other branch leaves it hidden
                // from the reset above.
                getViewState().setWarningText(R.string.faq_timers_warning_text);
                getViewState().setVisibilityOfWarningText(true);
                break;
            case WORKING_MODE_BREEZER:
                titleRes = R.string.faq_working_mode_title;
                iconRes = R.drawable.ic_faq_working_mode_breezer;
                // Every device type gets the same working mode text.
                descriptionRes = R.string.faq_working_mode_text;
                getViewState().setDescriptionText(descriptionRes);
                getViewState().setVisibilityDescriptionText(true);
                break;
            case FAN_SPEED:
                titleRes = R.string.faq_fan_speed_title;
                switch (deviceType) {
                    // There are three texts: Lite, 4S, and a shared one for every other device
                    // type, such as BR_3S.
                    case BR_LITE :
                        descriptionRes = R.string.faq_fan_speed_text_lite;
                        break;
                    case BR_4S :
                        descriptionRes = R.string.faq_fan_speed_text_4s;
                        break;
                    default:
                        descriptionRes = R.string.faq_fan_speed_text;
                        break;
                }
                iconRes = R.drawable.faq_fan_speed;
                getViewState().setDescriptionText(descriptionRes);
                getViewState().setVisibilityDescriptionText(true);
                break;
        }
        // Every branch assigns titleRes, iconRes and descriptionRes, which Java's definite
        // assignment rule requires before these calls.
        getViewState().setTitleText(titleRes);
        getViewState().setIcon(iconRes);
    }

    void onAccept() {
        // The view closes itself through exit, which the fragment implements as dismiss.
        getViewState().exit();
    }
}

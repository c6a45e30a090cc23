/*
 * Binds the timer control layout: a constraint Group, three image views and six text views, all
 * found by id and held as final fields. Instances come only from bind, called either directly on
 * an existing view or through inflate. bind checks the ten ids in declaration order and stops at
 * the first one that is absent. Beyond the references no state is kept, and nothing here sets text
 * or visibility.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class IncludeControlTimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, which changes the visibility of the views it references together;
     * it is found by id like any other child and must be present.
     */
    @NonNull
    public final Group groupTimerInfo;

    @NonNull
    public final ImageView imgArrowTimers;

    @NonNull
    public final ImageView imgFaqTimers;

    @NonNull
    public final ImageView imgWarning;

    @NonNull
    public final TextView textAddTimer;

    @NonNull
    public final TextView textInformation;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textTimerName;

    @NonNull
    public final TextView textTimerStatus;

    @NonNull
    public final TextView timersText;

    /**
     * Private, so every instance comes from bind and therefore holds all ten references non-null.
     */
    private IncludeControlTimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupTimerInfo, @NonNull ImageView imgArrowTimers,
            @NonNull ImageView imgFaqTimers, @NonNull ImageView imgWarning,
            @NonNull TextView textAddTimer, @NonNull TextView textInformation,
            @NonNull TextView textTime, @NonNull TextView textTimerName,
            @NonNull TextView textTimerStatus, @NonNull TextView timersText) {
        this.rootView = rootView;
        this.groupTimerInfo = groupTimerInfo;
        this.imgArrowTimers = imgArrowTimers;
        this.imgFaqTimers = imgFaqTimers;
        this.imgWarning = imgWarning;
        this.textAddTimer = textAddTimer;
        this.textInformation = textInformation;
        this.textTime = textTime;
        this.textTimerName = textTimerName;
        this.textTimerStatus = textTimerStatus;
        this.timersText = timersText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeControlTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent and no attach, so the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeControlTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; with attachToParent true the view is added through
        // parent.addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_control_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeControlTimerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in a fixed order, so when several ids are absent the exception reports only
        // the earliest. For example, if both img_warning and text_time are missing, img_warning is
        // named, because it is checked fourth and text_time seventh.
        missingId: {
            id = R.id.group_timer_info;
            Group groupTimerInfo = rootView.findViewById(id);
            if (groupTimerInfo == null) {
                break missingId;
            }

            id = R.id.img_arrow_timers;
            ImageView imgArrowTimers = rootView.findViewById(id);
            if (imgArrowTimers == null) {
                break missingId;
            }

            id = R.id.img_faq_timers;
            ImageView imgFaqTimers = rootView.findViewById(id);
            if (imgFaqTimers == null) {
                break missingId;
            }

            id = R.id.img_warning;
            ImageView imgWarning = rootView.findViewById(id);
            if (imgWarning == null) {
                break missingId;
            }

            id = R.id.text_add_timer;
            TextView textAddTimer = rootView.findViewById(id);
            if (textAddTimer == null) {
                break missingId;
            }

            id = R.id.text_information;
            TextView textInformation = rootView.findViewById(id);
            if (textInformation == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.text_timer_name;
            TextView textTimerName = rootView.findViewById(id);
            if (textTimerName == null) {
                break missingId;
            }

            id = R.id.text_timer_status;
            TextView textTimerStatus = rootView.findViewById(id);
            if (textTimerStatus == null) {
                break missingId;
            }

            id = R.id.timers_text;
            TextView timersText = rootView.findViewById(id);
            if (timersText == null) {
                break missingId;
            }

            // All ten lookups succeeded; the root must be a ConstraintLayout or this cast throws.
            return new IncludeControlTimerBinding((ConstraintLayout) rootView, groupTimerInfo,
                    imgArrowTimers, imgFaqTimers, imgWarning, textAddTimer, textInformation,
                    textTime, textTimerName, textTimerStatus, timersText);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_timer layout: a ConstraintLayout root with six required children, namely a plain
 * View, a ProgressBar, a Switch and three TextViews. inflate builds and optionally attaches the
 * tree, then bind finds each child by ID in a fixed order and keeps it in a public final field.
 * The first ID not found ends the lookup and raises a NullPointerException naming that ID, so a
 * partly filled binding is never returned.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class ItemTimerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so bind needs no cast and accepts any view type under this ID.
     */
    @NonNull
    public final View dividerTimer;

    @NonNull
    public final ProgressBar progressSwitch;

    @NonNull
    public final Switch switchTimer;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textTimerName;

    @NonNull
    public final TextView textTimerStatus;

    private ItemTimerBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTimer,
            @NonNull ProgressBar progressSwitch, @NonNull Switch switchTimer,
            @NonNull TextView textTime, @NonNull TextView textTimerName,
            @NonNull TextView textTimerStatus) {
        this.rootView = rootView;
        this.dividerTimer = dividerTimer;
        this.progressSwitch = progressSwitch;
        this.switchTimer = switchTimer;
        this.textTime = textTime;
        this.textTimerName = textTimerName;
        this.textTimerStatus = textTimerStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value. Attaching, which needs a non-null
        // parent, is done by the addView below.
        View root = inflater.inflate(R.layout.item_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it still holds the ID that was not
        // found. For example, if text_time is absent, the message names text_time, and
        // text_timer_name and text_timer_status are never searched.
        missingId: {
            id = R.id.divider_timer;
            View dividerTimer = rootView.findViewById(id);
            if (dividerTimer == null) {
                break missingId;
            }

            id = R.id.progress_switch;
            ProgressBar progressSwitch = (ProgressBar) rootView.findViewById(id);
            if (progressSwitch == null) {
                break missingId;
            }

            id = R.id.switch_timer;
            Switch switchTimer = (Switch) rootView.findViewById(id);
            if (switchTimer == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = (TextView) rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.text_timer_name;
            TextView textTimerName = (TextView) rootView.findViewById(id);
            if (textTimerName == null) {
                break missingId;
            }

            id = R.id.text_timer_status;
            TextView textTimerStatus = (TextView) rootView.findViewById(id);
            if (textTimerStatus == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all six children were found.
            return new ItemTimerBinding((ConstraintLayout) rootView, dividerTimer, progressSwitch,
                    switchTimer, textTime, textTimerName, textTimerStatus);
        }
        // Converts the numeric ID to its package:id/name form so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

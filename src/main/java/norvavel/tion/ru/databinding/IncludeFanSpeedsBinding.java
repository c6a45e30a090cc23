/*
 * Binds the fan-speed layout: a help image, six speed buttons numbered 0 to 5, and a label. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves the eight child
 * ids one by one and builds the holder only if all of them resolve. The six buttons are separate
 * fields rather than an array, so code that picks a button by speed index has to map the index to
 * the field itself.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class IncludeFanSpeedsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgFaqFanSpeed;

    /**
     * First of six speed buttons; the suffixes run from 0 to 5 and match the ids
     * speed_fan_button_0 to speed_fan_button_5.
     */
    @NonNull
    public final Button speedFanButton0;

    @NonNull
    public final Button speedFanButton1;

    @NonNull
    public final Button speedFanButton2;

    @NonNull
    public final Button speedFanButton3;

    @NonNull
    public final Button speedFanButton4;

    @NonNull
    public final Button speedFanButton5;

    @NonNull
    public final TextView speedFanText;

    /**
     * Argument order matches the field order and the lookup order in bind; swapping two Button
     * arguments would still compile but bind the wrong buttons.
     */
    private IncludeFanSpeedsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgFaqFanSpeed, @NonNull Button speedFanButton0,
            @NonNull Button speedFanButton1, @NonNull Button speedFanButton2,
            @NonNull Button speedFanButton3, @NonNull Button speedFanButton4,
            @NonNull Button speedFanButton5, @NonNull TextView speedFanText) {
        this.rootView = rootView;
        this.imgFaqFanSpeed = imgFaqFanSpeed;
        this.speedFanButton0 = speedFanButton0;
        this.speedFanButton1 = speedFanButton1;
        this.speedFanButton2 = speedFanButton2;
        this.speedFanButton3 = speedFanButton3;
        this.speedFanButton4 = speedFanButton4;
        this.speedFanButton5 = speedFanButton5;
        this.speedFanText = speedFanText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFanSpeedsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFanSpeedsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true it is added to parent afterwards, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.include_fan_speeds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFanSpeedsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Eight views are required. A layout missing, for example, speed_fan_button_3 gets past
        // the first four lookups, the exception names speed_fan_button_3, and the later ids are
        // never checked.
        missingId: {
            id = R.id.img_faq_fan_speed;
            ImageView imgFaqFanSpeed = rootView.findViewById(id);
            if (imgFaqFanSpeed == null) {
                break missingId;
            }

            id = R.id.speed_fan_button_0;
            Button speedFanButton0 = rootView.findViewById(id);
            if (speedFanButton0 == null) {
                break missingId;
            }

            id = R.id.speed_fan_button_1;
            Button speedFanButton1 = rootView.findViewById(id);
            if (speedFanButton1 == null) {
                break missingId;
            }

            id = R.id.speed_fan_button_2;
            Button speedFanButton2 = rootView.findViewById(id);
            if (speedFanButton2 == null) {
                break missingId;
            }

            id = R.id.speed_fan_button_3;
            Button speedFanButton3 = rootView.findViewById(id);
            if (speedFanButton3 == null) {
                break missingId;
            }

            id = R.id.speed_fan_button_4;
            Button speedFanButton4 = rootView.findViewById(id);
            if (speedFanButton4 == null) {
                break missingId;
            }

            id = R.id.speed_fan_button_5;
            Button speedFanButton5 = rootView.findViewById(id);
            if (speedFanButton5 == null) {
                break missingId;
            }

            id = R.id.speed_fan_text;
            TextView speedFanText = rootView.findViewById(id);
            if (speedFanText == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; the root cast requires a
            // ConstraintLayout.
            return new IncludeFanSpeedsBinding((ConstraintLayout) rootView, imgFaqFanSpeed,
                    speedFanButton0, speedFanButton1, speedFanButton2, speedFanButton3,
                    speedFanButton4, speedFanButton5, speedFanText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

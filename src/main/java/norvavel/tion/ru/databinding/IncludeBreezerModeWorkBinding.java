/*
 * Wraps the inflated breezer-mode layout and gives typed access to its help image, its segmented
 * button group with two buttons, and its label. Callers either inflate the layout with one of the
 * inflate methods or pass an already inflated view to bind. Both routes end in bind, which looks
 * up the five required ids in a fixed order and builds the holder only if every lookup succeeds.
 * The references are final and resolved once, so a holder stays tied to the view tree it was bound
 * to.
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
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public final class IncludeBreezerModeWorkBinding implements ViewBinding {
    /**
     * Root of the bound layout; bind casts the view it is given to ConstraintLayout, so the
     * layout's top-level element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgFaqWorkingModeBreezer;

    @NonNull
    public final SegmentedButtonGroup segmentedBtnGroupBreezerMode;

    @NonNull
    public final SegmentedButton segmentedBtnModeManual;

    @NonNull
    public final SegmentedButton segmentedBtnModeTurbo;

    @NonNull
    public final TextView workingModeText;

    private IncludeBreezerModeWorkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgFaqWorkingModeBreezer,
            @NonNull SegmentedButtonGroup segmentedBtnGroupBreezerMode,
            @NonNull SegmentedButton segmentedBtnModeManual,
            @NonNull SegmentedButton segmentedBtnModeTurbo, @NonNull TextView workingModeText) {
        this.rootView = rootView;
        this.imgFaqWorkingModeBreezer = imgFaqWorkingModeBreezer;
        this.segmentedBtnGroupBreezerMode = segmentedBtnGroupBreezerMode;
        this.segmentedBtnModeManual = segmentedBtnModeManual;
        this.segmentedBtnModeTurbo = segmentedBtnModeTurbo;
        this.workingModeText = workingModeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBreezerModeWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBreezerModeWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; passing parent only lets it build layout params, and the
        // view is added by hand below. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.include_breezer_mode_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBreezerModeWorkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup sets id before it searches, so on a break id holds the missing view's id.
        // For example, if segmented_btn_mode_manual is absent, the first two lookups succeed and
        // the exception names that third id.
        missingId: {
            id = R.id.img_faq_working_mode_breezer;
            ImageView imgFaqWorkingModeBreezer = rootView.findViewById(id);
            if (imgFaqWorkingModeBreezer == null) {
                break missingId;
            }

            id = R.id.segmented_btn_group_breezer_mode;
            SegmentedButtonGroup segmentedBtnGroupBreezerMode = rootView.findViewById(id);
            if (segmentedBtnGroupBreezerMode == null) {
                break missingId;
            }

            id = R.id.segmented_btn_mode_manual;
            SegmentedButton segmentedBtnModeManual = rootView.findViewById(id);
            if (segmentedBtnModeManual == null) {
                break missingId;
            }

            id = R.id.segmented_btn_mode_turbo;
            SegmentedButton segmentedBtnModeTurbo = rootView.findViewById(id);
            if (segmentedBtnModeTurbo == null) {
                break missingId;
            }

            id = R.id.working_mode_text;
            TextView workingModeText = rootView.findViewById(id);
            if (workingModeText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new IncludeBreezerModeWorkBinding((ConstraintLayout) rootView,
                    imgFaqWorkingModeBreezer, segmentedBtnGroupBreezerMode, segmentedBtnModeManual,
                    segmentedBtnModeTurbo, workingModeText);
        }
        // Resolves the numeric id to its resource name, so the message shows the view's name
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

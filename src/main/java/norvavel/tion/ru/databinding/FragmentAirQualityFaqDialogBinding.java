/*
 * Gives typed access to the views of the fragment_air_quality_faq_dialog layout, including two
 * included roots that each get their own IncludeAirQualityParamBinding. inflate builds the tree
 * and passes it to bind. bind looks up each id in turn, wraps each included root as soon as it is
 * found, and creates this object only when every lookup has succeeded. If a lookup fails, it
 * reports the first missing id by its resource name.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAirQualityFaqDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton airQualityAcceptButton;
    @NonNull
    public final MaterialTextView airQualityDescriptionText;
    /**
     * Stored as a nested binding rather than a plain View, so the included views are reached
     * through that object; airQualityVocLayout is built the same way from a different included
     * root.
     */
    @NonNull
    public final IncludeAirQualityParamBinding airQualityPmLayout;
    @NonNull
    public final MaterialTextView airQualitySubtitleText;
    @NonNull
    public final MaterialTextView airQualityTitleText;
    @NonNull
    public final IncludeAirQualityParamBinding airQualityVocLayout;
    /**
     * Declared as plain View, so bind checks only that some view with this id exists, whatever its
     * class.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Private; bind is its only caller, so both nested bindings passed here are ones bind has just
     * created.
     */
    private FragmentAirQualityFaqDialogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton airQualityAcceptButton,
            @NonNull MaterialTextView airQualityDescriptionText,
            @NonNull IncludeAirQualityParamBinding airQualityPmLayout,
            @NonNull MaterialTextView airQualitySubtitleText,
            @NonNull MaterialTextView airQualityTitleText,
            @NonNull IncludeAirQualityParamBinding airQualityVocLayout,
            @NonNull View dividerView, @NonNull ScrollView scrollView) {
        this.rootLayout = rootLayout;
        this.airQualityAcceptButton = airQualityAcceptButton;
        this.airQualityDescriptionText = airQualityDescriptionText;
        this.airQualityPmLayout = airQualityPmLayout;
        this.airQualitySubtitleText = airQualitySubtitleText;
        this.airQualityTitleText = airQualityTitleText;
        this.airQualityVocLayout = airQualityVocLayout;
        this.dividerView = dividerView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object that was passed to bind.
        return rootLayout;
    }

    @NonNull
    public static FragmentAirQualityFaqDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAirQualityFaqDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // when attaching is requested, the root is added on the next line, and a null parent there
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_air_quality_faq_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAirQualityFaqDialogBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.air_quality_accept_button;
            MaterialButton airQualityAcceptButton = rootView.findViewById(id);
            if (airQualityAcceptButton == null) {
                break missingId;
            }

            id = R.id.air_quality_description_text;
            MaterialTextView airQualityDescriptionText = rootView.findViewById(id);
            if (airQualityDescriptionText == null) {
                break missingId;
            }

            id = R.id.air_quality_pm_layout;
            View airQualityPmLayout = rootView.findViewById(id);
            if (airQualityPmLayout == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so if a later id such as
            // air_quality_subtitle_text is missing, this binding is dropped and the error names
            // that later id; any exception from this call is not caught and reaches the caller
            // unchanged.
            IncludeAirQualityParamBinding binding_airQualityPmLayout = IncludeAirQualityParamBinding.bind(airQualityPmLayout);

            id = R.id.air_quality_subtitle_text;
            MaterialTextView airQualitySubtitleText = rootView.findViewById(id);
            if (airQualitySubtitleText == null) {
                break missingId;
            }

            id = R.id.air_quality_title_text;
            MaterialTextView airQualityTitleText = rootView.findViewById(id);
            if (airQualityTitleText == null) {
                break missingId;
            }

            id = R.id.air_quality_voc_layout;
            View airQualityVocLayout = rootView.findViewById(id);
            if (airQualityVocLayout == null) {
                break missingId;
            }
            IncludeAirQualityParamBinding binding_airQualityVocLayout = IncludeAirQualityParamBinding.bind(airQualityVocLayout);

            id = R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; otherwise ClassCastException follows after
            // every lookup and both nested binds have already run.
            return new FragmentAirQualityFaqDialogBinding((ConstraintLayout) rootView,
                    airQualityAcceptButton, airQualityDescriptionText, binding_airQualityPmLayout,
                    airQualitySubtitleText, airQualityTitleText, binding_airQualityVocLayout,
                    dividerView, scrollView);
        }
        // The message carries the full resource name, for example
        // "norvavel.tion.ru:id/divider_view" when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id always holds the resource id of the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps view_checkbox_terms_of_use: a ConstraintLayout root holding an AppCompatCheckBox and a
 * TextView. inflate creates and optionally attaches the tree. bind searches check_box_terms, then
 * text_description, and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class ViewCheckboxTermsOfUseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBoxTerms;

    @NonNull
    public final TextView textDescription;

    private ViewCheckboxTermsOfUseBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBoxTerms, @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.checkBoxTerms = checkBoxTerms;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckboxTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckboxTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the root as the return value. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.view_checkbox_terms_of_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckboxTermsOfUseBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID just searched. If check_box_terms is missing, the message names it and
        // text_description is never looked up.
        missingId: {
            id = R.id.check_box_terms;
            AppCompatCheckBox checkBoxTerms = (AppCompatCheckBox) rootView.findViewById(id);
            if (checkBoxTerms == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = (TextView) rootView.findViewById(id);
            if (textDescription == null) {
                break missingId;
            }

            // The root is cast after both lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ViewCheckboxTermsOfUseBinding((ConstraintLayout) rootView, checkBoxTerms,
                    textDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

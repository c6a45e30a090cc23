/*
 * Holds direct references to the views of the fragment_additional_client_info_item layout, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind finds each required child by id, stops at the first one that
 * is absent, and only then creates the object through the private constructor. The binding keeps
 * nothing but these final references, and getRoot returns the same ConstraintLayout that bind
 * received.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentAdditionalClientInfoItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, unlike the child views below; bind fills it by casting the
     * root it was given.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatAutoCompleteTextView editCity;
    @NonNull
    public final EditText editName;
    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of each view it
     * references, and the layout, not this class, decides which views those are.
     */
    @NonNull
    public final Group groupCity;
    @NonNull
    public final ImageView imgArrowCity;
    @NonNull
    public final RadioButton radioBtnAgeMiddle;
    @NonNull
    public final RadioButton radioBtnAgeOld;
    @NonNull
    public final RadioButton radioBtnAgeYoung;
    @NonNull
    public final RadioButton radioBtnFemale;
    @NonNull
    public final RadioButton radioBtnMale;
    @NonNull
    public final RadioGroup radioGroupAgeStage;
    @NonNull
    public final RadioGroup radioGroupGender;
    @NonNull
    public final TextView textTitle;
    /**
     * Private, so bind is the only source of instances and every field is known to be non-null; it
     * only stores the references in the order bind passes them.
     */
    private FragmentAdditionalClientInfoItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatAutoCompleteTextView editCity, @NonNull EditText editName,
            @NonNull Group groupCity, @NonNull ImageView imgArrowCity,
            @NonNull RadioButton radioBtnAgeMiddle, @NonNull RadioButton radioBtnAgeOld,
            @NonNull RadioButton radioBtnAgeYoung, @NonNull RadioButton radioBtnFemale,
            @NonNull RadioButton radioBtnMale, @NonNull RadioGroup radioGroupAgeStage,
            @NonNull RadioGroup radioGroupGender, @NonNull TextView textTitle) {
        this.rootLayout = rootLayout;
        this.editCity = editCity;
        this.editName = editName;
        this.groupCity = groupCity;
        this.imgArrowCity = imgArrowCity;
        this.radioBtnAgeMiddle = radioBtnAgeMiddle;
        this.radioBtnAgeOld = radioBtnAgeOld;
        this.radioBtnAgeYoung = radioBtnAgeYoung;
        this.radioBtnFemale = radioBtnFemale;
        this.radioBtnMale = radioBtnMale;
        this.radioGroupAgeStage = radioGroupAgeStage;
        this.radioGroupGender = radioGroupGender;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, not a copy, so adding it to a container or removing it
        // acts on the same tree these fields point into.
        return rootLayout;
    }

    @NonNull
    public static FragmentAdditionalClientInfoItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container; whoever
        // attaches it later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdditionalClientInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested, because with true inflate
        // would return the parent and bind would search the wrong view; the parent here only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_additional_client_info_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null parent throws
            // NullPointerException here before any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdditionalClientInfoItemBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id for the error message.
        int id;
        // Lookups run in a fixed order and the first null ends the search, so if both edit_city
        // and edit_name are absent, id still holds R.id.edit_city and only that name reaches the
        // message.
        missingId: {
            id = R.id.edit_city;
            AppCompatAutoCompleteTextView editCity = rootView.findViewById(id);
            if (editCity == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText editName = rootView.findViewById(id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.group_city;
            Group groupCity = rootView.findViewById(id);
            if (groupCity == null) {
                break missingId;
            }

            id = R.id.img_arrow_city;
            ImageView imgArrowCity = rootView.findViewById(id);
            if (imgArrowCity == null) {
                break missingId;
            }

            id = R.id.radio_btn_age_middle;
            RadioButton radioBtnAgeMiddle = rootView.findViewById(id);
            if (radioBtnAgeMiddle == null) {
                break missingId;
            }

            id = R.id.radio_btn_age_old;
            RadioButton radioBtnAgeOld = rootView.findViewById(id);
            if (radioBtnAgeOld == null) {
                break missingId;
            }

            id = R.id.radio_btn_age_young;
            RadioButton radioBtnAgeYoung = rootView.findViewById(id);
            if (radioBtnAgeYoung == null) {
                break missingId;
            }

            id = R.id.radio_btn_female;
            RadioButton radioBtnFemale = rootView.findViewById(id);
            if (radioBtnFemale == null) {
                break missingId;
            }

            id = R.id.radio_btn_male;
            RadioButton radioBtnMale = rootView.findViewById(id);
            if (radioBtnMale == null) {
                break missingId;
            }

            id = R.id.radio_group_age_stage;
            RadioGroup radioGroupAgeStage = rootView.findViewById(id);
            if (radioGroupAgeStage == null) {
                break missingId;
            }

            id = R.id.radio_group_gender;
            RadioGroup radioGroupGender = rootView.findViewById(id);
            if (radioGroupGender == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a ConstraintLayout; any other root ends
            // in ClassCastException here, after all twelve lookups have passed.
            return new FragmentAdditionalClientInfoItemBinding((ConstraintLayout) rootView,
                    editCity, editName, groupCity, imgArrowCity, radioBtnAgeMiddle, radioBtnAgeOld,
                    radioBtnAgeYoung, radioBtnFemale, radioBtnMale, radioGroupAgeStage,
                    radioGroupGender, textTitle);
        }
        // getResourceName returns the "package:type/entry" form. A missing edit_name, for example,
        // reads "Missing required view with ID: norvavel.tion.ru:id/edit_name".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so no partly filled binding is ever returned; callers of
        // inflate or bind see the failure at binding time without having to declare it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

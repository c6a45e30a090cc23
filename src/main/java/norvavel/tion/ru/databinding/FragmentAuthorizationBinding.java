/*
 * Binds the views of the fragment_authorization layout to final fields and keeps its appbar
 * include as a nested AppBarBinding. Callers get an instance from either inflate overload, or by
 * passing an already inflated root to bind. Every route ends in bind, which checks eleven ids in
 * order. It either returns a complete binding or throws for the first id that is missing. The
 * object holds only references into the view tree, and getRoot returns that tree's root unchanged.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAuthorizationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Wraps the view found under R.id.appbar; its inner views are reached through this nested
     * binding, not through fields of this class.
     */
    @NonNull
    public final AppBarBinding appbar;
    @NonNull
    public final Button btnEnter;
    @NonNull
    public final Button btnForgotPassword;
    @NonNull
    public final Button btnRegistration;
    /**
     * editEmail and inputLayoutEmail are looked up separately by their own ids; bind does not
     * check that one sits inside the other, and the same holds for the password pair.
     */
    @NonNull
    public final TextInputEditText editEmail;
    @NonNull
    public final TextInputEditText editPassword;
    @NonNull
    public final TextInputLayout inputLayoutEmail;
    @NonNull
    public final TextInputLayout inputLayoutPassword;
    @NonNull
    public final ScrollView scrollLay;
    @NonNull
    public final TextView textDescription;
    /**
     * Filled from R.id.view; bind accepts any view class under that id.
     */
    @NonNull
    public final View view;
    /**
     * Private; bind passes its arguments in the same order as these parameters, so adding a view
     * means changing the field, this signature and the call in bind together.
     */
    private FragmentAuthorizationBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppBarBinding appbar, @NonNull Button btnEnter,
            @NonNull Button btnForgotPassword, @NonNull Button btnRegistration,
            @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editPassword,
            @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPassword,
            @NonNull ScrollView scrollLay, @NonNull TextView textDescription, @NonNull View view) {
        this.rootLayout = rootLayout;
        this.appbar = appbar;
        this.btnEnter = btnEnter;
        this.btnForgotPassword = btnForgotPassword;
        this.btnRegistration = btnRegistration;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutPassword = inputLayoutPassword;
        this.scrollLay = scrollLay;
        this.textDescription = textDescription;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object bind received, not a copy.
        return rootLayout;
    }

    @NonNull
    public static FragmentAuthorizationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root keeps no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; adding the root separately keeps the return
        // value equal to the layout root that bind casts to ConstraintLayout, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_authorization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthorizationBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.appbar;
            View appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }
            // AppBarBinding is created right after appbar is found and before btn_enter is
            // checked, so a failure in a later lookup discards it; an exception from
            // AppBarBinding.bind itself reaches the caller unchanged.
            AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

            id = R.id.btn_enter;
            Button btnEnter = rootView.findViewById(id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.btn_forgot_password;
            Button btnForgotPassword = rootView.findViewById(id);
            if (btnForgotPassword == null) {
                break missingId;
            }

            id = R.id.btn_registration;
            Button btnRegistration = rootView.findViewById(id);
            if (btnRegistration == null) {
                break missingId;
            }

            id = R.id.edit_email;
            TextInputEditText editEmail = rootView.findViewById(id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.edit_password;
            TextInputEditText editPassword = rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.input_layout_email;
            TextInputLayout inputLayoutEmail = rootView.findViewById(id);
            if (inputLayoutEmail == null) {
                break missingId;
            }

            id = R.id.input_layout_password;
            TextInputLayout inputLayoutPassword = rootView.findViewById(id);
            if (inputLayoutPassword == null) {
                break missingId;
            }

            id = R.id.scroll_lay;
            ScrollView scrollLay = rootView.findViewById(id);
            if (scrollLay == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = rootView.findViewById(id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The root cast comes after all eleven lookups; a root that is not a ConstraintLayout
            // throws ClassCastException here instead of the NullPointerException below.
            return new FragmentAuthorizationBinding((ConstraintLayout) rootView, binding_appbar,
                    btnEnter, btnForgotPassword, btnRegistration, editEmail, editPassword,
                    inputLayoutEmail, inputLayoutPassword, scrollLay, textDescription, view);
        }
        // Only the first missing id is ever reported, for example "norvavel.tion.ru:id/btn_enter"
        // when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only a break reaches this point, so id holds the resource id of the lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

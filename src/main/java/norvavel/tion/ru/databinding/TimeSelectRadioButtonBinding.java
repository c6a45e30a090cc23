/*
 * Binds time_select_radio_button, a layout made of a single AppCompatRadioButton that is also the
 * root. bind only null-checks and casts the given view, and getRoot returns it typed as that radio
 * button.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import java.util.Objects;

public final class TimeSelectRadioButtonBinding implements ViewBinding {

    @NonNull
    private final AppCompatRadioButton rootView;

    private TimeSelectRadioButtonBinding(@NonNull AppCompatRadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSelectRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeSelectRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the radio button itself rather than parent. Attaching happens below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.time_select_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeSelectRadioButtonBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView. Any other view type
        // throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");

        return new TimeSelectRadioButtonBinding((AppCompatRadioButton) rootView);
    }
}

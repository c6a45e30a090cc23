/*
 * Binds the item_spinner layout, whose root is itself the TextView returned by getRoot. There are
 * no child views to look up, so bind only checks for null and casts.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import java.util.Objects;

public final class ItemSpinnerBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemSpinnerBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the TextView itself as the result. When attachToParent is true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerBinding bind(@NonNull View rootView) {
        // A null view throws a NullPointerException here with the message rootView. A root of any
        // other type fails the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new ItemSpinnerBinding((TextView) rootView);
    }
}

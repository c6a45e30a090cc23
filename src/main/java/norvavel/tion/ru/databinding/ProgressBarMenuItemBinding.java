/*
 * Binds progress_bar_menu_item, whose root is a FrameLayout with no children bound by ID. bind
 * checks the view for null and casts it, and getRoot returns that FrameLayout.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import java.util.Objects;

public final class ProgressBarMenuItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ProgressBarMenuItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so root is the FrameLayout itself. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.progress_bar_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarMenuItemBinding bind(@NonNull View rootView) {
        // A null input throws NullPointerException here. A root that is not a FrameLayout throws
        // ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");

        return new ProgressBarMenuItemBinding((FrameLayout) rootView);
    }
}

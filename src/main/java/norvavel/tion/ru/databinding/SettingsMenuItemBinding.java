/*
 * Binds settings_menu_item: a ConstraintLayout root with an AppCompatImageView under icon and a
 * MaterialCardView under notification_badge. bind finds both children by ID, in that order, and
 * returns a binding only if each one exists. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.card.MaterialCardView;

public final class SettingsMenuItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialCardView notificationBadge;

    private SettingsMenuItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull MaterialCardView notificationBadge) {
        this.rootView = rootView;
        this.icon = icon;
        this.notificationBadge = notificationBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach set to false makes inflate return the layout root itself. The separate addView
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the ID that failed. For example, it is
        // R.id.notification_badge when only the icon was found.
        missingId: {
            id = R.id.icon;
            // The view under this ID must be an AppCompatImageView or a subclass; otherwise the
            // cast throws ClassCastException.
            AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.notification_badge;
            MaterialCardView notificationBadge = (MaterialCardView) rootView.findViewById(id);
            if (notificationBadge == null) {
                break missingId;
            }

            return new SettingsMenuItemBinding((ConstraintLayout) rootView, icon,
                    notificationBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

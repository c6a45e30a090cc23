/*
 * Wraps rate_app_dialog_fragment: a ConstraintLayout root holding an ImageView under img_close,
 * two TextViews and two more ImageViews under the negative_button and positive_button IDs. inflate
 * creates and optionally attaches the tree. bind then looks up each child by ID and either returns
 * a binding with all five filled or throws a NullPointerException naming the first missing ID.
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

public final class RateAppDialogFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView messageTitle;

    /**
     * Typed as an ImageView, not a Button. The layout must declare an ImageView or a subclass
     * under this ID, or the cast in bind fails.
     */
    @NonNull
    public final ImageView negativeButton;

    @NonNull
    public final ImageView positiveButton;

    private RateAppDialogFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgClose, @NonNull TextView message, @NonNull TextView messageTitle,
            @NonNull ImageView negativeButton, @NonNull ImageView positiveButton) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.message = message;
        this.messageTitle = messageTitle;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the root, not parent. parent only lends layout
        // parameters and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.rate_app_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateAppDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order img_close, message, message_title, negative_button,
        // positive_button. id holds the ID just searched, so a missing message_title makes the
        // error name message_title, and the two button IDs are never searched.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = (ImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.message_title;
            TextView messageTitle = (TextView) rootView.findViewById(id);
            if (messageTitle == null) {
                break missingId;
            }

            id = R.id.negative_button;
            ImageView negativeButton = (ImageView) rootView.findViewById(id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positive_button;
            ImageView positiveButton = (ImageView) rootView.findViewById(id);
            if (positiveButton == null) {
                break missingId;
            }

            // The root cast comes only after all five children were found. A root that is not a
            // ConstraintLayout throws ClassCastException.
            return new RateAppDialogFragmentBinding((ConstraintLayout) rootView, imgClose, message,
                    messageTitle, negativeButton, positiveButton);
        }
        // getResourceName turns the int ID into package:id/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

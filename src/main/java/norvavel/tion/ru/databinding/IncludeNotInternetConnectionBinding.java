/*
 * Binds the no-connection layout and holds its root plus one image view and one text view. The
 * inflate methods produce a detached root and hand it to bind, which checks both ids in order and
 * builds the holder only when both are found.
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

public final class IncludeNotInternetConnectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first, so a layout missing both views reports img_no_connection.
     */
    @NonNull
    public final ImageView imgNoConnection;

    @NonNull
    public final TextView textNotConnection;

    private IncludeNotInternetConnectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgNoConnection, @NonNull TextView textNotConnection) {
        this.rootView = rootView;
        this.imgNoConnection = imgNoConnection;
        this.textNotConnection = textNotConnection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNotInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNotInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent after inflation, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.include_not_internet_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNotInternetConnectionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.img_no_connection;
            ImageView imgNoConnection = rootView.findViewById(id);
            if (imgNoConnection == null) {
                break missingId;
            }

            id = R.id.text_not_connection;
            TextView textNotConnection = rootView.findViewById(id);
            if (textNotConnection == null) {
                break missingId;
            }

            // Both lookups succeeded; a root that is not a ConstraintLayout fails this cast.
            return new IncludeNotInternetConnectionBinding((ConstraintLayout) rootView,
                    imgNoConnection, textNotConnection);
        }
        // id is the one whose lookup broke out, resolved to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

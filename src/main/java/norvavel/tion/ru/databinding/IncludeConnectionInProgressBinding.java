/*
 * Holds typed references to the connection-progress layout: its root, a progress bar and a text
 * view. The inflate methods delegate to bind, which checks the two child ids and throws, naming
 * the first one that is missing. The root is exposed twice, through getRoot and through
 * layProgress, and both point at the same ConstraintLayout.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class IncludeConnectionInProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root cast rather than from an id lookup, so
     * it can never be missing.
     */
    @NonNull
    public final ConstraintLayout layProgress;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView textProgress;

    private IncludeConnectionInProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layProgress, @NonNull ProgressBar progressView,
            @NonNull TextView textProgress) {
        this.rootView = rootView;
        this.layProgress = layProgress;
        this.progressView = progressView;
        this.textProgress = textProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeConnectionInProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeConnectionInProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true, in which case
        // parent must not be null.
        View root = inflater.inflate(R.layout.include_connection_in_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeConnectionInProgressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // No lookup is needed because the root itself is this view. A root that is not a
            // ConstraintLayout fails here with ClassCastException before any id is checked.
            ConstraintLayout layProgress = (ConstraintLayout) rootView;

            id = R.id.progress_view;
            ProgressBar progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.text_progress;
            TextView textProgress = rootView.findViewById(id);
            if (textProgress == null) {
                break missingId;
            }

            return new IncludeConnectionInProgressBinding((ConstraintLayout) rootView, layProgress,
                    progressView, textProgress);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

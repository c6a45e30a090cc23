/*
 * Binds the filter-life layout: a change-filter button, a Group, two images, a progress bar and
 * two text views. Both inflate overloads end in bind, which looks up the seven child ids in order
 * and throws a NullPointerException naming the first one that is absent. The holder keeps only
 * final references, so it is built once per inflated view and updates nothing itself.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class IncludeFilterLifeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnChangeFilter;

    /**
     * A ConstraintLayout Group found by id like the other children, and equally required.
     */
    @NonNull
    public final Group groupFilterResource;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgFaqResourceFilters;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView resourseFilterPrecents;

    @NonNull
    public final TextView resourseFiltersText;

    /**
     * Private; bind is the only caller, so every instance has all seven references non-null.
     */
    private IncludeFilterLifeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnChangeFilter, @NonNull Group groupFilterResource,
            @NonNull ImageView imgArrow, @NonNull ImageView imgFaqResourceFilters,
            @NonNull ProgressBar progressBar, @NonNull TextView resourseFilterPrecents,
            @NonNull TextView resourseFiltersText) {
        this.rootView = rootView;
        this.btnChangeFilter = btnChangeFilter;
        this.groupFilterResource = groupFilterResource;
        this.imgArrow = imgArrow;
        this.imgFaqResourceFilters = imgFaqResourceFilters;
        this.progressBar = progressBar;
        this.resourseFilterPrecents = resourseFilterPrecents;
        this.resourseFiltersText = resourseFiltersText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFilterLifeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller attaches getRoot wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFilterLifeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params; the view is added through addView when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.include_filter_life, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFilterLifeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so on a break it holds the failing id. For
        // example, if img_arrow is missing, btn_change_filter and group_filter_resource pass, the
        // third lookup breaks, and progress_bar and the ids after it are never searched.
        missingId: {
            id = R.id.btn_change_filter;
            Button btnChangeFilter = rootView.findViewById(id);
            if (btnChangeFilter == null) {
                break missingId;
            }

            id = R.id.group_filter_resource;
            Group groupFilterResource = rootView.findViewById(id);
            if (groupFilterResource == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView imgArrow = rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.img_faq_resource_filters;
            ImageView imgFaqResourceFilters = rootView.findViewById(id);
            if (imgFaqResourceFilters == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resourse_filter_precents;
            TextView resourseFilterPrecents = rootView.findViewById(id);
            if (resourseFilterPrecents == null) {
                break missingId;
            }

            id = R.id.resourse_filters_text;
            TextView resourseFiltersText = rootView.findViewById(id);
            if (resourseFiltersText == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast requires a ConstraintLayout root.
            return new IncludeFilterLifeBinding((ConstraintLayout) rootView, btnChangeFilter,
                    groupFilterResource, imgArrow, imgFaqResourceFilters, progressBar,
                    resourseFilterPrecents, resourseFiltersText);
        }
        // Converts the int id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

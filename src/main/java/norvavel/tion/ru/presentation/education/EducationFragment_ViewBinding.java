/*
 * Looks up the fragment's four annotated views in an inflated layout and assigns them to its
 * fields, and clears those fields again on unbind. The binding keeps the fragment reference only
 * so it knows what to clear, so unbind works once.
 */
package norvavel.tion.ru.presentation.education;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EducationFragment_ViewBinding implements Unbinder {
    private EducationFragment fragment;

    @UiThread
    public EducationFragment_ViewBinding(EducationFragment target, View source) {
        this.fragment = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.educationList = Utils.findRequiredViewAsType(source, R.id.recyclerView_education_list, "field 'educationList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noInternetConnectionGroup = Utils.findRequiredViewAsType(source, R.id.lay_not_internet_connection, "field 'noInternetConnectionGroup'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EducationFragment fragment = this.fragment;
        if (fragment == null) {
            // A second unbind is rejected because the first one already cleared the fragment
            // reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later call to unbind hits the check above.
        this.fragment = null;

        fragment.toolbar = null;
        fragment.educationList = null;
        fragment.swipeRefreshLayout = null;
        fragment.noInternetConnectionGroup = null;
    }
}

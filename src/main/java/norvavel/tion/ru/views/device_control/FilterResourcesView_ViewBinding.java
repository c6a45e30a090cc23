/*
 * Assigns FilterResourcesView's filter-days text, change-filter button, constraint Group and
 * progress bar fields from views found in the source view; unbind() sets them back to null and
 * drops the target reference.
 */
package norvavel.tion.ru.views.device_control;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class FilterResourcesView_ViewBinding implements Unbinder {
  private FilterResourcesView target;

  @UiThread
  public FilterResourcesView_ViewBinding(FilterResourcesView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested
    // class, so a layout lacking any of the four fails at construction.
    target.resourceDaysFilterText = Utils.findRequiredViewAsType(source, R.id.resource_filter_days, "field 'resourceDaysFilterText'", TextView.class);
    target.btnChangeFilter = Utils.findRequiredViewAsType(source, R.id.btn_change_filter, "field 'btnChangeFilter'", Button.class);
    target.groupFilterResource = Utils.findRequiredViewAsType(source, R.id.group_filter_resource, "field 'groupFilterResource'", Group.class);
    target.filterResourcesProgressBar = Utils.findRequiredViewAsType(source, R.id.filter_resources_progress_bar, "field 'filterResourcesProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FilterResourcesView target = this.target;
    // Rejects a second unbind(), which would find no target left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceDaysFilterText = null;
    target.btnChangeFilter = null;
    target.groupFilterResource = null;
    target.filterResourcesProgressBar = null;
  }
}

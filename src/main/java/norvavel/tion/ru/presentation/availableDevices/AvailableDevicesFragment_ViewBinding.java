/*
 * Binds the fragment's view fields from an inflated layout and wires the empty-state image's click
 * to onAddDeviceClicked. The constructor requires each view to exist with the expected type and
 * fails with the field name otherwise. unbind clears the same fields and the click listener and
 * may run only once, because a second call finds target null and throws.
 */
package norvavel.tion.ru.presentation.availableDevices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AvailableDevicesFragment_ViewBinding implements Unbinder {
  private AvailableDevicesFragment target;

  private View viewImgNotDevices;

  @UiThread
  public AvailableDevicesFragment_ViewBinding(final AvailableDevicesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewAvailableList = Utils.findRequiredViewAsType(source, R.id.recyclerView_avalaible_list, "field 'recyclerViewAvailableList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notDevicesGroup = Utils.findRequiredViewAsType(source, R.id.group_not_devices, "field 'notDevicesGroup'", Group.class);
    // rootLay stays a plain View; the fragment uses it only as the snackbar anchor.
    target.rootLay = Utils.findRequiredView(source, R.id.root_lay, "field 'rootLay'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_not_devices, "method 'onAddDeviceClicked'");
    viewImgNotDevices = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not switch tabs
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDeviceClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAvailableList = null;
    target.toolbar = null;
    target.notDevicesGroup = null;
    target.rootLay = null;
    target.swipeRefreshLayout = null;

    // Removing the listener stops the image from holding a reference to the fragment.
    viewImgNotDevices.setOnClickListener(null);
    viewImgNotDevices = null;
  }
}

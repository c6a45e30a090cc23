/*
 * ButterKnife binder that fills AddDevicesFragment's list and toolbar fields from an explicit root
 * view and clears them on unbind. Its only constructor takes that root, which comes from
 * ButterKnife.bind(this, view) in onViewCreated.
 */
package norvavel.tion.ru.presentation.addDevices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddDevicesFragment_ViewBinding implements Unbinder {
  private AddDevicesFragment target;

  @UiThread
  public AddDevicesFragment_ViewBinding(AddDevicesFragment target, View source) {
    this.target = target;

    target.devicesListRecView = Utils.findRequiredViewAsType(source, R.id.recyclerView_founded_list, "field 'devicesListRecView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevicesFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicesListRecView = null;
    target.toolbar = null;
  }
}

/*
 * Binds the seven views of one device row into the holder's fields by id, and clears them again in
 * unbind. The constructor runs when the holder calls ButterKnife.bind with its row view. It looks
 * each id up under that view and throws if a view is missing or has another type. unbind nulls the
 * same fields and may run only once.
 */
package norvavel.tion.ru.presentation.addDevices.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddDevicesAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder's fields. It is null after unbind, which is how a
   * second call is detected.
   */
  private AddDevicesAdapter.DeviceViewHolder target;

  @UiThread
  public AddDevicesAdapter$DeviceViewHolder_ViewBinding(AddDevicesAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_device, "field 'title'", TextView.class);
    target.itemRootLay = Utils.findRequiredViewAsType(source, R.id.founded_device_card, "field 'itemRootLay'", ViewGroup.class);
    target.logoDeviceImg = Utils.findRequiredViewAsType(source, R.id.logo_device_img, "field 'logoDeviceImg'", ImageView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'infoText'", TextView.class);
    target.addDeviceImgBtn = Utils.findRequiredViewAsType(source, R.id.btn_add_device, "field 'addDeviceImgBtn'", ImageButton.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'arrowImg'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'moreBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevicesAdapter.DeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the holder before its fields are cleared, so any later unbind call fails
    // the null check above instead of clearing the fields twice.
    this.target = null;

    target.title = null;
    target.itemRootLay = null;
    target.logoDeviceImg = null;
    target.infoText = null;
    target.addDeviceImgBtn = null;
    target.arrowImg = null;
    target.moreBtn = null;
  }
}

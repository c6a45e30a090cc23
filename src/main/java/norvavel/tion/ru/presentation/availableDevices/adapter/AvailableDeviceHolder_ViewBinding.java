/*
 * Binds the base holder's logo and title fields by id and attaches a debouncing click listener on
 * the card, which calls onCardClick; quick repeated clicks are dropped. unbind clears the fields
 * and removes the listener, and a second call throws.
 */
package norvavel.tion.ru.presentation.availableDevices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AvailableDeviceHolder_ViewBinding implements Unbinder {
  private AvailableDeviceHolder target;

  /**
   * The card reference is kept only so that unbind can remove its listener.
   */
  private View cardView;

  @UiThread
  public AvailableDeviceHolder_ViewBinding(final AvailableDeviceHolder target, View source) {
    this.target = target;

    target.logoDeviceImg = Utils.findRequiredViewAsType(source, R.id.logo_device_img, "field 'logoDeviceImg'", ImageView.class);
    target.titleDevice = Utils.findRequiredViewAsType(source, R.id.title_device, "field 'titleDevice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.available_device_card, "method 'onCardClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableDeviceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoDeviceImg = null;
    target.titleDevice = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}

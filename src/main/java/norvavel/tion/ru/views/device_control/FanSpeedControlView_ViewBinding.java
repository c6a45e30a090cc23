/*
 * Assigns FanSpeedControlView's slider and value text fields from views found in the given source,
 * and unbind() later sets both fields back to null.
 */
package norvavel.tion.ru.views.device_control;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;

public final class FanSpeedControlView_ViewBinding implements Unbinder {
  private FanSpeedControlView target;

  @UiThread
  public FanSpeedControlView_ViewBinding(FanSpeedControlView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view found is not of the
    // requested class.
    target.speedFanSlider = Utils.findRequiredViewAsType(source, R.id.speed_fan_slider, "field 'speedFanSlider'", Slider.class);
    target.speedFanValue = Utils.findRequiredViewAsType(source, R.id.speed_fan_value, "field 'speedFanValue'", TextView.class);
  }

  @Override
  public void unbind() {
    FanSpeedControlView target = this.target;
    // A second unbind() fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedFanSlider = null;
    target.speedFanValue = null;
  }
}

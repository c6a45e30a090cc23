/*
 * Connects AvailableBreezerHolder's view fields to views in the row layout by id, after the base
 * binding has filled the superclass fields and the card click. findRequiredViewAsType throws if a
 * view is missing or has another type, so the layout must contain every id listed here. unbind
 * clears these fields and then the base ones, and it may run once per binding.
 */
package norvavel.tion.ru.presentation.availableDevices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import norvavel.tion.ru.R;

import butterknife.internal.Utils;

public class AvailableBreezerHolder_ViewBinding extends AvailableDeviceHolder_ViewBinding {
  private AvailableBreezerHolder target;

  @UiThread
  public AvailableBreezerHolder_ViewBinding(AvailableBreezerHolder target, View source) {
    // The base constructor binds the logo, the superclass's title field and the card click
    // listener before the fields below are set.
    super(target, source);

    this.target = target;

    target.airIntakeImg = Utils.findRequiredViewAsType(source, R.id.air_intake_img, "field 'airIntakeImg'", ImageView.class);
    target.speedFanText = Utils.findRequiredViewAsType(source, R.id.speed_fan_text, "field 'speedFanText'", TextView.class);
    target.switchOff = Utils.findRequiredViewAsType(source, R.id.switch_off, "field 'switchOff'", SwitchCompat.class);
    target.temperatureImg = Utils.findRequiredViewAsType(source, R.id.temperature_img, "field 'temperatureImg'", ImageView.class);
    // This titleDevice is the subclass field, which hides the superclass field of the same name;
    // the base binding fills that one from the same view id.
    target.titleDevice = Utils.findRequiredViewAsType(source, R.id.title_device, "field 'titleDevice'", TextView.class);
    target.titleNotConnected = Utils.findRequiredViewAsType(source, R.id.title_no_connected, "field 'titleNotConnected'", TextView.class);
    target.cardDevice = Utils.findRequiredViewAsType(source, R.id.available_device_card, "field 'cardDevice'", CardView.class);
    target.deviceLay = Utils.findRequiredViewAsType(source, R.id.item_available_device_lay, "field 'deviceLay'", ConstraintLayout.class);
    target.bluetoothImg = Utils.findRequiredViewAsType(source, R.id.bluetooth_img, "field 'bluetoothImg'", ImageView.class);
    target.warningImg = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'warningImg'", ImageView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'errorImg'", ImageView.class);
    target.timerStatusImg = Utils.findRequiredViewAsType(source, R.id.img_timer_status, "field 'timerStatusImg'", ImageView.class);
    target.groupAttributes = Utils.findRequiredViewAsType(source, R.id.group_device_attributes, "field 'groupAttributes'", Group.class);
    target.groupAttributesLite = Utils.findRequiredViewAsType(source, R.id.group_device_attributes_lite, "field 'groupAttributesLite'", Group.class);
    target.groupNoConnected = Utils.findRequiredViewAsType(source, R.id.group_no_connected, "field 'groupNoConnected'", Group.class);
  }

  @Override
  public void unbind() {
    AvailableBreezerHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airIntakeImg = null;
    target.speedFanText = null;
    target.switchOff = null;
    target.temperatureImg = null;
    target.titleDevice = null;
    target.titleNotConnected = null;
    target.cardDevice = null;
    target.deviceLay = null;
    target.bluetoothImg = null;
    target.warningImg = null;
    target.errorImg = null;
    target.timerStatusImg = null;
    target.groupAttributes = null;
    target.groupAttributesLite = null;
    target.groupNoConnected = null;

    // The base fields and the card click listener are released last, through the base unbind.
    super.unbind();
  }
}

/*
 * Binds the views of the device settings layout to fields of a DeviceSettingsFragment, wires four
 * click handlers, and undoes both on unbind. The constructor looks up each required view in the
 * source view by id, casts it where the field needs a specific type, and assigns it to the
 * fragment. For the avatar, update, reset and delete views it also keeps a private reference and
 * attaches a debouncing click listener that calls one fragment method. unbind clears the fragment
 * fields and detaches those listeners, and it works only once per binding because the target
 * reference is nulled first.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; it is set to null in unbind, and that null is how a second unbind call
   * is detected.
   */
  private DeviceSettingsFragment target;

  /**
   * Views kept here only so unbind can remove their click listeners; avatarView, updateLayView and
   * resetLayView are also assigned to fragment fields.
   */
  private View avatarView;

  private View updateLayView;

  private View resetLayView;

  /**
   * The delete layout has no fragment field, so this is the only reference through which its
   * listener can be removed.
   */
  private View deleteLayView;

  @UiThread
  public DeviceSettingsFragment_ViewBinding(final DeviceSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout; the
    // description string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'avatarImg' and method 'onAvatarImgClicked'");
    target.avatarImg = Utils.castView(view, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    avatarView = view;
    // A debouncing listener drops quick repeat clicks, so a double tap calls onAvatarImgClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarImgClicked();
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", EditText.class);
    target.updateText = Utils.findRequiredViewAsType(source, R.id.update_text_value, "field 'updateText'", TextView.class);
    target.updateTitleText = Utils.findRequiredViewAsType(source, R.id.update_text_title, "field 'updateTitleText'", TextView.class);
    target.macAddressText = Utils.findRequiredViewAsType(source, R.id.mac_address_text_value, "field 'macAddressText'", TextView.class);
    target.modelText = Utils.findRequiredViewAsType(source, R.id.model_text, "field 'modelText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'rootLay'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.update_lay, "field 'layUpdate' and method 'onUpdateLayClicked'");
    target.layUpdate = Utils.castView(view, R.id.update_lay, "field 'layUpdate'", ViewGroup.class);
    updateLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateLayClicked();
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout fits;
    // updateNotificationBadge below is handled the same way.
    target.updateProgressBar = Utils.findRequiredView(source, R.id.progress_bar_circle_update, "field 'updateProgressBar'");
    target.layDeviceModel = Utils.findRequiredViewAsType(source, R.id.device_model_lay, "field 'layDeviceModel'", ViewGroup.class);
    target.layLightIndication = Utils.findRequiredViewAsType(source, R.id.light_indication_lay, "field 'layLightIndication'", ViewGroup.class);
    target.laySoundIndication = Utils.findRequiredViewAsType(source, R.id.sound_indication_lay, "field 'laySoundIndication'", ViewGroup.class);
    target.layMacAddress = Utils.findRequiredViewAsType(source, R.id.mac_address_lay, "field 'layMacAddress'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.reset_lay, "field 'layReset' and method 'onResetLayClicked'");
    target.layReset = Utils.castView(view, R.id.reset_lay, "field 'layReset'", ViewGroup.class);
    resetLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetLayClicked();
      }
    });
    target.lightIndicationSwitch = Utils.findRequiredViewAsType(source, R.id.switch_light_indication, "field 'lightIndicationSwitch'", SwitchCompat.class);
    target.soundIndicationSwitch = Utils.findRequiredViewAsType(source, R.id.switch_sound_indication, "field 'soundIndicationSwitch'", SwitchCompat.class);
    target.updateNotificationBadge = Utils.findRequiredView(source, R.id.update_notification_badge, "field 'updateNotificationBadge'");
    // Only a listener is attached here; no fragment field receives the delete layout.
    view = Utils.findRequiredView(source, R.id.delete_lay, "method 'onDeleteLayClicked'");
    deleteLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteLayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingsFragment target = this.target;
    // Because the target is cleared before anything else, a second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field in the fragment is null, so fragment code running later must
    // not touch these views.
    target.avatarImg = null;
    target.nameEdit = null;
    target.updateText = null;
    target.updateTitleText = null;
    target.macAddressText = null;
    target.modelText = null;
    target.toolbar = null;
    target.rootLay = null;
    target.layUpdate = null;
    target.updateProgressBar = null;
    target.layDeviceModel = null;
    target.layLightIndication = null;
    target.laySoundIndication = null;
    target.layMacAddress = null;
    target.layReset = null;
    target.lightIndicationSwitch = null;
    target.soundIndicationSwitch = null;
    target.updateNotificationBadge = null;

    // Removing the listeners stops the views from calling back into a fragment whose bindings are
    // gone.
    avatarView.setOnClickListener(null);
    avatarView = null;
    updateLayView.setOnClickListener(null);
    updateLayView = null;
    resetLayView.setOnClickListener(null);
    resetLayView = null;
    deleteLayView.setOnClickListener(null);
    deleteLayView = null;
  }
}

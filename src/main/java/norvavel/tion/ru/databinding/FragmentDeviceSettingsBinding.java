/*
 * Collects the views of the device settings layout into final fields after checking that each one
 * exists, so callers reach them without repeated lookups. The two inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind looks the IDs up in a fixed order
 * inside a labeled block, and the first one that is absent breaks out to the code that throws. The
 * root must be a RelativeLayout because bind casts it, and the app bar is held as its own
 * AppBarBinding rather than as a plain view.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, through the private constructor, so every public field is set to
 * a view that was found.
 */
public final class FragmentDeviceSettingsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; the cast at construction means a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by calling AppBarBinding.bind on the view found under the appbar ID, so callers reach
   * the app bar's children through this nested object.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ConstraintLayout deleteLay;

  @NonNull
  public final TextView deleteTextTitle;

  @NonNull
  public final ConstraintLayout deviceModelLay;

  @NonNull
  public final View dividerDelete;

  @NonNull
  public final View dividerLightIndication;

  @NonNull
  public final View dividerMacAddress;

  @NonNull
  public final View dividerReset;

  @NonNull
  public final View dividerSoundIndication;

  @NonNull
  public final View dividerUpdate;

  /**
   * Typed as EditText, so the view under edit_name must be an EditText or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout layContainer;

  @NonNull
  public final ImageView lightIndicationImg;

  @NonNull
  public final ConstraintLayout lightIndicationLay;

  @NonNull
  public final TextView lightIndicationTextTitle;

  @NonNull
  public final ImageView macAddressImg;

  @NonNull
  public final ConstraintLayout macAddressLay;

  @NonNull
  public final TextView macAddressTextTitle;

  @NonNull
  public final TextView macAddressTextValue;

  @NonNull
  public final ImageView modelIc;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final ProgressBar progressBarCircleUpdate;

  @NonNull
  public final ImageView resetImg;

  @NonNull
  public final ConstraintLayout resetLay;

  @NonNull
  public final TextView resetTextTitle;

  @NonNull
  public final ImageView soundIndicationImg;

  @NonNull
  public final ConstraintLayout soundIndicationLay;

  @NonNull
  public final TextView soundIndicationTextTitle;

  /**
   * Both switches are SwitchCompat from AppCompat, so the views under these IDs must be that class
   * or a subclass.
   */
  @NonNull
  public final SwitchCompat switchLightIndication;

  @NonNull
  public final SwitchCompat switchSoundIndication;

  @NonNull
  public final ImageView updateImg;

  @NonNull
  public final ConstraintLayout updateLay;

  /**
   * A MaterialCardView rather than a plain View, so card methods can be called on it directly.
   */
  @NonNull
  public final MaterialCardView updateNotificationBadge;

  @NonNull
  public final TextView updateTextTitle;

  @NonNull
  public final TextView updateTextValue;

  /**
   * Declared as a plain View, so any view type under white_view is accepted.
   */
  @NonNull
  public final View whiteView;

  /**
   * Private, so bind is the only caller; bind passes the arguments in exactly this order, and
   * adding a field means changing both this list and the call in bind.
   */
  private FragmentDeviceSettingsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull ImageView deleteImg, @NonNull ConstraintLayout deleteLay,
      @NonNull TextView deleteTextTitle, @NonNull ConstraintLayout deviceModelLay,
      @NonNull View dividerDelete, @NonNull View dividerLightIndication,
      @NonNull View dividerMacAddress, @NonNull View dividerReset,
      @NonNull View dividerSoundIndication, @NonNull View dividerUpdate,
      @NonNull EditText editName, @NonNull ImageView imgAvatar,
      @NonNull ConstraintLayout layContainer, @NonNull ImageView lightIndicationImg,
      @NonNull ConstraintLayout lightIndicationLay, @NonNull TextView lightIndicationTextTitle,
      @NonNull ImageView macAddressImg, @NonNull ConstraintLayout macAddressLay,
      @NonNull TextView macAddressTextTitle, @NonNull TextView macAddressTextValue,
      @NonNull ImageView modelIc, @NonNull TextView modelText,
      @NonNull ProgressBar progressBarCircleUpdate, @NonNull ImageView resetImg,
      @NonNull ConstraintLayout resetLay, @NonNull TextView resetTextTitle,
      @NonNull ImageView soundIndicationImg, @NonNull ConstraintLayout soundIndicationLay,
      @NonNull TextView soundIndicationTextTitle, @NonNull SwitchCompat switchLightIndication,
      @NonNull SwitchCompat switchSoundIndication, @NonNull ImageView updateImg,
      @NonNull ConstraintLayout updateLay, @NonNull MaterialCardView updateNotificationBadge,
      @NonNull TextView updateTextTitle, @NonNull TextView updateTextValue,
      @NonNull View whiteView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.deleteImg = deleteImg;
    this.deleteLay = deleteLay;
    this.deleteTextTitle = deleteTextTitle;
    this.deviceModelLay = deviceModelLay;
    this.dividerDelete = dividerDelete;
    this.dividerLightIndication = dividerLightIndication;
    this.dividerMacAddress = dividerMacAddress;
    this.dividerReset = dividerReset;
    this.dividerSoundIndication = dividerSoundIndication;
    this.dividerUpdate = dividerUpdate;
    this.editName = editName;
    this.imgAvatar = imgAvatar;
    this.layContainer = layContainer;
    this.lightIndicationImg = lightIndicationImg;
    this.lightIndicationLay = lightIndicationLay;
    this.lightIndicationTextTitle = lightIndicationTextTitle;
    this.macAddressImg = macAddressImg;
    this.macAddressLay = macAddressLay;
    this.macAddressTextTitle = macAddressTextTitle;
    this.macAddressTextValue = macAddressTextValue;
    this.modelIc = modelIc;
    this.modelText = modelText;
    this.progressBarCircleUpdate = progressBarCircleUpdate;
    this.resetImg = resetImg;
    this.resetLay = resetLay;
    this.resetTextTitle = resetTextTitle;
    this.soundIndicationImg = soundIndicationImg;
    this.soundIndicationLay = soundIndicationLay;
    this.soundIndicationTextTitle = soundIndicationTextTitle;
    this.switchLightIndication = switchLightIndication;
    this.switchSoundIndication = switchSoundIndication;
    this.updateImg = updateImg;
    this.updateLay = updateLay;
    this.updateNotificationBadge = updateNotificationBadge;
    this.updateTextTitle = updateTextTitle;
    this.updateTextValue = updateTextValue;
    this.whiteView = whiteView;
  }

  /**
   * Gives back the view that bind received, typed as RelativeLayout instead of the interface's
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root element's layout_ attributes
   * against, so those are not applied to the result.
   */
  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching here
    // is turned off because inflate would then return the parent, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_device_settings, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the tree is already in the parent when the lookups happen.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID that failed; if
    // delete_lay is absent, for example, id is R.id.delete_lay when the throw is reached.
    int id;
    // Every lookup that returns null breaks out of this block; a complete set returns from inside
    // it, so control reaches the code after the block only through a break.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and all of its descendants, so the views may sit at any
      // depth in the tree.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Bound before the remaining lookups; if any later ID is missing, this nested binding is
      // dropped along with the rest.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.delete_img;
      ImageView deleteImg = rootView.findViewById(id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.delete_lay;
      ConstraintLayout deleteLay = rootView.findViewById(id);
      if (deleteLay == null) {
        break missingId;
      }

      id = R.id.delete_text_title;
      TextView deleteTextTitle = rootView.findViewById(id);
      if (deleteTextTitle == null) {
        break missingId;
      }

      id = R.id.device_model_lay;
      ConstraintLayout deviceModelLay = rootView.findViewById(id);
      if (deviceModelLay == null) {
        break missingId;
      }

      id = R.id.divider_delete;
      View dividerDelete = rootView.findViewById(id);
      if (dividerDelete == null) {
        break missingId;
      }

      id = R.id.divider_light_indication;
      View dividerLightIndication = rootView.findViewById(id);
      if (dividerLightIndication == null) {
        break missingId;
      }

      id = R.id.divider_mac_address;
      View dividerMacAddress = rootView.findViewById(id);
      if (dividerMacAddress == null) {
        break missingId;
      }

      id = R.id.divider_reset;
      View dividerReset = rootView.findViewById(id);
      if (dividerReset == null) {
        break missingId;
      }

      id = R.id.divider_sound_indication;
      View dividerSoundIndication = rootView.findViewById(id);
      if (dividerSoundIndication == null) {
        break missingId;
      }

      id = R.id.divider_update;
      View dividerUpdate = rootView.findViewById(id);
      if (dividerUpdate == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lay_container;
      ConstraintLayout layContainer = rootView.findViewById(id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.light_indication_img;
      ImageView lightIndicationImg = rootView.findViewById(id);
      if (lightIndicationImg == null) {
        break missingId;
      }

      id = R.id.light_indication_lay;
      ConstraintLayout lightIndicationLay = rootView.findViewById(id);
      if (lightIndicationLay == null) {
        break missingId;
      }

      id = R.id.light_indication_text_title;
      TextView lightIndicationTextTitle = rootView.findViewById(id);
      if (lightIndicationTextTitle == null) {
        break missingId;
      }

      id = R.id.mac_address_img;
      ImageView macAddressImg = rootView.findViewById(id);
      if (macAddressImg == null) {
        break missingId;
      }

      id = R.id.mac_address_lay;
      ConstraintLayout macAddressLay = rootView.findViewById(id);
      if (macAddressLay == null) {
        break missingId;
      }

      id = R.id.mac_address_text_title;
      TextView macAddressTextTitle = rootView.findViewById(id);
      if (macAddressTextTitle == null) {
        break missingId;
      }

      id = R.id.mac_address_text_value;
      TextView macAddressTextValue = rootView.findViewById(id);
      if (macAddressTextValue == null) {
        break missingId;
      }

      id = R.id.model_ic;
      ImageView modelIc = rootView.findViewById(id);
      if (modelIc == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = rootView.findViewById(id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.progress_bar_circle_update;
      ProgressBar progressBarCircleUpdate = rootView.findViewById(id);
      if (progressBarCircleUpdate == null) {
        break missingId;
      }

      id = R.id.reset_img;
      ImageView resetImg = rootView.findViewById(id);
      if (resetImg == null) {
        break missingId;
      }

      id = R.id.reset_lay;
      ConstraintLayout resetLay = rootView.findViewById(id);
      if (resetLay == null) {
        break missingId;
      }

      id = R.id.reset_text_title;
      TextView resetTextTitle = rootView.findViewById(id);
      if (resetTextTitle == null) {
        break missingId;
      }

      id = R.id.sound_indication_img;
      ImageView soundIndicationImg = rootView.findViewById(id);
      if (soundIndicationImg == null) {
        break missingId;
      }

      id = R.id.sound_indication_lay;
      ConstraintLayout soundIndicationLay = rootView.findViewById(id);
      if (soundIndicationLay == null) {
        break missingId;
      }

      id = R.id.sound_indication_text_title;
      TextView soundIndicationTextTitle = rootView.findViewById(id);
      if (soundIndicationTextTitle == null) {
        break missingId;
      }

      id = R.id.switch_light_indication;
      SwitchCompat switchLightIndication = rootView.findViewById(id);
      if (switchLightIndication == null) {
        break missingId;
      }

      id = R.id.switch_sound_indication;
      SwitchCompat switchSoundIndication = rootView.findViewById(id);
      if (switchSoundIndication == null) {
        break missingId;
      }

      id = R.id.update_img;
      ImageView updateImg = rootView.findViewById(id);
      if (updateImg == null) {
        break missingId;
      }

      id = R.id.update_lay;
      ConstraintLayout updateLay = rootView.findViewById(id);
      if (updateLay == null) {
        break missingId;
      }

      id = R.id.update_notification_badge;
      MaterialCardView updateNotificationBadge = rootView.findViewById(id);
      if (updateNotificationBadge == null) {
        break missingId;
      }

      id = R.id.update_text_title;
      TextView updateTextTitle = rootView.findViewById(id);
      if (updateTextTitle == null) {
        break missingId;
      }

      id = R.id.update_text_value;
      TextView updateTextValue = rootView.findViewById(id);
      if (updateTextValue == null) {
        break missingId;
      }

      id = R.id.white_view;
      View whiteView = rootView.findViewById(id);
      if (whiteView == null) {
        break missingId;
      }

      // Only reached when all 39 lookups have succeeded; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new FragmentDeviceSettingsBinding((RelativeLayout) rootView, binding_appbar, deleteImg,
          deleteLay, deleteTextTitle, deviceModelLay, dividerDelete, dividerLightIndication,
          dividerMacAddress, dividerReset, dividerSoundIndication, dividerUpdate, editName, imgAvatar,
          layContainer, lightIndicationImg, lightIndicationLay, lightIndicationTextTitle,
          macAddressImg, macAddressLay, macAddressTextTitle, macAddressTextValue, modelIc, modelText,
          progressBarCircleUpdate, resetImg, resetLay, resetTextTitle, soundIndicationImg,
          soundIndicationLay, soundIndicationTextTitle, switchLightIndication, switchSoundIndication,
          updateImg, updateLay, updateNotificationBadge, updateTextTitle, updateTextValue, whiteView);
    }
    // The ID is turned into its full resource name for the message, such as
    // "norvavel.tion.ru:id/edit_name" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so it reads "Missing required
    // view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

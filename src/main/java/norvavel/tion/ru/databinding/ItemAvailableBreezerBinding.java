/*
 * Binds the breezer list item layout, rooted in a CardView, to public fields so callers reach its
 * images, texts, switch and groups without repeated lookups. The one-argument inflate passes a
 * null parent to the three-argument one, which inflates, optionally attaches, and hands the root
 * to bind. bind takes the card from the root itself and resolves every other child by id in a
 * fixed order. The first lookup that returns null aborts the build, and its id is named in the
 * thrown exception.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

/**
 * A view binding for the item_available_breezer.xml layout file.
 */
public final class ItemAvailableBreezerBinding implements ViewBinding {
  /**
   * Same object as availableDeviceCard: bind fills both from the one root view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView airIntakeImg;

  @NonNull
  public final CardView availableDeviceCard;

  @NonNull
  public final ImageView bluetoothImg;

  /**
   * Groups are ConstraintLayout helpers; changing a Group's visibility applies it to the views the
   * Group references, so these fields show or hide sets of views together.
   */
  @NonNull
  public final Group groupDeviceAttributes;

  @NonNull
  public final Group groupDeviceAttributesLite;

  @NonNull
  public final Group groupNoConnected;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgTimerStatus;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ConstraintLayout itemAvailableDeviceLay;

  @NonNull
  public final ImageView logoDeviceImg;

  @NonNull
  public final TextView speedFanText;

  @NonNull
  public final SwitchCompat switchOff;

  @NonNull
  public final ImageView temperatureImg;

  @NonNull
  public final TextView titleDevice;

  @NonNull
  public final TextView titleNoConnected;

  /**
   * Private so that bind is the only way in; it runs only after every lookup has succeeded, so no
   * field is ever null.
   */
  private ItemAvailableBreezerBinding(@NonNull CardView rootView,
      @NonNull ImageView airIntakeImg, @NonNull CardView availableDeviceCard,
      @NonNull ImageView bluetoothImg, @NonNull Group groupDeviceAttributes,
      @NonNull Group groupDeviceAttributesLite, @NonNull Group groupNoConnected,
      @NonNull ImageView imgError, @NonNull ImageView imgTimerStatus,
      @NonNull ImageView imgWarning, @NonNull ConstraintLayout itemAvailableDeviceLay,
      @NonNull ImageView logoDeviceImg, @NonNull TextView speedFanText,
      @NonNull SwitchCompat switchOff, @NonNull ImageView temperatureImg,
      @NonNull TextView titleDevice, @NonNull TextView titleNoConnected) {
    this.rootView = rootView;
    this.airIntakeImg = airIntakeImg;
    this.availableDeviceCard = availableDeviceCard;
    this.bluetoothImg = bluetoothImg;
    this.groupDeviceAttributes = groupDeviceAttributes;
    this.groupDeviceAttributesLite = groupDeviceAttributesLite;
    this.groupNoConnected = groupNoConnected;
    this.imgError = imgError;
    this.imgTimerStatus = imgTimerStatus;
    this.imgWarning = imgWarning;
    this.itemAvailableDeviceLay = itemAvailableDeviceLay;
    this.logoDeviceImg = logoDeviceImg;
    this.speedFanText = speedFanText;
    this.switchOff = switchOff;
    this.temperatureImg = temperatureImg;
    this.titleDevice = titleDevice;
    this.titleNoConnected = titleNoConnected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableBreezerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableBreezerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the returned view is the card itself rather than the
    // parent. A given parent still sets the card's layout parameters, and addView attaches the
    // card afterwards.
    View root = inflater.inflate(R.layout.item_available_breezer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableBreezerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. The block can only
    // end normally by returning, so reaching the code after it always means a view is missing.
    missingId: {
      id = R.id.air_intake_img;
      // findViewById searches the root and its descendants. The assignment casts the result, so a
      // view with this id but a different class throws ClassCastException instead of breaking out.
      ImageView airIntakeImg = rootView.findViewById(id);
      if (airIntakeImg == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than searched for and can never be
      // reported missing. A root of another type throws ClassCastException here, before the later
      // lookups run.
      CardView availableDeviceCard = (CardView) rootView;

      id = R.id.bluetooth_img;
      ImageView bluetoothImg = rootView.findViewById(id);
      if (bluetoothImg == null) {
        break missingId;
      }

      id = R.id.group_device_attributes;
      Group groupDeviceAttributes = rootView.findViewById(id);
      if (groupDeviceAttributes == null) {
        break missingId;
      }

      id = R.id.group_device_attributes_lite;
      Group groupDeviceAttributesLite = rootView.findViewById(id);
      if (groupDeviceAttributesLite == null) {
        break missingId;
      }

      id = R.id.group_no_connected;
      Group groupNoConnected = rootView.findViewById(id);
      if (groupNoConnected == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = rootView.findViewById(id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_timer_status;
      ImageView imgTimerStatus = rootView.findViewById(id);
      if (imgTimerStatus == null) {
        break missingId;
      }

      id = R.id.img_warning;
      ImageView imgWarning = rootView.findViewById(id);
      if (imgWarning == null) {
        break missingId;
      }

      // Unlike the card, this inner layout is a child and is looked up like the others, so its
      // absence is reported by name.
      id = R.id.item_available_device_lay;
      ConstraintLayout itemAvailableDeviceLay = rootView.findViewById(id);
      if (itemAvailableDeviceLay == null) {
        break missingId;
      }

      id = R.id.logo_device_img;
      ImageView logoDeviceImg = rootView.findViewById(id);
      if (logoDeviceImg == null) {
        break missingId;
      }

      id = R.id.speed_fan_text;
      TextView speedFanText = rootView.findViewById(id);
      if (speedFanText == null) {
        break missingId;
      }

      id = R.id.switch_off;
      SwitchCompat switchOff = rootView.findViewById(id);
      if (switchOff == null) {
        break missingId;
      }

      id = R.id.temperature_img;
      ImageView temperatureImg = rootView.findViewById(id);
      if (temperatureImg == null) {
        break missingId;
      }

      id = R.id.title_device;
      TextView titleDevice = rootView.findViewById(id);
      if (titleDevice == null) {
        break missingId;
      }

      id = R.id.title_no_connected;
      TextView titleNoConnected = rootView.findViewById(id);
      if (titleNoConnected == null) {
        break missingId;
      }

      return new ItemAvailableBreezerBinding((CardView) rootView, airIntakeImg, availableDeviceCard,
          bluetoothImg, groupDeviceAttributes, groupDeviceAttributesLite, groupNoConnected,
          imgError, imgTimerStatus, imgWarning, itemAvailableDeviceLay, logoDeviceImg,
          speedFanText, switchOff, temperatureImg, titleDevice, titleNoConnected);
    }
    // Example: if air_intake_img and bluetooth_img are found but group_device_attributes is not,
    // id holds R.id.group_device_attributes and the later lookups are skipped. The message then
    // ends in "id/group_device_attributes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

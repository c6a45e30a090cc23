/*
 * Binds the purifier list item layout, rooted in a CardView, to public fields covering its air
 * quality row, controls container, status images, switch and texts. Callers inflate through either
 * overload or pass an existing view to bind; the three-argument inflate always inflates detached
 * and attaches by hand when asked. bind resolves children by id in a fixed order and aborts at the
 * first null. Only after that does it call the private constructor, so a returned binding never
 * holds a null view.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * A view binding for the item_available_purifier.xml layout file.
 */
public final class ItemAvailablePurifierBinding implements ViewBinding {
  /**
   * The card root; availableDeviceCard refers to this same instance.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as AppCompatImageView, so the view carrying air_quality_img must be that class or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatImageView airQualityImg;

  @NonNull
  public final TextView airQualityText;

  @NonNull
  public final LinearLayout airQualityView;

  @NonNull
  public final CardView availableDeviceCard;

  @NonNull
  public final ImageView bluetoothImg;

  /**
   * Container from the flexbox library, which wraps its children across lines; this binding only
   * exposes it and adds nothing to it.
   */
  @NonNull
  public final FlexboxLayout deviceControlsView;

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
  public final ImageView lockImg;

  @NonNull
  public final ImageView logoDeviceImg;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView speedFanText;

  @NonNull
  public final SwitchCompat switchOff;

  @NonNull
  public final TextView titleDevice;

  @NonNull
  public final TextView titleNoConnected;

  /**
   * Called only from bind once every lookup has returned a view; it just stores the references.
   */
  private ItemAvailablePurifierBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView airQualityImg, @NonNull TextView airQualityText,
      @NonNull LinearLayout airQualityView, @NonNull CardView availableDeviceCard,
      @NonNull ImageView bluetoothImg, @NonNull FlexboxLayout deviceControlsView,
      @NonNull Group groupNoConnected, @NonNull ImageView imgError,
      @NonNull ImageView imgTimerStatus, @NonNull ImageView imgWarning,
      @NonNull ConstraintLayout itemAvailableDeviceLay, @NonNull ImageView lockImg,
      @NonNull ImageView logoDeviceImg, @NonNull ImageView modeImg, @NonNull TextView speedFanText,
      @NonNull SwitchCompat switchOff, @NonNull TextView titleDevice,
      @NonNull TextView titleNoConnected) {
    this.rootView = rootView;
    this.airQualityImg = airQualityImg;
    this.airQualityText = airQualityText;
    this.airQualityView = airQualityView;
    this.availableDeviceCard = availableDeviceCard;
    this.bluetoothImg = bluetoothImg;
    this.deviceControlsView = deviceControlsView;
    this.groupNoConnected = groupNoConnected;
    this.imgError = imgError;
    this.imgTimerStatus = imgTimerStatus;
    this.imgWarning = imgWarning;
    this.itemAvailableDeviceLay = itemAvailableDeviceLay;
    this.lockImg = lockImg;
    this.logoDeviceImg = logoDeviceImg;
    this.modeImg = modeImg;
    this.speedFanText = speedFanText;
    this.switchOff = switchOff;
    this.titleDevice = titleDevice;
    this.titleNoConnected = titleNoConnected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailablePurifierBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_width and layout_height are not turned
    // into layout parameters. Callers placing the card inside a container should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailablePurifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the card root itself, which bind needs; attaching
    // through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_available_purifier, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailablePurifierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw after this block; the block never falls through,
    // because it ends in the return.
    missingId: {
      id = R.id.air_quality_img;
      AppCompatImageView airQualityImg = rootView.findViewById(id);
      if (airQualityImg == null) {
        break missingId;
      }

      id = R.id.air_quality_text;
      TextView airQualityText = rootView.findViewById(id);
      if (airQualityText == null) {
        break missingId;
      }

      id = R.id.air_quality_view;
      LinearLayout airQualityView = rootView.findViewById(id);
      if (airQualityView == null) {
        break missingId;
      }

      // No lookup for the card: it is the root, taken by a cast that throws ClassCastException if
      // the root is not a CardView.
      CardView availableDeviceCard = (CardView) rootView;

      id = R.id.bluetooth_img;
      ImageView bluetoothImg = rootView.findViewById(id);
      if (bluetoothImg == null) {
        break missingId;
      }

      id = R.id.device_controls_view;
      // As with every typed lookup, a view with this id of another class fails the assignment's
      // cast rather than returning null.
      FlexboxLayout deviceControlsView = rootView.findViewById(id);
      if (deviceControlsView == null) {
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

      id = R.id.item_available_device_lay;
      ConstraintLayout itemAvailableDeviceLay = rootView.findViewById(id);
      if (itemAvailableDeviceLay == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = rootView.findViewById(id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.logo_device_img;
      ImageView logoDeviceImg = rootView.findViewById(id);
      if (logoDeviceImg == null) {
        break missingId;
      }

      id = R.id.mode_img;
      ImageView modeImg = rootView.findViewById(id);
      if (modeImg == null) {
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

      // Reached only with every child found; the root is cast to CardView again for the rootView
      // field.
      return new ItemAvailablePurifierBinding((CardView) rootView, airQualityImg, airQualityText,
          airQualityView, availableDeviceCard, bluetoothImg, deviceControlsView, groupNoConnected,
          imgError, imgTimerStatus, imgWarning, itemAvailableDeviceLay, lockImg, logoDeviceImg,
          modeImg, speedFanText, switchOff, titleDevice, titleNoConnected);
    }
    // Example: with every view through item_available_device_lay present but lock_img absent, id
    // holds R.id.lock_img. The lookups from logo_device_img on never run, and the exception
    // message ends in "id/lock_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

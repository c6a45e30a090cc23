/*
 * Gives typed access to the switch and the text view inside the include_off_on_device layout. Both
 * inflate overloads hand the new root to bind, which can also be called on a view inflated
 * elsewhere. bind looks up each child by id in a fixed order and builds the binding only when all
 * are found; otherwise it throws.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

/**
 * A view binding for the include_off_on_device.xml layout file.
 */
public final class IncludeOffOnDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchOff;

  @NonNull
  public final TextView textDeviceName;

  private IncludeOffOnDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchOff, @NonNull TextView textDeviceName) {
    this.rootView = rootView;
    this.switchOff = switchOff;
    this.textDeviceName = textDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOffOnDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOffOnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // which is what bind needs. A non-null parent still supplies the root's layout parameters, and
    // addView then attaches the root by hand.
    View root = inflater.inflate(R.layout.include_off_on_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOffOnDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.switch_off;
      SwitchCompat switchOff = rootView.findViewById(id);
      if (switchOff == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after both
      // children were found.
      return new IncludeOffOnDeviceBinding((ConstraintLayout) rootView, switchOff,
          textDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_time_select layout, whose root is a ScrollView holding two text controls and a
 * radio group. Both inflate methods pass the inflated root to bind, which checks the three
 * children in order and only then calls the private constructor. bind can also wrap a view
 * inflated elsewhere.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.textview.MaterialTextView;

public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as MaterialTextView rather than Button, so bind throws ClassCastException if the layout
   * puts a Button under cancel_button or ok_button.
   */
  @NonNull
  public final MaterialTextView cancelButton;

  @NonNull
  public final MaterialTextView okButton;

  /**
   * Any chosen option lives in this group's own checked state; the binding stores no selection.
   */
  @NonNull
  public final RadioGroup timeRadioGroup;

  private DialogTimeSelectBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView cancelButton, @NonNull MaterialTextView okButton,
      @NonNull RadioGroup timeRadioGroup) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.timeRadioGroup = timeRadioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the ScrollView root as the returned view, which bind casts, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    // When attaching, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialTextView cancelButton = (MaterialTextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialTextView okButton = (MaterialTextView) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.time_radio_group;
      RadioGroup timeRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (timeRadioGroup == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after the three
      // lookups succeed.
      return new DialogTimeSelectBinding((ScrollView) rootView, cancelButton, okButton,
          timeRadioGroup);
    }
    // If time_radio_group is the only missing child, id still holds its ID here, so the message
    // names time_radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

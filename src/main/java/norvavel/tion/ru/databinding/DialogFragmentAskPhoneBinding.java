/*
 * Gives typed access to the two buttons, the phone input field and the two texts of the
 * dialog_fragment_ask_phone layout. Both inflate methods end in bind, which resolves the five
 * children by ID and only then calls the private constructor. The same bind also serves callers
 * that already have the inflated view. All fields are final, so the binding is fixed to one view
 * tree.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogFragmentAskPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnSkip;

  /**
   * Typed as the Material TextInputEditText. If the layout puts a view of another type under
   * edit_phone, bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private DialogFragmentAskPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnSkip, @NonNull TextInputEditText editPhone,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnSkip = btnSkip;
    this.editPhone = editPhone;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAskPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAskPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value, which bind casts to
    // ConstraintLayout, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_ask_phone, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAskPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order, and the first null one is reported, so a layout missing both
      // buttons names only btn_accept.
      id = R.id.btn_accept;
      Button btnAccept = (Button) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = (Button) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      TextInputEditText editPhone = (TextInputEditText) rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = (TextView) rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new DialogFragmentAskPhoneBinding((ConstraintLayout) rootView, btnAccept, btnSkip,
          editPhone, textMessage, textTitle);
    }
    // id holds the failing ID. With edit_phone absent, for instance, the message ends in
    // "norvavel.tion.ru:id/edit_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the cancel button, confirm button, title text and message text of the
 * dialog_terms_of_use_deny_alert layout. Every inflation path ends in bind, which finds the four
 * children by ID in a fixed order. The private constructor runs only when all four are present.
 * All fields are final and set once.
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

public final class DialogTermsOfUseDenyAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private DialogTermsOfUseDenyAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsOfUseDenyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsOfUseDenyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value, which bind needs for its
    // ConstraintLayout cast, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_terms_of_use_deny_alert, parent, false);
    // attachToParent true requires parent to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsOfUseDenyAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // cancel_button is also looked up by DialogTimeSelectBinding, where it is cast to
      // MaterialTextView. Each lookup stays within its own root, so each layout keeps its own view
      // type.
      id = R.id.cancel_button;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // Order matters only for the error: if cancel_button and confirm_button are both missing,
      // the message names cancel_button.
      id = R.id.confirm_button;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or ClassCastException is thrown at this point.
      return new DialogTermsOfUseDenyAlertBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, messageText, titleText);
    }
    // id holds the last ID tried, which is the one that was missing, and it is reported by its
    // "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

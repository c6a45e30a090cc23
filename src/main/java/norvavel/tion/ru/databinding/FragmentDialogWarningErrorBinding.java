/*
 * Collects the views of a dialog layout with a title text, a message text, four buttons and a
 * ConstraintLayout Group, after checking that each one exists. inflate builds the view tree and
 * passes its root to bind, which looks up seven IDs in a fixed order and throws
 * NullPointerException naming the first one that is missing. The root must be a ConstraintLayout
 * because bind casts it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentDialogWarningErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSend;

  /**
   * A ConstraintLayout Group holds no content of its own; it applies visibility and elevation
   * changes to the views it references.
   */
  @NonNull
  public final Group groupErrorBtns;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textName;

  private FragmentDialogWarningErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCall, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull Button btnSend, @NonNull Group groupErrorBtns, @NonNull TextView textMessage,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnSend = btnSend;
    this.groupErrorBtns = groupErrorBtns;
    this.textMessage = textMessage;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWarningErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWarningErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so that bind receives the layout's own root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dialog_warning_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWarningErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still holding the failed ID, for example R.id.btn_ok if
    // the OK button is absent.
    missingId: {
      id = R.id.btn_call;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.group_error_btns;
      Group groupErrorBtns = rootView.findViewById(id);
      if (groupErrorBtns == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Only reached when all seven views were found; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentDialogWarningErrorBinding((ConstraintLayout) rootView, btnCall, btnCancel,
          btnOk, btnSend, groupErrorBtns, textMessage, textName);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

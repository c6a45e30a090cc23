/*
 * Gives typed access to the title, the message and the positive and negative buttons of the
 * feedback_dialog_fragment layout. Both inflate methods inflate the layout and hand its root to
 * bind. bind looks up the four children in a fixed order and calls the private constructor only
 * when all four exist. It also works on a view inflated elsewhere.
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

public final class FeedbackDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTitle;

  /**
   * Unlike the ImageViews under the same IDs in DialogFragmentRateAppBinding, these are Buttons. A
   * view of another type under these IDs makes bind throw ClassCastException.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private FeedbackDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull TextView messageTitle, @NonNull Button negativeButton,
      @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.message = message;
    this.messageTitle = messageTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind to cast, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.feedback_dialog_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The message is checked first, so a layout missing every child reports only message.
      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = (TextView) rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = (Button) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = (Button) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must still be a ConstraintLayout for this cast.
      return new FeedbackDialogFragmentBinding((ConstraintLayout) rootView, message, messageTitle,
          negativeButton, positiveButton);
    }
    // getResourceName turns the failing ID into its full name, such as
    // "norvavel.tion.ru:id/positive_button" when only the positive button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

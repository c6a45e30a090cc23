/*
 * Binds the dialog_fragment_rate_app layout: a close image, a title and message text, two answer
 * images and one more text control. The inflate methods inflate the layout and pass its root to
 * bind, and bind also accepts a view inflated elsewhere. bind checks the six children in a fixed
 * order and builds the object only when none is missing.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class DialogFragmentRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, while the two answer controls are ImageViews. Callers therefore get no
   * Button-specific API from any of them.
   */
  @NonNull
  public final TextView btnWhatNew;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ImageView negativeButton;

  @NonNull
  public final ImageView positiveButton;

  private DialogFragmentRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWhatNew, @NonNull ImageView imgClose, @NonNull TextView message,
      @NonNull TextView messageTitle, @NonNull ImageView negativeButton,
      @NonNull ImageView positiveButton) {
    this.rootView = rootView;
    this.btnWhatNew = btnWhatNew;
    this.imgClose = imgClose;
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
  public static DialogFragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind casts, while still letting
    // the parent supply layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_rate_app, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRateAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_what_new;
      TextView btnWhatNew = (TextView) rootView.findViewById(id);
      if (btnWhatNew == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // R.id.message and R.id.message_title are also looked up by FeedbackDialogFragmentBinding.
      // The search covers only this root and its descendants, so the shared IDs resolve to this
      // layout's views.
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

      // negative_button and positive_button are ImageViews here but Buttons in
      // FeedbackDialogFragmentBinding. A view of the wrong type under either ID throws
      // ClassCastException.
      id = R.id.negative_button;
      ImageView negativeButton = (ImageView) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ImageView positiveButton = (ImageView) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // Reached only when all six lookups return views. The root must also be a ConstraintLayout
      // for the cast to succeed.
      return new DialogFragmentRateAppBinding((ConstraintLayout) rootView, btnWhatNew, imgClose,
          message, messageTitle, negativeButton, positiveButton);
    }
    // For a missing close image, the name reported is the one for img_close, such as
    // "norvavel.tion.ru:id/img_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

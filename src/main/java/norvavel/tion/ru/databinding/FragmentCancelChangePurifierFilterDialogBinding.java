/*
 * Binds the cancel-filter-change dialog layout to four typed views, two buttons and two texts.
 * inflate builds the tree from its layout resource and passes the root to bind, which looks each
 * view up by ID and builds the holder only after all are found. getRoot returns the
 * ConstraintLayout for the dialog to show.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCancelChangePurifierFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FragmentCancelChangePurifierFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialButton okBtn, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.descriptionText = descriptionText;
    this.okBtn = okBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelChangePurifierFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelChangePurifierFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout root, not the parent,
    // and that root is what bind receives; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cancel_change_purifier_filter_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelChangePurifierFilterDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // Lookup order is cancel, description, ok, title; if several views are missing, only the
      // first in this order is reported.
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentCancelChangePurifierFilterDialogBinding((ConstraintLayout) rootView,
          cancelBtn, descriptionText, okBtn, titleText);
    }
    // id holds the ID whose lookup returned null, e.g. a missing ok button gives a name ending in
    // id/ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

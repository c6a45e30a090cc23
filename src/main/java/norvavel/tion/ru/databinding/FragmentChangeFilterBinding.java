/*
 * Binds the change-filter layout to an icon image and title and description texts. inflate builds
 * the tree and calls bind, which finds the three views by ID under the root and wraps them, with
 * the ConstraintLayout root, in a holder whose fields never change after construction.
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

public final class FragmentChangeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private FragmentChangeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; the attach flag is false so inflate returns the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_change_filter, parent, false);
    // Manual attach step; a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // The icon is checked first, then description, then title, so that order decides which
      // missing ID gets reported.
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // If the top element is another view type, this cast throws ClassCastException even though
      // every child was found.
      return new FragmentChangeFilterBinding((ConstraintLayout) rootView, imgIcon, textDescription,
          textTitle);
    }
    // e.g. a missing title reports a name ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

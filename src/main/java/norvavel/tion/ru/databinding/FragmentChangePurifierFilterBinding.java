/*
 * Binds the change-purifier-filter layout, whose root is a ScrollView, to an icon image and title
 * and description texts. It uses the same view IDs as the change-filter binding but a different
 * layout resource and root type, so each binding works only with its own layout; bind on the other
 * layout's root fails at the cast. inflate builds the tree and calls bind, which finds the views
 * and builds the holder, or throws naming the first missing ID.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentChangePurifierFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private FragmentChangePurifierFilterBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgIcon, @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePurifierFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePurifierFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, inflate returns the ScrollView root itself; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_change_purifier_filter, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePurifierFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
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

      // The cast fails with ClassCastException if the root is not a ScrollView.
      return new FragmentChangePurifierFilterBinding((ScrollView) rootView, imgIcon,
          textDescription, textTitle);
    }
    // Reached only through a break, so id is the ID that came back null, e.g. text_description if
    // the description view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_whats_new layout, whose root is a ScrollView, into typed final
 * fields. Both inflate overloads end in bind, which searches the four view ids in a fixed order.
 * It either builds the binding or throws NullPointerException naming the first id it could not
 * find.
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

public final class FragmentWhatsNewBinding implements ViewBinding {
  /**
   * Root typed as ScrollView, so getRoot hands it out without a cast at the call site.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView whatNewDescriptionText;

  @NonNull
  public final TextView whatNewDetailText;

  @NonNull
  public final ImageView whatNewImg;

  @NonNull
  public final TextView whatNewTitleText;

  private FragmentWhatsNewBinding(@NonNull ScrollView rootView,
      @NonNull TextView whatNewDescriptionText, @NonNull TextView whatNewDetailText,
      @NonNull ImageView whatNewImg, @NonNull TextView whatNewTitleText) {
    this.rootView = rootView;
    this.whatNewDescriptionText = whatNewDescriptionText;
    this.whatNewDetailText = whatNewDetailText;
    this.whatNewImg = whatNewImg;
    this.whatNewTitleText = whatNewTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; without a parent,
    // the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A break here means what_new_description_text is absent and later ids are not searched, so
      // several absent views are reported one per call.
      id = R.id.what_new_description_text;
      TextView whatNewDescriptionText = rootView.findViewById(id);
      if (whatNewDescriptionText == null) {
        break missingId;
      }

      id = R.id.what_new_detail_text;
      TextView whatNewDetailText = rootView.findViewById(id);
      if (whatNewDetailText == null) {
        break missingId;
      }

      id = R.id.what_new_img;
      ImageView whatNewImg = rootView.findViewById(id);
      if (whatNewImg == null) {
        break missingId;
      }

      id = R.id.what_new_title_text;
      TextView whatNewTitleText = rootView.findViewById(id);
      if (whatNewTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a ScrollView.
      return new FragmentWhatsNewBinding((ScrollView) rootView, whatNewDescriptionText,
          whatNewDetailText, whatNewImg, whatNewTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the absent id, for example
    // "norvavel.tion.ru:id/what_new_img".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the filters screen layout from R.layout.fragment_filters in typed references: an app bar
 * wrapped in its own binding, two buttons, an image and two text views. inflate builds the tree
 * and calls bind. bind resolves each id in order and throws, naming the first missing one, so a
 * returned binding holds no null lookup result.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id appbar, so its children are reached through this
   * field rather than by fresh lookups.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ImageView imgFilters;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private FragmentFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull Button btnBuy, @NonNull Button btnChange, @NonNull ImageView imgFilters,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBuy = btnBuy;
    this.btnChange = btnChange;
    this.imgFilters = imgFilters;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's own root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run appbar, btn_buy, btn_change, img_filters, text_description, text_title. A layout
    // lacking btn_change stops there with id set to R.id.btn_change, and img_filters is never
    // searched.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so anything it throws comes ahead of
      // later missing-id errors.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_change;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.img_filters;
      ImageView imgFilters = rootView.findViewById(id);
      if (imgFilters == null) {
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

      // Fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, binding_appbar, btnBuy,
          btnChange, imgFilters, textDescription, textTitle);
    }
    // The id becomes its full resource name, which is appended to the fixed prefix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

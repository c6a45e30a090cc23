/*
 * Gives typed access to the app bar, the buy and change buttons, the filters image, and the title
 * and description texts of the purifier filters layout. Both inflate overloads inflate
 * R.layout.fragment_purifier_filters and pass the root to bind. bind resolves the six ids in order
 * and either returns a binding over a ConstraintLayout root or throws an exception carrying the
 * first missing id's resource name.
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

import com.google.android.material.button.MaterialButton;

public final class FragmentPurifierFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  /**
   * Typed as MaterialButton from the Material Components library; bind's cast requires the view
   * with this id to be that class or a subclass.
   */
  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final ImageView imgFilters;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private FragmentPurifierFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnChange, @NonNull ImageView imgFilters,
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
  public static FragmentPurifierFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach set to false so parent only supplies layout params, then
   * added by hand; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentPurifierFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purifier_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurifierFiltersBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a break out of the labeled block leaves the failing id
    // here for the message built after the block.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is wrapped in its own binding as soon as it is found, before the buttons and
      // texts are looked up.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.btn_buy;
      MaterialButton btnBuy = (MaterialButton) rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_change;
      MaterialButton btnChange = (MaterialButton) rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.img_filters;
      ImageView imgFilters = (ImageView) rootView.findViewById(id);
      if (imgFilters == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new FragmentPurifierFiltersBinding((ConstraintLayout) rootView, binding_appbar, btnBuy,
          btnChange, imgFilters, textDescription, textTitle);
    }
    // Only reached by a break; for example, a missing btn_buy gives a name ending in id/btn_buy in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

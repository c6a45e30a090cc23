/*
 * Gives typed access to the toolbar, the toolbar logo image and the toolbar title text of the
 * app_bar layout. Both inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called directly on a view that was inflated elsewhere. bind looks up the three children
 * by ID and only calls the private constructor once all three are found. All four fields are final
 * and set once, so a binding always points at one fixed view tree.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView imgToolbarLogo;

  @NonNull
  public final TextView textTitleToolbar;

  @NonNull
  public final Toolbar toolbar;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView imgToolbarLogo,
      @NonNull TextView textTitleToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgToolbarLogo = imgToolbarLogo;
    this.textTitleToolbar = textTitleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with false so that the parent can supply layout params while the call
    // still returns the layout's own root, which bind casts. With true the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_toolbar_logo;
      ImageView imgToolbarLogo = (ImageView) rootView.findViewById(id);
      if (imgToolbarLogo == null) {
        break missingId;
      }

      id = R.id.text_title_toolbar;
      TextView textTitleToolbar = (TextView) rootView.findViewById(id);
      if (textTitleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AppBarLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new AppBarBinding((AppBarLayout) rootView, imgToolbarLogo, textTitleToolbar, toolbar);
    }
    // id still holds the ID whose lookup failed, so a missing toolbar yields a name such as
    // "norvavel.tion.ru:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_about_app layout. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id, wraps the nested app bar in
 * its own AppBarBinding, and returns the holder or throws if any child is missing.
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

public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView textVersion;

  private ActivityAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull ImageView imgIcon, @NonNull View shadow, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgIcon = imgIcon;
    this.shadow = shadow;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent's layout parameters
    // apply, while the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // AppBarBinding.bind checks the app bar's own children and can throw its own missing-view
      // error before the checks below run.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      return new ActivityAboutAppBinding((ConstraintLayout) rootView, binding_appbar, imgIcon,
          shadow, textVersion);
    }
    // Example: if text_version is the only view absent, id still holds R.id.text_version here, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

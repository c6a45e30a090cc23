/*
 * Gives typed access to the activity_become_beta_tester layout: an app bar, a button, an icon, a
 * shadow view and a details text under a ConstraintLayout root. Callers either inflate the layout
 * here or pass an existing tree to bind, which checks that every child exists before building the
 * holder.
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

public final class ActivityBecomeBetaTesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final Button btnBecomeBetaTester;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Declared as a plain View, so any view type with the shadow id is accepted.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView textDetails;

  private ActivityBecomeBetaTesterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull Button btnBecomeBetaTester,
      @NonNull ImageView imgIcon, @NonNull View shadow, @NonNull TextView textDetails) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBecomeBetaTester = btnBecomeBetaTester;
    this.imgIcon = imgIcon;
    this.shadow = shadow;
    this.textDetails = textDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBecomeBetaTesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeBetaTesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so bind runs on the inflated
    // root itself; addView below attaches it when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_become_beta_tester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomeBetaTesterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested app bar gets its own binding, which may throw for its own missing children.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.btn_become_beta_tester;
      Button btnBecomeBetaTester = rootView.findViewById(id);
      if (btnBecomeBetaTester == null) {
        break missingId;
      }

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

      id = R.id.text_details;
      TextView textDetails = rootView.findViewById(id);
      if (textDetails == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new ActivityBecomeBetaTesterBinding((ConstraintLayout) rootView, binding_appbar,
          btnBecomeBetaTester, imgIcon, shadow, textDetails);
    }
    // Example: with img_icon absent, the block is left before shadow and text_details are even
    // looked up, and the message names img_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

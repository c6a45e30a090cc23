/*
 * Binds the fragment_terms_of_use layout to typed, final references for its root and eight child
 * views. Both inflate methods turn the layout resource into a view tree and hand its root to bind.
 * bind also accepts a tree inflated elsewhere, looks up each required child by id, and passes them
 * with the root to the private constructor. Every path ends in bind, so a tree lacking a required
 * id fails there with an exception instead of producing a binding with null fields.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final AppCompatRadioButton confirmNationalityButton;

  @NonNull
  public final AppCompatRadioButton denyNationalityButton;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RadioGroup nationalityRadioGroup;

  @NonNull
  public final LinearLayout nationalityView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has already passed
   * bind's null check.
   */
  private FragmentTermsOfUseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull AppCompatRadioButton confirmNationalityButton,
      @NonNull AppCompatRadioButton denyNationalityButton, @NonNull ImageView imgIcon,
      @NonNull RadioGroup nationalityRadioGroup, @NonNull LinearLayout nationalityView,
      @NonNull ScrollView scrollView2, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.confirmNationalityButton = confirmNationalityButton;
    this.denyNationalityButton = denyNationalityButton;
    this.imgIcon = imgIcon;
    this.nationalityRadioGroup = nationalityRadioGroup;
    this.nationalityView = nationalityView;
    this.scrollView2 = scrollView2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers get ConstraintLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachToRoot is false here. With false, the inflater returns the layout's own root rather
    // than the parent, and bind needs that root; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_terms_of_use, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfUseBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched. A
    // complete set of views returns from inside the block, so reaching the code after it always
    // means a view was missing.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.confirm_nationality_button;
      AppCompatRadioButton confirmNationalityButton = rootView.findViewById(id);
      if (confirmNationalityButton == null) {
        break missingId;
      }

      id = R.id.deny_nationality_button;
      AppCompatRadioButton denyNationalityButton = rootView.findViewById(id);
      if (denyNationalityButton == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.nationality_radio_group;
      RadioGroup nationalityRadioGroup = rootView.findViewById(id);
      if (nationalityRadioGroup == null) {
        break missingId;
      }

      id = R.id.nationality_view;
      LinearLayout nationalityView = rootView.findViewById(id);
      if (nationalityView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A tree with another root
      // type throws ClassCastException here even when all eight children were found.
      return new FragmentTermsOfUseBinding((ConstraintLayout) rootView, btnAccept,
          confirmNationalityButton, denyNationalityButton, imgIcon, nationalityRadioGroup,
          nationalityView, scrollView2, textTitle);
    }
    // Only the first missing id in lookup order is named: a tree lacking both img_icon and
    // text_title reports img_icon. getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

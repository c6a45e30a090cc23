/*
 * Gives typed access to the accept button, guideline, icon and description text of the permissions
 * FAQ layout. Both inflate overloads inflate R.layout.fragment_permissions_faq and pass the result
 * to bind. bind checks the four ids in order and either builds the binding around a
 * ConstraintLayout root or throws an exception naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentPermissionsFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * Held as a Guideline, so bind fails with ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textDescription;

  private FragmentPermissionsFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Guideline guideline, @NonNull ImageView imgIcon,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.guideline = guideline;
    this.imgIcon = imgIcon;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand, so parent must not be null when
   * attachToParent is true; passing parent still lets its layout params apply.
   */
  @NonNull
  public static FragmentPermissionsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permissions_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsFaqBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break the error path below reports exactly the id
    // that was missing; with this layout at most four ids are tried.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = (Button) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      // The cast means the layout's top view must be a ConstraintLayout for binding to succeed.
      return new FragmentPermissionsFaqBinding((ConstraintLayout) rootView, btnAccept, guideline,
          imgIcon, textDescription);
    }
    // Reached only through a break; the resource name makes the exception message name the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

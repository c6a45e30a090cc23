/*
 * Wraps the FAQ screen layout, inflated from R.layout.fragment_faq, in seven typed view references
 * found by bind: a button, a guideline, an image, a shadow view and three text views. bind checks
 * each id in turn and throws on the first one missing. Callers therefore get either a fully
 * resolved binding or an exception naming the absent view.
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

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * A ConstraintLayout helper for positioning other views; it is found and checked like any other
   * child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View shadowScroll;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textWarning;

  private FragmentFaqBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull Guideline guideline, @NonNull ImageView imgIcon, @NonNull View shadowScroll,
      @NonNull TextView textDescription, @NonNull TextView textTitle,
      @NonNull TextView textWarning) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.guideline = guideline;
    this.imgIcon = imgIcon;
    this.shadowScroll = shadowScroll;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textWarning = textWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked, so bind always gets the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups follow btn_accept, guideline, img_icon, shadow_scroll, text_description, text_title,
    // text_warning. If both img_icon and text_title are absent, the error names img_icon, since
    // the block breaks before reaching text_title.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.shadow_scroll;
      View shadowScroll = rootView.findViewById(id);
      if (shadowScroll == null) {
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

      id = R.id.text_warning;
      TextView textWarning = rootView.findViewById(id);
      if (textWarning == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order: swapping textDescription and
      // textTitle would still compile but put each reference on the other's view.
      return new FragmentFaqBinding((ConstraintLayout) rootView, btnAccept, guideline, imgIcon,
          shadowScroll, textDescription, textTitle, textWarning);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

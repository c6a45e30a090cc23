/*
 * Wraps the purifier FAQ layout from R.layout.fragment_faq_purifier, whose root is a LinearLayout,
 * in four typed references: a MaterialButton, an image and two text views. bind finds each by id
 * and throws on the first miss. Otherwise it builds the instance through the private constructor.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentFaqPurifierBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other screens here, so getRoot
   * returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material Components button, so callers can use its extra methods without a cast.
   */
  @NonNull
  public final MaterialButton faqAcceptButton;

  @NonNull
  public final TextView faqDescriptionText;

  @NonNull
  public final ImageView faqImg;

  @NonNull
  public final TextView faqTitleText;

  private FragmentFaqPurifierBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton faqAcceptButton, @NonNull TextView faqDescriptionText,
      @NonNull ImageView faqImg, @NonNull TextView faqTitleText) {
    this.rootView = rootView;
    this.faqAcceptButton = faqAcceptButton;
    this.faqDescriptionText = faqDescriptionText;
    this.faqImg = faqImg;
    this.faqTitleText = faqTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqPurifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqPurifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand only if requested, keeping root as the layout's
    // top view for bind.
    View root = inflater.inflate(R.layout.fragment_faq_purifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqPurifierBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Order is faq_accept_button, faq_description_text, faq_img, faq_title_text. For example, if
    // only faq_img is absent, id is R.id.faq_img at the break and faq_title_text is never
    // searched.
    missingId: {
      id = R.id.faq_accept_button;
      MaterialButton faqAcceptButton = rootView.findViewById(id);
      if (faqAcceptButton == null) {
        break missingId;
      }

      id = R.id.faq_description_text;
      TextView faqDescriptionText = rootView.findViewById(id);
      if (faqDescriptionText == null) {
        break missingId;
      }

      id = R.id.faq_img;
      ImageView faqImg = rootView.findViewById(id);
      if (faqImg == null) {
        break missingId;
      }

      id = R.id.faq_title_text;
      TextView faqTitleText = rootView.findViewById(id);
      if (faqTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentFaqPurifierBinding((LinearLayout) rootView, faqAcceptButton,
          faqDescriptionText, faqImg, faqTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

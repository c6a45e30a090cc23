/*
 * Ties the bio-safety FAQ screen's layout to typed fields: inflate builds the view tree from the
 * layout resource and hands the root to bind, which finds ten required views by ID and packs them
 * with the root into a holder. Callers read the public final fields to reach the buttons and
 * texts, and use getRoot to get the ConstraintLayout to display. Each field is set once in the
 * private constructor, so a binding always reflects the tree it was bound to. If any required view
 * is absent, bind throws rather than returning a partly filled binding.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBioSafetyFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton biosafetyAcceptButton;

  @NonNull
  public final MaterialButton biosafetyCancelButton;

  @NonNull
  public final MaterialTextView biosafetyDescriptionText;

  @NonNull
  public final View biosafetyDividerView;

  @NonNull
  public final MaterialButton biosafetyOrderFilterButton;

  @NonNull
  public final MaterialButton biosafetyReplaceFilterButton;

  @NonNull
  public final MaterialButton biosafetyStatusButton;

  @NonNull
  public final MaterialTextView biosafetySubtitleText;

  @NonNull
  public final MaterialTextView biosafetyTitleText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentBioSafetyFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton biosafetyAcceptButton, @NonNull MaterialButton biosafetyCancelButton,
      @NonNull MaterialTextView biosafetyDescriptionText, @NonNull View biosafetyDividerView,
      @NonNull MaterialButton biosafetyOrderFilterButton,
      @NonNull MaterialButton biosafetyReplaceFilterButton,
      @NonNull MaterialButton biosafetyStatusButton,
      @NonNull MaterialTextView biosafetySubtitleText, @NonNull MaterialTextView biosafetyTitleText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.biosafetyAcceptButton = biosafetyAcceptButton;
    this.biosafetyCancelButton = biosafetyCancelButton;
    this.biosafetyDescriptionText = biosafetyDescriptionText;
    this.biosafetyDividerView = biosafetyDividerView;
    this.biosafetyOrderFilterButton = biosafetyOrderFilterButton;
    this.biosafetyReplaceFilterButton = biosafetyReplaceFilterButton;
    this.biosafetyStatusButton = biosafetyStatusButton;
    this.biosafetySubtitleText = biosafetySubtitleText;
    this.biosafetyTitleText = biosafetyTitleText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioSafetyFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBioSafetyFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params suit that container, but always passes false for
    // attaching; attaching here would make inflate return the parent instead of the layout root,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_bio_safety_faq, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails here
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBioSafetyFaqBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in field order, starting with the accept button, so when several views are
      // missing only the first one in this order is named in the error.
      id = R.id.biosafety_accept_button;
      MaterialButton biosafetyAcceptButton = rootView.findViewById(id);
      if (biosafetyAcceptButton == null) {
        break missingId;
      }

      id = R.id.biosafety_cancel_button;
      MaterialButton biosafetyCancelButton = rootView.findViewById(id);
      if (biosafetyCancelButton == null) {
        break missingId;
      }

      id = R.id.biosafety_description_text;
      MaterialTextView biosafetyDescriptionText = rootView.findViewById(id);
      if (biosafetyDescriptionText == null) {
        break missingId;
      }

      id = R.id.biosafety_divider_view;
      View biosafetyDividerView = rootView.findViewById(id);
      if (biosafetyDividerView == null) {
        break missingId;
      }

      id = R.id.biosafety_order_filter_button;
      MaterialButton biosafetyOrderFilterButton = rootView.findViewById(id);
      if (biosafetyOrderFilterButton == null) {
        break missingId;
      }

      id = R.id.biosafety_replace_filter_button;
      MaterialButton biosafetyReplaceFilterButton = rootView.findViewById(id);
      if (biosafetyReplaceFilterButton == null) {
        break missingId;
      }

      id = R.id.biosafety_status_button;
      MaterialButton biosafetyStatusButton = rootView.findViewById(id);
      if (biosafetyStatusButton == null) {
        break missingId;
      }

      id = R.id.biosafety_subtitle_text;
      MaterialTextView biosafetySubtitleText = rootView.findViewById(id);
      if (biosafetySubtitleText == null) {
        break missingId;
      }

      id = R.id.biosafety_title_text;
      MaterialTextView biosafetyTitleText = rootView.findViewById(id);
      if (biosafetyTitleText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast assumes the layout's top element is a
      // ConstraintLayout.
      return new FragmentBioSafetyFaqBinding((ConstraintLayout) rootView, biosafetyAcceptButton,
          biosafetyCancelButton, biosafetyDescriptionText, biosafetyDividerView,
          biosafetyOrderFilterButton, biosafetyReplaceFilterButton, biosafetyStatusButton,
          biosafetySubtitleText, biosafetyTitleText, scrollView);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into a full name of the form package:type/entry, e.g. a missing
    // cancel button gives a name ending in id/biosafety_cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The name goes into a NullPointerException, so a layout that drops or renames a view fails at
    // bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_change_filter layout: an app bar, a skip button, a circle indicator, a
 * progress bar and a view pager under a ConstraintLayout root, which is also exposed as rootLay.
 * inflate creates the tree and optionally attaches it; bind checks the required children in order
 * and returns the holder or throws on the first absent one.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityChangeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final ViewPager viewPager;

  private ActivityChangeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull Button btnSkip, @NonNull CircleIndicator indicator,
      @NonNull ProgressBar progressBarCircle, @NonNull ConstraintLayout rootLay,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSkip = btnSkip;
    this.indicator = indicator;
    this.progressBarCircle = progressBarCircle;
    this.rootLay = rootLay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the inflated root itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_change_filter, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Binding the app bar first means its own children are validated before the button,
      // indicator and pager here.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress_bar_circle;
      ProgressBar progressBarCircle = rootView.findViewById(id);
      if (progressBarCircle == null) {
        break missingId;
      }

      // No lookup is needed for rootLay because it is the root cast again; a root that is not a
      // ConstraintLayout fails here.
      ConstraintLayout rootLay = (ConstraintLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All references are resolved at this point, so every public field of the holder is
      // non-null.
      return new ActivityChangeFilterBinding((ConstraintLayout) rootView, binding_appbar, btnSkip,
          indicator, progressBarCircle, rootLay, viewPager);
    }
    // Example: a tree with everything but view_pager passes the earlier checks, then leaves the
    // block with id set to R.id.view_pager and throws with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_additional_client_info layout, whose root is a ConstraintLayout holding an
 * app bar, done and skip buttons, a circle indicator, a progress bar and a view pager. The inflate
 * overloads build the tree and pass it to bind, which resolves each child by id in a fixed order
 * and either returns a holder with all references or throws naming the first one not found.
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

public final class ActivityAdditionalClientInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ProgressBar progressBarCircle;

  /**
   * Same object as rootView; the layout's root view is exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAdditionalClientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar, @NonNull Button btnDone, @NonNull Button btnSkip,
      @NonNull CircleIndicator indicator, @NonNull ProgressBar progressBarCircle,
      @NonNull ConstraintLayout rootLay, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDone = btnDone;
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
  public static ActivityAdditionalClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens afterwards and only if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_additional_client_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalClientInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is bound through its own binding class, which validates its children
      // separately.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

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

      // The root itself serves as rootLay, so it needs no lookup and cannot be reported missing; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLay = (ConstraintLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAdditionalClientInfoBinding((ConstraintLayout) rootView,
          binding_appbar, btnDone, btnSkip, indicator, progressBarCircle, rootLay, viewPager);
    }
    // Example: if btn_skip and indicator are both absent, the walk stops at btn_skip and only that
    // name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

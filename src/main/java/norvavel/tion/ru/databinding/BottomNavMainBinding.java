/*
 * Exposes the container frame and progress bar of the bottom_nav_main layout as typed fields. The
 * inflate methods inflate the layout and hand its root to bind. bind finds both children by ID
 * before it calls the private constructor, and it also works on an already inflated view.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class BottomNavMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ProgressBar progressView;

  private BottomNavMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fmContainer, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view the layout's own root,
    // which bind casts, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_nav_main, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fm_container;
      FrameLayout fmContainer = (FrameLayout) rootView.findViewById(id);
      if (fmContainer == null) {
        break missingId;
      }

      // The lookups run in this order, so if both children are missing only fm_container is
      // reported.
      id = R.id.progress_view;
      ProgressBar progressView = (ProgressBar) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another type throws ClassCastException here.
      return new BottomNavMainBinding((CoordinatorLayout) rootView, fmContainer, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

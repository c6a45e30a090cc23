/*
 * Gathers the fragment_tab_container layout, whose root must be a FrameLayout, into typed
 * references to its inner FrameLayout and its ProgressBar. inflate inflates the layout without
 * attaching it, optionally adds the root to parent, and calls bind. bind looks up both ids and
 * throws NullPointerException naming the first one it does not find.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentTabContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ftcContainer;

  @NonNull
  public final ProgressBar progressView;

  private FragmentTabContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ftcContainer, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.ftcContainer = ftcContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root, not parent, as the value passed to bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabContainerBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ftc_container;
      FrameLayout ftcContainer = (FrameLayout) rootView.findViewById(id);
      if (ftcContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = (ProgressBar) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when both views exist; if ftc_container is missing, the error names it even
      // if progress_view is absent as well.
      return new FragmentTabContainerBinding((FrameLayout) rootView, ftcContainer, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

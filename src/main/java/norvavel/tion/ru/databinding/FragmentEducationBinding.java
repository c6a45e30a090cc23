/*
 * Wraps the education screen layout in typed references. inflate builds the view tree from
 * R.layout.fragment_education, and bind resolves five children by id. Two of them, the app bar and
 * the no-connection block, are wrapped in their own binding classes. A missing id makes bind
 * throw, so a returned instance never holds a null lookup result.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

public final class FragmentEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appbar;

  /**
   * A nested binding built from the view with id lay_not_internet_connection, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final IncludeNotInternetConnectionBinding layNotInternetConnection;

  @NonNull
  public final RecyclerView recyclerViewEducationList;

  @NonNull
  public final View shadow;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appbar,
      @NonNull IncludeNotInternetConnectionBinding layNotInternetConnection,
      @NonNull RecyclerView recyclerViewEducationList, @NonNull View shadow,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layNotInternetConnection = layNotInternetConnection;
    this.recyclerViewEducationList = recyclerViewEducationList;
    this.shadow = shadow;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below with addView, so bind receives the layout's own
    // root; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_education, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups go appbar, lay_not_internet_connection, recyclerView_education_list, shadow,
    // swipe_container. The first absent one decides the id in the error, even if later ones are
    // absent too.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.lay_not_internet_connection;
      View layNotInternetConnection = rootView.findViewById(id);
      if (layNotInternetConnection == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, so its own work runs before the
      // remaining lookups here.
      IncludeNotInternetConnectionBinding binding_layNotInternetConnection = IncludeNotInternetConnectionBinding.bind(layNotInternetConnection);

      id = R.id.recyclerView_education_list;
      RecyclerView recyclerViewEducationList = rootView.findViewById(id);
      if (recyclerViewEducationList == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, so the SwipeRefreshLayout found
      // above is a descendant and not the root itself.
      return new FragmentEducationBinding((ConstraintLayout) rootView, binding_appbar,
          binding_layNotInternetConnection, recyclerViewEducationList, shadow, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

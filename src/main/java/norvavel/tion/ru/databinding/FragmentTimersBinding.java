/*
 * Holds typed references to the views of the fragment_timers layout, so callers need no id lookups
 * of their own. Both inflate overloads build the view tree and end in bind, and bind can also take
 * a root that was inflated elsewhere. bind looks up each required view by id in a fixed order and
 * wraps the two included layouts in their own binding classes. It hands everything to the private
 * constructor, or throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTimersBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not the raw view under R.id.appbar but the binding that AppBarBinding.bind builds from it;
   * includeProgress is built the same way through IncludeConnectionInProgressBinding.bind.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final FloatingActionButton btnAddTimer;

  @NonNull
  public final ImageView imgEmptyTimers;

  @NonNull
  public final IncludeConnectionInProgressBinding includeProgress;

  @NonNull
  public final LinearLayout layTimersEmpty;

  @NonNull
  public final RecyclerView listTimers;

  @NonNull
  public final TextView textEmptyTimers;

  @NonNull
  public final View view;

  private FragmentTimersBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull FloatingActionButton btnAddTimer, @NonNull ImageView imgEmptyTimers,
      @NonNull IncludeConnectionInProgressBinding includeProgress,
      @NonNull LinearLayout layTimersEmpty, @NonNull RecyclerView listTimers,
      @NonNull TextView textEmptyTimers, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddTimer = btnAddTimer;
    this.imgEmptyTimers = imgEmptyTimers;
    this.includeProgress = includeProgress;
    this.layTimersEmpty = layTimersEmpty;
    this.listTimers = listTimers;
    this.textEmptyTimers = textEmptyTimers;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while attaching stays a separate step that returns the layout root rather than the
    // parent; attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_timers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before the null check, so after a break id names exactly
    // the missing view; with appbar and btn_add_timer present but img_empty_timers absent, id
    // holds R.id.img_empty_timers and no later id is searched.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = R.id.btn_add_timer;
      FloatingActionButton btnAddTimer = rootView.findViewById(id);
      if (btnAddTimer == null) {
        break missingId;
      }

      id = R.id.img_empty_timers;
      ImageView imgEmptyTimers = rootView.findViewById(id);
      if (imgEmptyTimers == null) {
        break missingId;
      }

      id = R.id.include_progress;
      View includeProgress = rootView.findViewById(id);
      if (includeProgress == null) {
        break missingId;
      }
      IncludeConnectionInProgressBinding binding_includeProgress = IncludeConnectionInProgressBinding.bind(includeProgress);

      id = R.id.lay_timers_empty;
      LinearLayout layTimersEmpty = rootView.findViewById(id);
      if (layTimersEmpty == null) {
        break missingId;
      }

      id = R.id.list_timers;
      RecyclerView listTimers = rootView.findViewById(id);
      if (listTimers == null) {
        break missingId;
      }

      id = R.id.text_empty_timers;
      TextView textEmptyTimers = rootView.findViewById(id);
      if (textEmptyTimers == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new FragmentTimersBinding((ConstraintLayout) rootView, binding_appbar, btnAddTimer,
          imgEmptyTimers, binding_includeProgress, layTimersEmpty, listTimers, textEmptyTimers,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example "norvavel.tion.ru:id/list_timers".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

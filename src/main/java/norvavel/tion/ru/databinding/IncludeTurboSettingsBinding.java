/*
 * Gives typed access to the progress bar and the SelectAgainSpinner inside the
 * include_turbo_settings layout. Inflating leads into bind, which resolves the two children by id,
 * progress bar first. It returns a binding holding them with the root, or throws naming the first
 * id it could not resolve.
 */
package norvavel.tion.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norvavel.tion.ru.R;
import norvavel.tion.ru.views.SelectAgainSpinner;

/**
 * A view binding for the include_turbo_settings.xml layout file.
 */
public final class IncludeTurboSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressTurbo;

  @NonNull
  public final SelectAgainSpinner spinnerTurboPeriod;

  private IncludeTurboSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressTurbo, @NonNull SelectAgainSpinner spinnerTurboPeriod) {
    this.rootView = rootView;
    this.progressTurbo = progressTurbo;
    this.spinnerTurboPeriod = spinnerTurboPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTurboSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTurboSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_turbo_settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTurboSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_turbo;
      ProgressBar progressTurbo = rootView.findViewById(id);
      if (progressTurbo == null) {
        break missingId;
      }

      id = R.id.spinner_turbo_period;
      SelectAgainSpinner spinnerTurboPeriod = rootView.findViewById(id);
      if (spinnerTurboPeriod == null) {
        break missingId;
      }

      return new IncludeTurboSettingsBinding((ConstraintLayout) rootView, progressTurbo,
          spinnerTurboPeriod);
    }
    // For example, with progress_turbo present and spinner_turbo_period absent, id still holds
    // R.id.spinner_turbo_period and the message ends in "id/spinner_turbo_period".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

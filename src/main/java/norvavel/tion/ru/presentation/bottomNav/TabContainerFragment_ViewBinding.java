/*
 * Connects TabContainerFragment's progressBar field to the progress_view view under the given root
 * and clears it again on unbind; the constructor fails if that view is missing or is not a
 * ProgressBar.
 */
package norvavel.tion.ru.presentation.bottomNav;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TabContainerFragment_ViewBinding implements Unbinder {
  private TabContainerFragment target;

  @UiThread
  public TabContainerFragment_ViewBinding(TabContainerFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabContainerFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}

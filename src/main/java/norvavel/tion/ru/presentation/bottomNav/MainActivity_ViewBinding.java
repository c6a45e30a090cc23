/*
 * Connects MainActivity's four view fields to views in the layout and later clears them. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view has another type. unbind sets the fields to null and may be called only
 * once.
 */
package norvavel.tion.ru.presentation.bottomNav;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the content set by setContentView, so binding must come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'container'", ViewGroup.class);
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.main_root_lay, "field 'rootLay'", ConstraintLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'bottomNavigationView'", BottomNavigationViewEx.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.rootLay = null;
    target.bottomNavigationView = null;
    target.progressBar = null;
  }
}

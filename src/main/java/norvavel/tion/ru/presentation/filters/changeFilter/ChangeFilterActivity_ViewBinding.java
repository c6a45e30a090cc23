/*
 * Binds the change-filter screen's views into the activity's fields with Butterknife and wires the
 * skip button to the activity's reset handler. The constructor looks up each view under the given
 * source and assigns it to the target's field. It also keeps the skip button so unbind can detach
 * its listener. unbind must run once, after binding; it clears every bound field and the listener
 * so the activity no longer holds its view tree.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class ChangeFilterActivity_ViewBinding implements Unbinder {
  private ChangeFilterActivity activity;

  private View skipBtnView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the activity's whole
   * window hierarchy.
   */
  @UiThread
  public ChangeFilterActivity_ViewBinding(ChangeFilterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFilterActivity_ViewBinding(final ChangeFilterActivity target, View source) {
    this.activity = target;

    // Each required lookup throws, naming the field from its description string, when the id is
    // absent or the view has another type, so a layout mismatch surfaces at bind time.
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.text_title_toolbar, "field 'toolbarTitleText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    View view = Utils.findRequiredView(source, R.id.btn_skip, "field 'skipBtn' and method 'resetBtnClicked'");
    target.skipBtn = Utils.castView(view, R.id.btn_skip, "field 'skipBtn'", Button.class);
    // Kept only so unbind can remove the click listener later.
    skipBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap reaches
    // resetBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetBtnClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.progressBarCircle = Utils.findRequiredViewAsType(source, R.id.progress_bar_circle, "field 'progressBarCircle'", ProgressBar.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'toolbarImg'", ImageView.class);
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFilterActivity target = this.activity;
    // A second call throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbarTitleText = null;
    target.toolbar = null;
    target.indicator = null;
    target.skipBtn = null;
    target.viewPager = null;
    target.progressBarCircle = null;
    target.toolbarImg = null;
    target.rootLay = null;

    this.skipBtnView.setOnClickListener(null);
    this.skipBtnView = null;
  }
}

/*
 * Binds TutorialActivity's views and click handlers from the layout and clears them again. The
 * constructor looks up each id in the source view and throws if a required view is missing or has
 * the wrong type. It assigns the activity's fields and wires the two buttons to onSkipBtnClicked
 * and onStartBtnClicked through debouncing listeners. The button views are kept so that unbind can
 * remove their listeners, and unbind may run only once.
 */
package norvavel.tion.ru.presentation.tutorial;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View skipBtnView;

  private View startBtnView;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // With no source given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'skipBtn' and method 'onSkipBtnClicked'");
    target.skipBtn = Utils.castView(view, R.id.btn_skip, "field 'skipBtn'", Button.class);
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'startBtn' and method 'onStartBtnClicked'");
    target.startBtn = Utils.castView(view, R.id.btn_start, "field 'startBtn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartBtnClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.skipBtn = null;
    target.startBtn = null;
    target.viewPager = null;

    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}

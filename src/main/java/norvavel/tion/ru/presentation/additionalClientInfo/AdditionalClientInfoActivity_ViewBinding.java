/*
 * Looks up the activity's nine views by id and wires the Skip and Done buttons to the activity's
 * click methods, then undoes all of this in unbind. The one-argument constructor searches the
 * window's decor view. Each lookup throws if the id is missing or the view has another type. The
 * two button views are kept in fields so that unbind can remove their click listeners after it
 * nulls the activity's fields.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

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

public class AdditionalClientInfoActivity_ViewBinding implements Unbinder {
  private AdditionalClientInfoActivity target;

  private View skipBtnView;

  private View doneBtnView;

  @UiThread
  public AdditionalClientInfoActivity_ViewBinding(AdditionalClientInfoActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionalClientInfoActivity_ViewBinding(final AdditionalClientInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.text_title_toolbar, "field 'toolbarTitleText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'skipBtn' and method 'skipBtnClicked'");
    target.skipBtn = Utils.castView(view, R.id.btn_skip, "field 'skipBtn'", Button.class);
    skipBtnView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread. A quick double tap therefore runs skipBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'doneBtnClicked'");
    target.doneBtn = Utils.castView(view, R.id.btn_done, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneBtnClicked();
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
    AdditionalClientInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleText = null;
    target.toolbar = null;
    target.indicator = null;
    target.skipBtn = null;
    target.doneBtn = null;
    target.viewPager = null;
    target.progressBarCircle = null;
    target.toolbarImg = null;
    target.rootLay = null;

    // Removing the listeners drops the anonymous click classes, which reach the activity through
    // their captured target.
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}

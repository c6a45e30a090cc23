/*
 * Connects StocksFragment's annotated fields to views in its inflated layout, routes the
 * details-button click to onDetailsClicked, and undoes both in unbind. The constructor looks up
 * each view by id and fails if one is missing or has the wrong type. unbind clears the fields and
 * the click listener and may be called only once.
 */
package norvavel.tion.ru.presentation.stocks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class StocksFragment_ViewBinding implements Unbinder {
  private StocksFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field is cleared.
   */
  private View viewDetailsBtnView;

  @UiThread
  public StocksFragment_ViewBinding(StocksFragment target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_details, "field 'detailsBtn' and method 'onDetailsClicked'");
    target.detailsBtn = Utils.castView(view, R.id.btn_details, "field 'detailsBtn'", Button.class);
    viewDetailsBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has moved
    // on, so a double tap calls onDetailsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notInternetConnectionLay = Utils.findRequiredViewAsType(source, R.id.lay_not_internet_connection, "field 'notInternetConnectionLay'", ViewGroup.class);
    target.stocksGroup = Utils.findRequiredViewAsType(source, R.id.group_stocks, "field 'stocksGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StocksFragment target = this.target;
    // A second unbind fails here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.detailsBtn = null;
    target.toolbar = null;
    target.notInternetConnectionLay = null;
    target.stocksGroup = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // fragment.
    viewDetailsBtnView.setOnClickListener(null);
    viewDetailsBtnView = null;
  }
}

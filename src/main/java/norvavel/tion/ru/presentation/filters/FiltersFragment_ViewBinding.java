/*
 * Connects FiltersFragment's view fields and click handlers to a layout. The constructor looks up
 * each required view, failing if one is missing or of the wrong type, and sets debounced click
 * listeners that call the fragment's handlers. unbind reverses this, clearing the fields and
 * listeners so the fragment no longer holds the views. Bindings can be cleared once; a second
 * unbind throws.
 */
package norvavel.tion.ru.presentation.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View btnChangeView;

  private View btnBuyView;

  @UiThread
  public FiltersFragment_ViewBinding(final FiltersFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.filtersImg = Utils.findRequiredViewAsType(source, R.id.img_filters, "field 'filtersImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onBtnChangeClicked'");
    btnChangeView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not start the change flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onBtnBuyClicked'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.descriptionText = null;
    target.filtersImg = null;
    target.titleText = null;

    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}

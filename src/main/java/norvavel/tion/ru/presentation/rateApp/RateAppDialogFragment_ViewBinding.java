/*
 * Connects RateAppDialogFragment to its layout. It finds the message text and the what's-new
 * button by id and wires all four clickable views to the fragment's click method. A missing id
 * fails at bind time. unbind clears the fields and listeners so the views no longer reach the
 * fragment.
 */
package norvavel.tion.ru.presentation.rateApp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateAppDialogFragment_ViewBinding implements Unbinder {
  private RateAppDialogFragment target;

  private View whatNewBtnView;

  private View positiveButtonView;

  private View negativeButtonView;

  private View imgCloseView;

  @UiThread
  public RateAppDialogFragment_ViewBinding(final RateAppDialogFragment target, View source) {
    this.target = target;

    View view;
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageText'", TextView.class);
    // The what's-new view is both a field and a click target, so it is found once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_what_new, "field 'whatNewBtn' and method 'click'");
    target.whatNewBtn = Utils.castView(view, R.id.btn_what_new, "field 'whatNewBtn'", TextView.class);
    whatNewBtnView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not open the store or the prompt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_button, "method 'click'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_button, "method 'click'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'click'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateAppDialogFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.whatNewBtn = null;

    whatNewBtnView.setOnClickListener(null);
    whatNewBtnView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}

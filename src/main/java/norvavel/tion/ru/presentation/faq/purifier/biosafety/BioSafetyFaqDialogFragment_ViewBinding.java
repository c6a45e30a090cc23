/*
 * Connects the views in the bio-safety dialog's layout to the fragment's fields and click
 * handlers, and undoes that on unbind. The constructor looks up each required view by id in source
 * and casts it to the expected type. It keeps the four clickable views and attaches debouncing
 * listeners that call the fragment's handlers. unbind nulls the fragment's fields, removes the
 * listeners, and can succeed only once.
 */
package norvavel.tion.ru.presentation.faq.purifier.biosafety;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BioSafetyFaqDialogFragment_ViewBinding implements Unbinder {
  private BioSafetyFaqDialogFragment target;

  private View acceptButtonView;

  private View cancelButtonView;

  private View orderButtonView;

  private View replaceFilterButtonView;

  @UiThread
  public BioSafetyFaqDialogFragment_ViewBinding(BioSafetyFaqDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has a different type; the string names
    // the field in that error.
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.biosafety_subtitle_text, "field 'subtitleView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.biosafety_status_button, "field 'statusView'", Button.class);
    View view;
    // Lookup and cast are done separately so the same View can both fill the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.biosafety_accept_button, "field 'acceptButton' and method 'onAcceptClicked'");
    target.acceptButton = Utils.castView(view, R.id.biosafety_accept_button, "field 'acceptButton'", Button.class);
    acceptButtonView = view;
    // DebouncingOnClickListener folds rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.biosafety_cancel_button, "field 'cancelButton' and method 'onCancelClicked'");
    target.cancelButton = Utils.castView(view, R.id.biosafety_cancel_button, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.biosafety_order_filter_button, "field 'orderButton' and method 'onOrderClicked'");
    target.orderButton = Utils.castView(view, R.id.biosafety_order_filter_button, "field 'orderButton'", Button.class);
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClicked();
      }
    });
    // The replace-filter button is routed to the fragment's onButtonClicked.
    view = Utils.findRequiredView(source, R.id.biosafety_replace_filter_button, "field 'replaceFilterButton' and method 'onButtonClicked'");
    target.replaceFilterButton = Utils.castView(view, R.id.biosafety_replace_filter_button, "field 'replaceFilterButton'", Button.class);
    replaceFilterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BioSafetyFaqDialogFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;
    target.statusView = null;
    target.acceptButton = null;
    target.cancelButton = null;
    target.orderButton = null;
    target.replaceFilterButton = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // the anonymous classes.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
    replaceFilterButtonView.setOnClickListener(null);
    replaceFilterButtonView = null;
  }
}

/*
 * Wires the three views of the stock item layout into StockItemFragment's fields by id. It
 * implements Unbinder so the fragment can drop those references when its view is destroyed.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StockItemFragment_ViewBinding implements Unbinder {

  private StockItemFragment fragment;

  @UiThread
  public StockItemFragment_ViewBinding(StockItemFragment fragment, View view) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    fragment.iconImg = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'iconImg'", ImageView.class);
    fragment.titleText = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'titleText'", TextView.class);
    fragment.descriptionText = Utils.findRequiredViewAsType(view, R.id.text_description, "field 'descriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockItemFragment temp = fragment;
    // A second unbind finds fragment already null and throws instead of silently doing nothing.
    if (temp == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    temp.iconImg = null;
    temp.titleText = null;
    temp.descriptionText = null;
  }
}

/*
 * Looks up the fragment's four views in the inflated layout and wires the detail-text click to
 * onDetailTextClick. unbind clears both the view fields and the click listener.
 */
package norvavel.tion.ru.presentation.whatsNew.whatsnew_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WhatsNewItemFragment_ViewBinding implements Unbinder {
  private WhatsNewItemFragment target;

  private View detailTextClickView;

  @UiThread
  public WhatsNewItemFragment_ViewBinding(final WhatsNewItemFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, and the message names
    // the field.
    target.iconImgView = Utils.findRequiredViewAsType(source, R.id.what_new_img, "field 'iconImgView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.what_new_title_text, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.what_new_description_text, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.what_new_detail_text, "field 'detailTextView' and method 'onDetailTextClick'");
    target.detailTextView = Utils.castView(view, R.id.what_new_detail_text, "field 'detailTextView'", TextView.class);
    // This view is kept so that unbind can remove its listener.
    detailTextClickView = view;
    // The debouncing listener drops rapid repeated taps before it calls onDetailTextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDetailTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsNewItemFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImgView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.detailTextView = null;

    // Removing the listener stops a late click from reaching the fragment after unbind.
    detailTextClickView.setOnClickListener(null);
    detailTextClickView = null;
  }
}

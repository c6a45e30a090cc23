/*
 * Wires FaqDialogFragment's fields and its accept handler to the inflated layout. The constructor
 * looks up five views by id and gives the accept button a click listener that calls
 * onAcceptClicked. unbind undoes both steps.
 */
package norvavel.tion.ru.presentation.faq.breezer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

public class FaqDialogFragment_ViewBinding implements Unbinder {
  private FaqDialogFragment target;

  /**
   * Kept so unbind can detach the click listener without looking the button up again.
   */
  private View acceptButtonView;

  @UiThread
  public FaqDialogFragment_ViewBinding(final FaqDialogFragment target, View source) {
    this.target = target;

    View view;
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.warningText = Utils.findRequiredViewAsType(source, R.id.text_warning, "field 'warningText'", TextView.class);
    target.heaterInfoFlexLay = Utils.findRequiredViewAsType(source, R.id.flex_heater_info, "field 'heaterInfoFlexLay'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClicked'");
    acceptButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a double
    // tap calls onAcceptClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqDialogFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.titleText = null;
    target.descriptionText = null;
    target.warningText = null;
    target.heaterInfoFlexLay = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}

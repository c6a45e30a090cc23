/*
 * Binds the dialog's widget fields to views found by id under the given root and connects the
 * Accept button to onAcceptClicked through a debouncing click listener. unbind reverses this: it
 * clears every bound field and the click listener, and it can run only once.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsOfUseDialogFragment_ViewBinding implements Unbinder {
  private TermsOfUseDialogFragment target;

  private View acceptBtnView;

  @UiThread
  public TermsOfUseDialogFragment_ViewBinding(final TermsOfUseDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with that id and type; the description string names the field in
    // the error raised when it is missing.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImg'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.termsCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_terms, "field 'termsCheckBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'acceptBtn' and method 'onAcceptClicked'");
    target.acceptBtn = Utils.castView(view, R.id.btn_accept, "field 'acceptBtn'", Button.class);
    // The raw view is kept so unbind can remove its click listener later.
    acceptBtnView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread's next
    // posted task runs, so a quick double tap calls onAcceptClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    target.nationalityView = Utils.findRequiredView(source, R.id.nationality_view, "field 'nationalityView'");
    target.nationalityRadioGroup = Utils.findRequiredViewAsType(source, R.id.nationality_radio_group, "field 'nationalityRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsOfUseDialogFragment target = this.target;
    // target is cleared first, so a second call to unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.descriptionText = null;
    target.titleText = null;
    target.termsCheckBox = null;
    target.acceptBtn = null;
    target.nationalityView = null;
    target.nationalityRadioGroup = null;

    acceptBtnView.setOnClickListener(null);
    acceptBtnView = null;
  }
}

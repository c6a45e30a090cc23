/*
 * Binds `RegistrationFragment`'s annotated views from an inflated layout and wires the register
 * button to `onBtnRegisterClicked`. The constructor fills each field and attaches a debounced
 * click listener. `unbind` clears the fields and the listener, can run only once, and throws if
 * called again.
 */
package norvavel.tion.ru.presentation.registration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value marks the bindings as already cleared.
   */
  private RegistrationFragment target;

  /**
   * Kept so that `unbind` can detach the click listener from the button.
   */
  private View registerButtonView;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing or the view has a different type, so a
    // layout mismatch fails right away.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEdit'", TextInputEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEdit'", TextInputEditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'passwordInputLayout'", TextInputLayout.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.additionalInfoText = Utils.findRequiredViewAsType(source, R.id.text_additional_info, "field 'additionalInfoText'", TextView.class);
    // The description string names the handler method, so a missing button is reported against
    // `onBtnRegisterClicked`.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onBtnRegisterClicked'");
    registerButtonView = view;
    // `DebouncingOnClickListener` ignores repeated clicks that arrive in quick succession, which
    // limits duplicate register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnRegisterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second `unbind` call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailInputLayout = null;
    target.emailEdit = null;
    target.passwordEdit = null;
    target.passwordInputLayout = null;
    target.descriptionText = null;
    target.additionalInfoText = null;

    // Removes the listener so the button no longer holds a reference to the fragment through it.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}

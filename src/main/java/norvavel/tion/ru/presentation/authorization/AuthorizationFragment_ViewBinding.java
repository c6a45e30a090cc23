/*
 * Binds AuthorizationFragment's annotated fields and click handlers to a view tree and later
 * releases them. The constructor looks up each id in source and throws if a required view is
 * missing or of the wrong type. It then assigns the fragment's fields and installs debouncing
 * listeners that call the three click methods. It keeps its own references to the three clickable
 * views, so unbind can detach their listeners after nulling the fragment's fields.
 */
package norvavel.tion.ru.presentation.authorization;

import android.view.View;
import android.widget.Button;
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

public class AuthorizationFragment_ViewBinding implements Unbinder {
  private AuthorizationFragment target;

  private View forgotPasswordView;

  private View registrationView;

  /**
   * btn_enter has no fragment field, so this reference is the only handle unbind has for clearing
   * its listener.
   */
  private View enterView;

  @UiThread
  public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEdit'", TextInputEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEdit'", TextInputEditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'passwordInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "field 'mBtnForgotPassword' and method 'onBtnForgotPasswordClicked'");
    target.mBtnForgotPassword = Utils.castView(view, R.id.btn_forgot_password, "field 'mBtnForgotPassword'", Button.class);
    forgotPasswordView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registration, "field 'mBtnRegistration' and method 'onBtnRegistrationClicked'");
    target.mBtnRegistration = Utils.castView(view, R.id.btn_registration, "field 'mBtnRegistration'", Button.class);
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegistrationClicked();
      }
    });
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    // The description names only the method, since btn_enter binds a handler but no field.
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onBtnEnterClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEnterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationFragment target = this.target;
    // A second unbind throws; nulling this.target first is what marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailInputLayout = null;
    target.emailEdit = null;
    target.passwordEdit = null;
    target.passwordInputLayout = null;
    target.mBtnForgotPassword = null;
    target.mBtnRegistration = null;
    target.descriptionText = null;

    // Listeners are removed from the views themselves, so the views no longer reach the fragment
    // through the anonymous listeners.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    registrationView.setOnClickListener(null);
    registrationView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}

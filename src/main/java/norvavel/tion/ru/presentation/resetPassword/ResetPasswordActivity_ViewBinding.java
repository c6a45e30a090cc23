/*
 * Connects ResetPasswordActivity's view fields to views in the given root and wires the send
 * button to sendBtnClicked. unbind clears those fields and the listener, and it may be called only
 * once.
 */
package norvavel.tion.ru.presentation.resetPassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

@SuppressWarnings("ALL")
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View sendButtonView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With no explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEdit'", TextInputEditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_circle, "field 'progressBar'", ProgressBar.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'toolbarImg'", ImageView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.text_title_toolbar, "field 'toolbarTitleText'", TextView.class);
    // The button is kept in sendButtonView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'sendBtnClicked'");
    sendButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailEdit = null;
    target.inputLayoutEmail = null;
    target.progressBar = null;
    target.toolbarImg = null;
    target.toolbarTitleText = null;

    // Removing the listener drops its reference to the activity held by the button.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}

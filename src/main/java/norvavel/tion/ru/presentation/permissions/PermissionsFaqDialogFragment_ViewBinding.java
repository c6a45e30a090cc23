/*
 * Butter Knife binding for PermissionsFaqDialogFragment. The constructor fills the fragment's icon
 * and description fields and wires the accept button to onAcceptClicked through a debouncing
 * listener. unbind undoes all of this.
 */
package norvavel.tion.ru.presentation.permissions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionsFaqDialogFragment_ViewBinding implements Unbinder {
  private PermissionsFaqDialogFragment target;

  private View acceptView;

  @UiThread
  public PermissionsFaqDialogFragment_ViewBinding(final PermissionsFaqDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImg'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    // The description string names the target method in the error thrown when the view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClicked'");
    acceptView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks asks the presenter
    // to close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsFaqDialogFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.descriptionText = null;

    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}

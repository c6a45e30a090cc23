/*
 * Binds the firmware update activity's view fields from its layout and wires the add and cancel
 * buttons to its click methods, then undoes all of this in unbind. The constructor looks up each
 * view by id and fails if a view is missing or has the wrong type. It keeps the two button views
 * so unbind can detach their listeners. unbind clears the target's fields and listeners once;
 * calling it again throws IllegalStateException.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity target;

  private View addBtnView;

  private View cancelBtnView;

  @UiThread
  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmwareUpdateActivity_ViewBinding(final FirmwareUpdateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception thrown when the id is missing or the
    // type does not match.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Looked up as a plain View first because the same view becomes both the field and the click
    // source. It is kept in addBtnView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'addBtn' and method 'onAddBtnClicked'");
    target.addBtn = Utils.castView(view, R.id.btn_add, "field 'addBtn'", Button.class);
    addBtnView = view;
    // The debouncing listener drops a tap that follows the previous one before the main thread has
    // re-enabled clicks, so a quick double tap calls onAddBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelBtn' and method 'onCancelBtnClicked'");
    target.cancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnClicked();
      }
    });
    target.progressBarCircle = Utils.findRequiredViewAsType(source, R.id.progress_bar_circle, "field 'progressBarCircle'", ProgressBar.class);
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'rootLay'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmwareUpdateActivity target = this.target;
    // The target is cleared below, so a second unbind finds it null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.subtitleText = null;
    target.iconImg = null;
    target.progressBar = null;
    target.addBtn = null;
    target.cancelBtn = null;
    target.progressBarCircle = null;
    target.rootLay = null;

    // Removing the listeners stops the button views from keeping a reference to the activity
    // through the anonymous click handlers.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}

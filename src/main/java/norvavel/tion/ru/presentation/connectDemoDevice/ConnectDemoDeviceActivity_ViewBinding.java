/*
 * Connects the activity's fields to the views in its layout and wires the add button's click to
 * the activity's click method. The constructor looks up each view by id, and findRequired fails at
 * once if one is missing. The button view is kept so that unbind can remove its listener. unbind
 * clears every field and may run only once.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConnectDemoDeviceActivity_ViewBinding implements Unbinder {
  private ConnectDemoDeviceActivity boundActivity;
  private View addButtonView;

  @UiThread
  public ConnectDemoDeviceActivity_ViewBinding(ConnectDemoDeviceActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectDemoDeviceActivity_ViewBinding(final ConnectDemoDeviceActivity target, View source) {
    this.boundActivity = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'addBtn' and method 'click'");
    target.addBtn = Utils.castView(view, R.id.btn_add, "field 'addBtn'", Button.class);
    addButtonView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap doesn't call onAddClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.rootLay = Utils.findRequiredView(source, R.id.root_lay, "field 'rootLay'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBarCircle = Utils.findRequiredViewAsType(source, R.id.progress_bar_circle, "field 'progressBarCircle'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDemoDeviceActivity target = this.boundActivity;
    // A second unbind throws, because boundActivity is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    target.titleText = null;
    target.subtitleText = null;
    target.iconImg = null;
    target.addBtn = null;
    target.rootLay = null;
    target.progressBar = null;
    target.progressBarCircle = null;

    // The listener is removed because it captures the activity through target.
    this.addButtonView.setOnClickListener(null);
    this.addButtonView = null;
  }
}

/*
 * Connects the activity's view fields and button clicks to the views of a layout and undoes this
 * on unbind. The constructor looks up each required view by id, fails if one is missing or of the
 * wrong type, and writes it into the activity. Both buttons get a debouncing listener that
 * forwards to the activity's click. The two button views are kept so that unbind can remove those
 * listeners.
 */
package norvavel.tion.ru.presentation.connectDevice;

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

public class ConnectDeviceActivity_ViewBinding implements Unbinder {
	private ConnectDeviceActivity target;

	private View addBtnView;
	private View cancelBtnView;

	@UiThread
	public ConnectDeviceActivity_ViewBinding(ConnectDeviceActivity target) {
		// Uses the window's decor view as the root, so the content view has to be set before this
		// runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ConnectDeviceActivity_ViewBinding(final ConnectDeviceActivity target, View source) {
		this.target = target;

		View view;
		target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
		target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
		target.iconImg = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_add, "field 'addBtn' and method 'click'");
		target.addBtn = Utils.castView(view, R.id.btn_add, "field 'addBtn'", Button.class);
		addBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.click(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelBtn' and method 'click'");
		target.cancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'cancelBtn'", Button.class);
		cancelBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.click(clickedView);
			}
		});
		target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scrollRoot'", ScrollView.class);
		target.rootLay = Utils.findRequiredView(source, R.id.root_lay, "field 'rootLay'");
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
		target.progressBarCircle = Utils.findRequiredViewAsType(source, R.id.progress_bar_circle, "field 'progressBarCircle'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ConnectDeviceActivity target = this.target;
		// A second unbind fails at once instead of touching cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleText = null;
		target.subtitleText = null;
		target.iconImg = null;
		target.addBtn = null;
		target.cancelBtn = null;
		target.scrollRoot = null;
		target.rootLay = null;
		target.progressBar = null;
		target.progressBarCircle = null;

		// Listeners are removed through the kept views because the activity's button fields were
		// nulled above.
		addBtnView.setOnClickListener(null);
		addBtnView = null;
		cancelBtnView.setOnClickListener(null);
		cancelBtnView = null;
	}
}

/*
 * Connects BecomeBetaTesterActivity to its layout. The constructor looks up each view by id under
 * a root view, stores it in the activity's fields, and wires the beta-tester button to
 * becomeBetaTesterClick. unbind undoes all of this exactly once.
 */
package norvavel.tion.ru.presentation.betaTest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BecomeBetaTesterActivity_ViewBinding implements Unbinder {
    private BecomeBetaTesterActivity target;

    private View becomeBetaTesterView;

    @UiThread
    public BecomeBetaTesterActivity_ViewBinding(BecomeBetaTesterActivity target) {
        // With no explicit root, the window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BecomeBetaTesterActivity_ViewBinding(final BecomeBetaTesterActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field when the id is missing or the view
        // has another type, so a layout mismatch shows up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'toolbarImg'", ImageView.class);
        target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.text_title_toolbar, "field 'toolbarTitleText'", TextView.class);
        target.detailsText = Utils.findRequiredViewAsType(source, R.id.text_details, "field 'detailsText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_become_beta_tester, "method 'becomeBetaTesterClick'");
        becomeBetaTesterView = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap does not
        // call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.becomeBetaTesterClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BecomeBetaTesterActivity target = this.target;
        // target also marks whether the bindings are live: a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarImg = null;
        target.toolbarTitleText = null;
        target.detailsText = null;

        // The listener is detached from the button as well, since it holds a reference to target.
        becomeBetaTesterView.setOnClickListener(null);
        becomeBetaTesterView = null;
    }
}

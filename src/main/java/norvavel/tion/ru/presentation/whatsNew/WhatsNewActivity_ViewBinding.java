/*
 * Finds the activity's four views under a root view and assigns them to its fields. It also wires
 * the skip and start buttons to their click handlers. unbind clears the fields and the listeners,
 * so it reverses the constructor. After unbind the binding holds no target, and a second unbind
 * throws.
 */
package norvavel.tion.ru.presentation.whatsNew;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class WhatsNewActivity_ViewBinding implements Unbinder {
    private WhatsNewActivity target;

    private View skipBtnView;
    private View startBtnView;

    @UiThread
    public WhatsNewActivity_ViewBinding(WhatsNewActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WhatsNewActivity_ViewBinding(final WhatsNewActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing or wrongly typed view fails here with the quoted field name
        // in the message.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'skipBtn' and method 'onSkipBtnClicked'");
        target.skipBtn = Utils.castView(view, R.id.btn_skip, "field 'skipBtn'", Button.class);
        // Kept so unbind can remove the listener later.
        skipBtnView = view;
        // The debouncing listener ignores rapid repeated clicks, so a double tap does not call
        // completeWhatsNew twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'startBtn' and method 'onStartBtnClicked'");
        target.startBtn = Utils.castView(view, R.id.btn_start, "field 'startBtn'", Button.class);
        startBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartBtnClicked();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WhatsNewActivity target = this.target;
        // A cleared target marks the binding as already released, so a second call fails instead
        // of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.skipBtn = null;
        target.startBtn = null;
        target.viewPager = null;

        // Removing the listeners stops the buttons from keeping references to the released
        // activity.
        skipBtnView.setOnClickListener(null);
        skipBtnView = null;
        startBtnView.setOnClickListener(null);
        startBtnView = null;
    }
}

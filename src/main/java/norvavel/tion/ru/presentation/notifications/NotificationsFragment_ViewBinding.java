/*
 * Looks up the four views that the fragment declares with BindView in the inflated layout and
 * assigns them to its fields; unbind clears them again.
 */
package norvavel.tion.ru.presentation.notifications;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationsFragment_ViewBinding implements Unbinder {
    private NotificationsFragment target;

    @UiThread
    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or the view has
        // another type, so the layout must contain all four views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.newsAndPromotionsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_news_and_promotions,
                "field 'newsAndPromotionsSwitch'", SwitchCompat.class);
        target.changeFiltersSwitch = Utils.findRequiredViewAsType(source, R.id.switch_change_filters, "field 'changeFiltersSwitch'",
                SwitchCompat.class);
        target.notificationsApproveSwitch = Utils.findRequiredViewAsType(source, R.id.switch_notifications_approve, "field " +
                "'notificationsApproveSwitch'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsFragment target = this.target;
        // A second unbind throws, which is why the fragment nulls its Unbinder after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding views past onDestroyView.
        target.toolbar = null;
        target.newsAndPromotionsSwitch = null;
        target.changeFiltersSwitch = null;
        target.notificationsApproveSwitch = null;
    }
}

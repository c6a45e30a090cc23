/*
 * Connects ProfileFragment's view fields and click handlers to views in the inflated layout, and
 * later clears them. The constructor looks up each required view by id, casts it into the
 * fragment's field, and attaches debouncing click listeners that call the fragment's avatar,
 * bonuses, stocks and logout handlers. unbind reverses this by nulling the fields and removing the
 * listeners, and it may run only once per binding.
 */
package norvavel.tion.ru.presentation.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import norvavel.tion.ru.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {

    private ProfileFragment boundFragment;

    /**
     * Only views that carry click listeners are kept, so that unbind can detach those listeners;
     * views bound only as fields need no reference here.
     */
    private View avatarView;
    private View bonusesLayView;
    private View stocksLayView;
    private View logoutLayView;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment fragment, View view) {
        boundFragment = fragment;

        fragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description names the field and the method, so a missing id produces an exception
        // that says what required the view.
        avatarView = Utils.findRequiredView(view, R.id.img_avatar, "field 'avatarImg' and method 'avatarClicked'");
        fragment.avatarImg = Utils.castView(avatarView, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not
        // trigger the handler twice.
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.avatarClicked();
            }
        });
        fragment.nameEdit = Utils.findRequiredViewAsType(view, R.id.edit_name, "field 'nameEdit'", EditText.class);
        fragment.bonusesValueText = Utils.findRequiredViewAsType(view, R.id.bonuses_text_value, "field 'bonusesValueText'", TextView.class);
        fragment.emailValueText = Utils.findRequiredViewAsType(view, R.id.email_text_value, "field 'emailValueText'", TextView.class);
        fragment.newStocksText = Utils.findRequiredViewAsType(view, R.id.new_stocks_text, "field 'newStocksText'", TextView.class);
        bonusesLayView = Utils.findRequiredView(view, R.id.bonuses_lay, "field 'bonusesLay' and method 'onBonusesLayClicked'");
        fragment.bonusesLay = Utils.castView(bonusesLayView, R.id.bonuses_lay, "field 'bonusesLay'", ConstraintLayout.class);
        bonusesLayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onBonusesLayClicked();
            }
        });
        stocksLayView = Utils.findRequiredView(view, R.id.stocks_lay, "field 'stocksLay' and method 'onStocksLayClicked'");
        fragment.stocksLay = Utils.castView(stocksLayView, R.id.stocks_lay, "field 'stocksLay'", ConstraintLayout.class);
        stocksLayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onStocksLayClicked();
            }
        });
        // The logout row has no field on the fragment, only a click handler, so it is looked up
        // but never cast.
        logoutLayView = Utils.findRequiredView(view, R.id.logout_lay, "method 'logoutClicked'");
        logoutLayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.logoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileFragment fragment = boundFragment;
        // A second unbind finds boundFragment already null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the binding stops referring to the fragment and any repeat call is
        // detected.
        boundFragment = null;

        fragment.toolbar = null;
        fragment.avatarImg = null;
        fragment.nameEdit = null;
        fragment.bonusesValueText = null;
        fragment.emailValueText = null;
        fragment.newStocksText = null;
        fragment.bonusesLay = null;
        fragment.stocksLay = null;

        // The listeners refer to the fragment, so they are removed before the view references are
        // dropped.
        avatarView.setOnClickListener(null);
        avatarView = null;
        bonusesLayView.setOnClickListener(null);
        bonusesLayView = null;
        stocksLayView.setOnClickListener(null);
        stocksLayView = null;
        logoutLayView.setOnClickListener(null);
        logoutLayView = null;
    }
}

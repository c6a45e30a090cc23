/*
 * Wraps a notification-preferences block inside an already inflated layout. The constructor looks
 * up one container and two check boxes once. Later calls read or set the boxes' state, or show and
 * hide the whole block.
 */
package norvavel.tion.ru.presentation.checkBoxNotifications;

import android.view.View;
import android.widget.CheckBox;

import norvavel.tion.ru.R;

public class CheckBoxNotificationsView {

    private View                rootView;
    private CheckBox            newsAndOffersCheckBox;
    private CheckBox            filterReplaceCheckBox;
    private View                notificationsView;

    public CheckBoxNotificationsView(View view) {
        rootView = view;
        initViews();
    }

    /**
     * The root layout must contain all three ids. A missing id leaves its field null, and the
     * first later call on that field fails.
     */
    private void initViews() {
        notificationsView = rootView.findViewById(R.id.notifications_view);
        filterReplaceCheckBox = rootView.findViewById(R.id.filter_replace_check_box);
        newsAndOffersCheckBox = rootView.findViewById(R.id.news_and_offers_check_box);
    }

    public boolean filterReplaceChecked() {
        return filterReplaceCheckBox.isChecked();
    }

    public boolean newsAndOffersChecked() {
        return newsAndOffersCheckBox.isChecked();
    }

    public void setChecked(boolean isChecked) {
        filterReplaceCheckBox.setChecked(isChecked);
        newsAndOffersCheckBox.setChecked(isChecked);
    }

    public void setVisibility(boolean isNeedShow) {
        notificationsView.setVisibility(isNeedShow ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows the notification preferences screen with three switches: the system notification
 * permission, news and promotions, and change-filters alerts. User toggles go through the
 * checked-change listeners to the presenter. The presenter sets the switches back through the
 * INotificationsView methods, which detach each listener while setting the state, so these updates
 * do not loop back. Each onStart asks the presenter to refresh, and toggling the permission switch
 * leads to a dialog that can open the system settings.
 */
package norvavel.tion.ru.presentation.notifications;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class NotificationsFragment extends BaseFragment implements INotificationsView, BackButtonListener {

    /**
     * Filled by the member injector from the Toothpick scope. createPresenter reads it, so
     * injection must happen before the presenter is requested.
     */
    @Inject
    Provider<NotificationsPresenter> presenterProvider;

    @InjectPresenter
    NotificationsPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.switch_change_filters)
    SwitchCompat changeFiltersSwitch;

    @BindView(R.id.switch_news_and_promotions)
    SwitchCompat newsAndPromotionsSwitch;

    @BindView(R.id.switch_notifications_approve)
    SwitchCompat notificationsApproveSwitch;

    /**
     * Holds the ButterKnife binding from onViewCreated until onDestroyView releases it; null when
     * no view is bound.
     */
    private Unbinder unbinder;


    /**
     * Listener for switch 'news and offers' UI state change. Transmit events to presenter.
     */
    private final CompoundButton.OnCheckedChangeListener newsAndPromotionsListener =
            (buttonView, isChecked) -> presenter.onNewsAndOffersChanged(isChecked);

    /**
     * Listener for switch 'filter notification' UI state change. Transmit events to presenter.
     */
    private final CompoundButton.OnCheckedChangeListener filtersListener =
            (buttonView, isChecked) -> presenter.onFilterReplacementChanged(isChecked);

    /**
     * Listener for switch approve permission UI state change. Transmit events to presenter.
     */
    private final CompoundButton.OnCheckedChangeListener approveListener =
            (buttonView, isChecked) -> presenter.onApproveModeChangeRequested(isChecked);


    /**
     * Opens the scope chain APP_SCOPE, BOTTOM_NAV_MAIN_SCOPE, NOTIFICATIONS_SCOPE, binds the
     * presenter as a singleton plus the fragment's Context in the innermost scope, then injects
     * this fragment. Repeated provider calls therefore return one presenter while that scope stays
     * open.
     */
    @Override
    protected void inject(Bundle savedInstanceState) {
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "NOTIFICATIONS_SCOPE");
        scope.installModules(new Module() {
            {
                bind(NotificationsPresenter.class).singletonInScope();
                bind(Context.class).toInstance(NotificationsFragment.this.getContext());
            }
        });
        Toothpick.inject(this, scope);
    }

    /**
     * Closes only the innermost scope, dropping the presenter singleton and the Context binding
     * while the parent scopes stay open.
     */
    @Override
    protected void closeScope() {
        Toothpick.closeScope("NOTIFICATIONS_SCOPE");
    }

    @ProvidePresenter
    NotificationsPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    /**
     * Runs on every start, so returning from the system settings re-reads the permission and the
     * stored flags.
     */
    @Override
    public void onStart() {
        presenter.refreshNotificationState();
        super.onStart();
    }

    /**
     * Binds views first, because initView and the later view-state calls touch the bound widgets.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Nulls the reference after unbinding, so a later onDestroyView without a new bind skips
     * unbind, which would throw on a second call.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    /**
     * Initialize view, presenter, etc
     */
    private void initView() {
        setupRouter();
        setupToolbar();
    }

    /**
     * Init presenter router
     */
    private void setupRouter() {
        // Without a parent fragment, no router is set. A parent fragment must implement
        // RouterProvider, or the cast throws ClassCastException.
        if (getParentFragment() != null) {
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
        }
    }

    /**
     * Init app header view
     */
    private void setupToolbar() {
        // Sets up the toolbar only when hosted by an AppCompatActivity; its back button reaches
        // the presenter through onToolbarBackClick.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            settingActionBar(getString(R.string.notifications_toolbar_title), toolbar, this::onToolbarBackClick);
        }
    }

    /**
     * Handler for toolbar's 'Back' button listener. Transmit events to presenter.
     *
     * @param view event source
     */
    private void onToolbarBackClick(View view) {
        presenter.onBackPressed();
    }

    @Override
    public void setNotificationsApproveMode(boolean isChecked) {
        // Detaching the listener first keeps setChecked from calling onApproveModeChangeRequested,
        // which would open the settings dialog again on a programmatic change. The listener is
        // restored afterwards.
        notificationsApproveSwitch.setOnCheckedChangeListener(null);
        notificationsApproveSwitch.setChecked(isChecked);
        notificationsApproveSwitch.setOnCheckedChangeListener(approveListener);
    }

    @Override
    public void setNewsAndPromotionsMode(boolean isChecked) {
        // Same detach, set, restore order, so showing a stored flag does not save it back through
        // the presenter.
        newsAndPromotionsSwitch.setOnCheckedChangeListener(null);
        newsAndPromotionsSwitch.setChecked(isChecked);
        newsAndPromotionsSwitch.setOnCheckedChangeListener(newsAndPromotionsListener);
    }

    @Override
    public void setChangeFiltersMode(boolean isChecked) {
        changeFiltersSwitch.setOnCheckedChangeListener(null);
        changeFiltersSwitch.setChecked(isChecked);
        changeFiltersSwitch.setOnCheckedChangeListener(filtersListener);
    }

    @Override
    public void setEnableNewsAndPromotionsBlock(boolean enable) {
        newsAndPromotionsSwitch.setEnabled(enable);
    }

    @Override
    public void setEnableChangeFiltersBlock(boolean enable) {
        changeFiltersSwitch.setEnabled(enable);
    }

    /**
     * The negative button reverts the approve switch and the positive button opens the system
     * settings. The builder uses getContext(), so the fragment must be attached.
     */
    @Override
    public void showNotificationSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.support_notification_settings_dialog_title);
        builder.setMessage(R.string.support_notification_settings_dialog_message);

        builder.setNegativeButton(R.string.support_notification_settings_dialog_negative_btn,
                (dialog, which) -> onNegativeButtonClick(dialog, which));
        builder.setPositiveButton(R.string.support_notification_settings_dialog_positive_btn,
                (dialog, which) -> onPositiveButtonClick(dialog, which));

        AlertDialog problemSelectionDialog = builder.create();
        problemSelectionDialog.show();
    }

    /**
     * Revert the approve switch to its previous state and close the dialog
     *
     * @param dialog instance of current alert dialog fragment
     * @param which  clicked button
     */
    private void onNegativeButtonClick(DialogInterface dialog, int which) {
        // The user's toggle has already flipped the switch, so inverting the current state
        // restores it. Example: the switch goes from off to on, isChecked() is true, and this sets
        // it back to false with the listener detached.
        setNotificationsApproveMode(!notificationsApproveSwitch.isChecked());
        dialog.dismiss();
    }

    /**
     * Open app notification settings
     *
     * @param dialog instance of current alert dialog fragment
     * @param which  clicked button
     */
    private void onPositiveButtonClick(DialogInterface dialog, int which) {
        // Does not revert the switch; the refresh in onStart sets it from the real system
        // permission once the user comes back.
        openAppNotificationSettings();
    }

    /**
     * Open system notification settings of the app
     */
    private void openAppNotificationSettings() {
        Intent intent = new Intent();
        // Chooses the intent by platform level: from API 26 the package extra from Settings, from
        // API 21 the app_package and app_uid extras, and below that the app details screen
        // addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getActivity().getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        }
        startActivity(intent);
    }

    /**
     * @return An instance of the Fragment.
     */
    public static NotificationsFragment newInstance() {
        Bundle args = new Bundle();
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

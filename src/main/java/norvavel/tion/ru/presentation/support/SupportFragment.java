/*
 * Shows the support and settings screen inside a parent fragment and passes each tap to
 * SupportPresenter, which answers through the ISupportView callbacks implemented here.
 * providePresenter reads presenterProvider, which Toothpick fills in inject, so injection has to
 * have happened before Moxy asks for the presenter. ButterKnife binds the views in onViewCreated
 * and releases them in onDestroyView, and initialize runs right after binding to set the title and
 * hand the parent's Router to the presenter. Progress, errors, routing and shared-element
 * transitions are delegated to the parent fragment, cast to IGeneralView or RouterProvider.
 */
package norvavel.tion.ru.presentation.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.aboutApp.AboutAppActivity;
import norvavel.tion.ru.presentation.askPhone.AskPhoneDialogFragment;
import norvavel.tion.ru.presentation.betaTest.BecomeBetaTesterActivity;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.presentation.rateApp.RateAppDialogFragment;
import norvavel.tion.ru.utils.FeedbackEmailManager;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.terrakok.cicerone.Router;

import toothpick.Scope;
import toothpick.Toothpick;

public class SupportFragment extends BaseFragment implements ISupportView, BackButtonListener, RouterProvider {

    /**
     * Assigned by Moxy through SupportFragment$$PresentersBinder, which obtains the instance from
     * providePresenter.
     */
    @InjectPresenter
    SupportPresenter presenter;

    /**
     * Set by Toothpick's member injector from the support scope; because SupportPresenter is bound
     * singletonInScope there, every get() while that scope is open returns the same presenter.
     */
    @Inject
    Provider<SupportPresenter> presenterProvider;

    /**
     * These view fields are assigned by SupportFragment_ViewBinding when ButterKnife.bind runs and
     * set back to null by unbind, so they are usable only between onViewCreated and onDestroyView.
     */
    @BindView(R.id.agreement_img)
    ImageView agreementImg;
    @BindView(R.id.divider_feedback)
    View dividerFeedback;
    @BindView(R.id.divider_phone)
    View dividerPhone;
    @BindView(R.id.feedback_img)
    ImageView feedbackImg;
    @BindView(R.id.feedback_lay)
    ConstraintLayout feedbackLay;
    @BindView(R.id.feedback_text)
    TextView feedbackText;
    @BindView(R.id.img_toolbar_logo)
    ImageView imgToolbarLogo;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.phone_lay)
    ConstraintLayout phoneLay;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.text_title_toolbar)
    TextView textTitleToolbar;
    @BindView(R.id.text_call_charge)
    TextView callChargeText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_disconnection_mode)
    SwitchCompat disconnectionModeSwitch;
    @BindView(R.id.language_text_value)
    TextView languageText;

    @BindView(R.id.beta_test_lay)
    View betaTestLay;

    @BindView(R.id.faq_lay)
    View faqLay;

    /**
     * Handle from ButterKnife.bind; unbinding the same handle twice throws IllegalStateException.
     */
    private Unbinder unbinder;

    /**
     * The arguments Bundle is empty and nothing in this class reads it.
     */
    public static SupportFragment newInstance() {
        Bundle args = new Bundle();
        SupportFragment fragment = new SupportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the presenter binder when Moxy needs a new presenter; relies on presenterProvider
     * already being injected.
     */
    @ProvidePresenter
    SupportPresenter providePresenter() {
        return presenterProvider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to precede initialize, because setToolbarTitle passes the bound toolbar.
        unbinder = ButterKnife.bind(this, view);
        initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners so nothing here keeps referencing the
        // destroyed view hierarchy.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the language label every time the fragment starts.
        presenter.fillCurrentLanguage();
    }

    private void initialize() {
        setToolbarTitle();
        attachRouter();
    }

    /**
     * The router is wired only when a parent fragment exists, and that parent must implement
     * RouterProvider or the cast throws ClassCastException.
     */
    private void attachRouter() {
        if (getParentFragment() != null) {
            presenter.setRouter(((RouterProvider) getParentFragment()).getRouter());
        }
    }

    /**
     * Skips the title when the fragment is detached or its host is not an AppCompatActivity.
     */
    private void setToolbarTitle() {
        if (getActivity() == null) return;
        if (!(getActivity() instanceof AppCompatActivity)) return;
        setTitleToolbar(toolbar, R.string.support_title);
    }

    @Override
    public void rateThisApp() {
        showRateAppDialog();
    }

    @Override
    public void setDisconnectionMode(boolean isOnDisconnection) {
        // Detach the listener so that setting the state does not report a user change
        disconnectionModeSwitch.setOnCheckedChangeListener(null);
        disconnectionModeSwitch.setChecked(isOnDisconnection);
        disconnectionModeSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void restartAppWithNewLocale() {
        if (getActivity() != null && getActivity().getApplicationContext() != null) {
            Intent intent = getActivity().getApplicationContext().getPackageManager().getLaunchIntentForPackage(getActivity().getApplicationContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void fillCurrentLanguage(@NonNull String language) {
        languageText.setText(language);
    }

    @Override
    public void showCallService(boolean show) {
        phoneLay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBetaTest(boolean show) {
        betaTestLay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFaq(boolean show) {
        faqLay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Created once per fragment. The switch has no listener until setDisconnectionMode is first
     * called, and it is re-attached after every programmatic update.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            presenter.saveDisconnectionMode(isChecked);
        }
    };

    /**
     * lang is the index preselected in language_dialog_arr. Tapping an item only records its index
     * with the presenter, and nothing is applied until OK. Example: opened with lang 1, tapping
     * item 0 and then OK calls setLanguageIndex(0) and then applyLanguageChange(). Cancel only
     * dismisses; it does not undo indices already passed to setLanguageIndex.
     */
    @Override
    public void showSelectLanguageDialog(int lang) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(R.array.language_dialog_arr, lang, (dialog1, which) -> onLanguageSelected(dialog1, which))
                .setTitle(R.string.support_language_dialog_title)
                .setPositiveButton(R.string.warning_dialog_ok_btn, (dialog1, which) -> onLanguageConfirmed(dialog1, which))
                .setNegativeButton(R.string.warning_dialog_cancel_btn, (dialog1, which) -> dialog1.dismiss())
                .create();

        dialog.show();
    }

    private void onLanguageSelected(DialogInterface dialog, int which) {
        presenter.setLanguageIndex(which);
    }

    /**
     * Here which is the positive-button code, not an item index, so it is ignored and the
     * presenter applies the last index set by onLanguageSelected.
     */
    private void onLanguageConfirmed(DialogInterface dialog, int which) {
        presenter.applyLanguageChange();
        dialog.dismiss();
    }

    /**
     * Requires an attached activity; requireNonNull throws NullPointerException otherwise. The
     * dialog is added through a new transaction on the activity's fragment manager under the tag
     * RateAppDialogFragment.
     */
    private void showRateAppDialog() {
        DialogFragment dialog = RateAppDialogFragment.newInstance(RateAppDialogFragment.Type.FIRST_INSTALL);
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        dialog.show(
                activity
                        .getSupportFragmentManager()
                        .beginTransaction(),
                "RateAppDialogFragment"
        );
    }

    /**
     * Requires a parent fragment that implements RouterProvider.
     */
    @Override
    public Router getRouter() {
        return ((RouterProvider) getParentFragment()).getRouter();
    }

    @Override
    public void setSharedElemsForTransition(ArrayMap<String, View> sharedViews) {
        if (getParentFragment() != null) {
            ((RouterProvider) getParentFragment()).setSharedElemsForTransition(sharedViews);
        }
    }

    @OnClick(R.id.feedback_lay)
    public void feedbackClick() {
        presenter.openPhoneOrEmail();
    }

    @OnClick(R.id.phone_lay)
    public void phoneClick() {
        callIntent();
    }

    /**
     * Opens the dialer with the support number prefilled, wrapped in a chooser titled with the
     * support phone text. ACTION_DIAL only fills in the number and does not place the call.
     */
    protected void callIntent() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_phone_number)));
        startActivity(Intent.createChooser(intent, getString(R.string.support_phone_text)));
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // openScopes opens APP_SCOPE, BOTTOM_NAV_MAIN_SCOPE, TAB_CONTAINER_SCOPE and SUPPORT_SCOPE
        // as a chain, creating any that are missing, and returns the last. Bindings from the
        // parent scopes are therefore visible here.
        Scope supportScope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "TAB_CONTAINER_SCOPE", "SUPPORT_SCOPE");
        // SupportPresenter becomes one instance per SUPPORT_SCOPE, and Context resolves to the
        // host activity. getActivity() is read when the module is built, so the fragment must
        // already be attached.
        supportScope.installModules(new toothpick.config.Module() {
            {
                bind(SupportPresenter.class)
                        .singletonInScope();
                bind(Context.class)
                        .toInstance(getActivity());
            }
        });
        Toothpick.inject(this, supportScope);
    }

    @Override
    protected void closeScope() {
        // Closing only SUPPORT_SCOPE drops the scoped presenter and the activity binding, while
        // the parent scopes stay open.
        Toothpick.closeScope("SUPPORT_SCOPE");
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the back press counts as handled here and the presenter decides
        // what follows.
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void openAskPhoneDialog() {
        // The result listener is registered on the child fragment manager with this fragment as
        // lifecycle owner. A result is therefore delivered only while this fragment is at least
        // started.
        AskPhoneDialogFragment dialog = AskPhoneDialogFragment.newInstance(AskPhoneDialogFragment.Type.DEFAULT);
        dialog.show(getChildFragmentManager(), "AskPhoneDialogFragment");
        getChildFragmentManager().setFragmentResultListener(".key_ASK_PHONE_DIALOG_REQUEST_KEY", this, (requestKey, result) -> onAskPhoneResult(requestKey, result));
    }

    private void onAskPhoneResult(String requestKey, Bundle result) {
        // Checks the same request key the listener was registered with. The phone is read under
        // the key phone and is null if the dialog did not put that key.
        if (requestKey.equals(".key_ASK_PHONE_DIALOG_REQUEST_KEY")) {
            String phone = result.getString("phone");
            presenter.openEmailClient(phone);
        }
    }

    @Override
    public void openEmailClient(String phone) {
        // Builds a new FeedbackEmailManager on every call from the current context and the
        // presenter's stored devices, then composes the feedback mail with the given phone.
        new FeedbackEmailManager(getContext(), presenter.getStoredDevices()).feedbackMail(phone);
    }

    @OnClick(R.id.notifications_setting_lay)
    public void notificationSettingsClicked() {
        presenter.navigateToNotifications();
    }

    @OnClick(R.id.beta_test_lay)
    public void betaTestClick() {
        presenter.openBetaTestScreen();
    }

    @Override
    public void openBetaTestScreen() {
        Intent intent = new Intent(getActivity(), BecomeBetaTesterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.documents_lay)
    public void documentsClick() {
        presenter.navigateToDocuments();
    }

    @OnClick(R.id.faq_lay)
    public void faqClick() {
        presenter.openRemoteAppPage();
    }

    /**
     * Opens url in a Custom Tab with the app's primary colours, the page title shown, and
     * arrow_right_blue converted to a Bitmap as the close icon. It needs an attached context for
     * getDrawable and getColor.
     */
    @Override
    public void transitionToUrl(String url) {
        Uri parsedUri = Uri.parse(url);
        int resId = R.drawable.arrow_right_blue;
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);

        Bitmap bitmap = Utils.getBitmapFromDrawable(drawable);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(bitmap);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(getContext(), parsedUri);
    }

    @OnClick(R.id.language_lay)
    public void languageClick() {
        presenter.showSelectLanguageDialog();
    }

    @OnClick(R.id.rate_lay)
    public void rateClick() {
        presenter.rateApp();
    }

    @OnClick(R.id.about_app_lay)
    public void aboutAppClick() {
        presenter.openAboutApp();
    }

    @Override
    public void openAboutAppScreen() {
        Intent intent = new Intent(getActivity(), AboutAppActivity.class);
        startActivity(intent);
    }

    /**
     * res is a string resource id passed to setText(int), so a number that is not a valid resource
     * id throws Resources.NotFoundException.
     */
    @Override
    public void setCallChargeText(int res) {
        callChargeText.setText(res);
    }

    /**
     * Progress and error display belong to the parent fragment, which must implement IGeneralView;
     * without a parent these calls do nothing.
     */
    @Override
    public void showProgress() {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).hideProgress();
        }
    }

    /**
     * timeOut is passed through unchanged as the varargs array, so a call without it leaves the
     * duration to the parent.
     */
    @Override
    public void showError(int stringRes, int... timeOut) {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(stringRes, timeOut);
        }
    }

    @Override
    public void showError(String errorMsg, int... timeOut) {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(errorMsg, timeOut);
        }
    }
}

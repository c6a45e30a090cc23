/*
 * Full-screen, non-cancelable dialog in which the user accepts the terms of use. Changes to the
 * terms checkbox and clicks on document links go to the presenter, whose commands
 * (showNotificationsAndAccept, showDenyTermsOfUse, openTermsOfUse, exit) update the dialog. Accept
 * saves the terms version and passes the two notification choices on. Dependencies come from
 * Toothpick scopes opened in onCreate before the presenter exists, and the terms scope is closed
 * only when the dialog is removed or its activity finishes. In updated mode, set through the
 * newInstance arguments, the title changes and the nationality choice is hidden.
 */
package norvavel.tion.ru.presentation.termsOfUse;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.repository.PreferencesTion;
import norvavel.tion.ru.presentation.checkBoxNotifications.CheckBoxNotificationsView;
import norvavel.tion.ru.presentation.checkBoxTermsOfUse.CheckBoxTermsOfUseView;
import norvavel.tion.ru.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Toothpick;

public class TermsOfUseDialogFragment extends MvpAppCompatDialogFragment implements ITermsOfUseDialogView, CheckBoxTermsOfUseView.CheckBoxTermsOfUseViewListener {
    public static final String TAG = "TermsOfUseDialogFragment";
    /**
     * Argument keys written by newInstance and read by readArguments.
     */
    private static final String IS_UPDATED_MODE_TAG = "IS_UPDATED_MODE_TAG";
    private static final String VERSION_OF_TERMS_TAG = "VERSION_OF_TERMS_TAG";

    @InjectPresenter
    TermsOfUseDialogPresenter presenter;

    @Inject
    Provider<TermsOfUseDialogPresenter> presenterProvider;

    @BindView(R.id.img_icon)
    ImageView iconImg;

    @BindView(R.id.text_description)
    TextView descriptionText;

    @BindView(R.id.text_title)
    TextView titleText;

    @BindView(R.id.check_box_terms)
    AppCompatCheckBox termsCheckBox;

    @BindView(R.id.btn_accept)
    Button acceptBtn;

    @BindView(R.id.nationality_view)
    View nationalityView;

    @BindView(R.id.nationality_radio_group)
    RadioGroup nationalityRadioGroup;

    /**
     * Optional; exit checks it for null before calling it.
     */
    private ActionListener actionListener;
    private CheckBoxTermsOfUseView termsCheckBoxView;
    private CheckBoxNotificationsView notificationsView;
    /**
     * Both stay false and 0 when the fragment has no arguments.
     */
    private boolean updatedMode;
    private int termsVersion;

    private void updateTitle() {
        // Reads updatedMode, so readArguments must run first, as onViewCreated arranges.
        titleText.setText(isUpdatedMode() ? R.string.terms_of_use_title_for_update_state : R.string.terms_of_use_title);
        nationalityView.setVisibility(isUpdatedMode() ? View.GONE : View.VISIBLE);
    }

    private void readArguments() {
        if (getArguments() != null) {
            updatedMode = getArguments().getBoolean(IS_UPDATED_MODE_TAG, false);
            // Missing keys give false and 0.
            termsVersion = getArguments().getInt(VERSION_OF_TERMS_TAG, 0);
        }
    }

    private void initCheckBoxes(View view) {
        termsCheckBoxView = new CheckBoxTermsOfUseView(view);
        notificationsView = new CheckBoxNotificationsView(view);
        termsCheckBoxView.setListener(this);
        // Notification options start hidden and unchecked until showNotificationsAndAccept shows
        // them.
        notificationsView.setVisibility(false);
        notificationsView.setChecked(false);
    }

    private void injectDependencies() {
        // Opens APP_SCOPE with TERMS_OF_USE_SCOPE as its child and injects the fields, including
        // presenterProvider, from the child scope.
        Toothpick.inject(this, Toothpick.openScopes("APP_SCOPE", "TERMS_OF_USE_SCOPE"));
    }

    private boolean isUpdatedMode() {
        return updatedMode;
    }

    private void setupNationalityListener() {
        nationalityRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than confirm_nationality_button counts as non-Russian, so
                // the presenter gets false for that button and true otherwise; clearing the group
                // (checkedId -1) also sends true.
                boolean nationalityIsRussian = checkedId == R.id.confirm_nationality_button;
                presenter.onNationalityChanged(!nationalityIsRussian);
            }
        });
    }

    /**
     * Values go into the argument bundle rather than into fields, so they survive when the
     * fragment is recreated.
     */
    public static TermsOfUseDialogFragment newInstance(boolean updatedModeNeeded, int termsVersion) {
        Bundle args = new Bundle();
        args.putBoolean(IS_UPDATED_MODE_TAG, updatedModeNeeded);
        args.putInt(VERSION_OF_TERMS_TAG, termsVersion);
        TermsOfUseDialogFragment fragment = new TermsOfUseDialogFragment();
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public void exit() {
        // The listener, if set, is notified before the dialog is dismissed.
        if (actionListener != null) {
            actionListener.onExit();
        }
        dismiss();
    }

    @ProvidePresenter
    TermsOfUseDialogPresenter providePresenter() {
        // presenterProvider is injected in onCreate before Moxy asks for the presenter.
        return presenterProvider.get();
    }

    @OnClick(R.id.btn_accept)
    public void onAcceptClicked() {
        // The terms version from the arguments is saved first; then the presenter gets the
        // filter-replacement and news-and-offers choices.
        PreferencesTion.saveTermsOfUseVersion(getContext(), termsVersion);
        presenter.saveAndExit(notificationsView.filterReplaceChecked(),
                notificationsView.newsAndOffersChecked());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window animation is set here, once the dialog and its window exist.
        getDialog().getWindow().getAttributes()
                .windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come before super.onCreate, because the Moxy delegate creates the
        // presenter there through providePresenter, which needs presenterProvider.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The user cannot close the dialog with back or an outside tap.
        setCancelable(false);
        return inflater.inflate(R.layout.fragment_terms_of_use, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The terms scope is closed only when the dialog is really going away and not on a
        // configuration change, so a recreated dialog keeps its scoped objects.
        if(isRemoving() || (getActivity() != null && getActivity().isFinishing())){
            Toothpick.closeScope("TERMS_OF_USE_SCOPE");
        }
    }

    @Override
    public void onPersonalDataAgreementClick() {
        presenter.openPersonalDataAgreement();
    }

    @Override
    public void onPolicyPrivacyClick() {
        presenter.openPrivacyPolicy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is stretched to full screen each time the dialog starts; nothing happens when
        // there is no dialog.
        if (dialog != null) {
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onTermsOfUseCheckBoxChanged(boolean isChecked) {
        presenter.proceedToNotifications(isChecked);
    }

    @Override
    public void onUserAgreementClick() {
        presenter.openUserAgreement();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because every later step uses the bound views; readArguments runs
        // before updateTitle, which reads updatedMode.
        ButterKnife.bind(this, view);
        initCheckBoxes(view);
        setupNationalityListener();
        readArguments();
        updateTitle();
    }

    @Override
    public void openTermsOfUse(String url) {
        // Opens the URL in a Custom Tab with the app's colors and a back-arrow bitmap as the close
        // icon.
        Uri uri = Uri.parse(url);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_blue);
        Bitmap bitmapBackIcon = Utils.getBitmapFromDrawable(drawable);
        CustomTabsIntent customTabIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(bitmapBackIcon)
                .build();
        customTabIntent.launchUrl(getContext(), uri);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Committing with state loss allowed avoids a failure when showing after state has been
        // saved; if the transaction still throws IllegalStateException, the trace is printed and
        // the dialog is not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDenyTermsOfUse() {
        // Only the checkbox is cleared; the notification options and Accept change only through
        // showNotificationsAndAccept.
        termsCheckBoxView.setChecked(false);
    }

    @Override
    public void showNotificationsAndAccept(boolean isVisible) {
        // The notification boxes are unchecked on every call, so hiding and showing them again
        // clears earlier choices.
        notificationsView.setChecked(false);
        notificationsView.setVisibility(isVisible);
        acceptBtn.setEnabled(isVisible);
        // The Accept text color follows its enabled state: accent when enabled, transparent accent
        // when disabled.
        acceptBtn.setTextColor(ContextCompat.getColor(getContext(), isVisible ? R.color.colorAccent : R.color.colorAccentTransparent));
    }

    /**
     * Lets the host react when the dialog exits; set through setActionListener.
     */
    public interface ActionListener {
        void onExit();
    }
}

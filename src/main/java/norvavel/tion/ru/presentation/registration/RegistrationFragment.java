/*
 * Registration screen fragment that collects an email and password and forwards every user action
 * to `RegistrationPresenter`. `inject` opens a Toothpick scope chain that binds the presenter, the
 * parent's router and the context. Moxy then obtains the presenter through
 * `provideRegistrationPresenter`. `onViewCreated` binds the views, sets up the toolbar, creates
 * the main-thread handler and makes part of the consent text clickable. Progress and general
 * errors are handed to the parent fragment. The additional-info activity is started for a result,
 * and `onActivityResult` turns a successful result into navigation to the profile.
 */
package norvavel.tion.ru.presentation.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.presentation.common.ui.BaseFragment;
import norvavel.tion.ru.presentation.common.ui.IGeneralView;
import norvavel.tion.ru.presentation.common.ui.RouterProvider;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.Utils;
import norvavel.tion.ru.utils.Validators;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.terrakok.cicerone.Router;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class RegistrationFragment extends BaseFragment implements IRegistrationView, BackButtonListener {

    /**
     * This is a provider rather than an instance, so the presenter is only built when Moxy asks
     * for it through `provideRegistrationPresenter`.
     */
    @Inject
    Provider<RegistrationPresenter> presenterProvider;

    @InjectPresenter
    RegistrationPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_layout_email)
    TextInputLayout emailInputLayout;
    @BindView(R.id.edit_email)
    TextInputEditText emailEdit;
    @BindView(R.id.edit_password)
    TextInputEditText passwordEdit;
    @BindView(R.id.input_layout_password)
    TextInputLayout passwordInputLayout;
    @BindView(R.id.text_description)
    TextView descriptionText;
    @BindView(R.id.text_additional_info)
    TextView additionalInfoText;

    /**
     * Created in `onViewCreated` on the main looper, and used only to clear field errors after a
     * delay.
     */
    private Handler handler;

    @OnClick(R.id.btn_register)
    public void onBtnRegisterClicked() {
        // Raw field text is passed through unchanged; trimming and validation happen in the
        // presenter.
        presenter.register(emailEdit.getText().toString(), passwordEdit.getText().toString());
    }

    private void initToolbar() {
        // The toolbar is only set up when the host is an `AppCompatActivity`; any other host
        // leaves it unconfigured.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            settingActionBar(getString(R.string.registration_title_toolbar), toolbar, view -> onToolbarBackClicked(view));
        }
    }

    private void onToolbarBackClicked(View view) {
        presenter.onBackPressed();
    }

    private void clearEmailError() {
        emailInputLayout.setError(null);
    }

    private void clearPasswordError() {
        passwordInputLayout.setError(null);
    }

    private void initListeners() {
        final LocaleUtils.Language currentLangOfApp = LocaleUtils.getCurrentLangOfApp(getContext());
        String text = getString(R.string.registration_additional_info);
        SpannableString ss = new SpannableString(text);
        // Clicking the span asks the presenter for the consent document, which later comes back as
        // `transitionToUrl`.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                presenter.openPersonalDataDocument();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link keeps the span's link styling but without an underline.
                ds.setUnderlineText(false);
            }
        };
        // Link ranges match the localized text of registration_additional_info
        switch (currentLangOfApp) {
            case RU:
                // `SPAN_EXCLUSIVE_EXCLUSIVE` keeps text inserted at either edge outside the link.
                ss.setSpan(clickableSpan, 24, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case ENG:
                ss.setSpan(clickableSpan, 15, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case CH:
                ss.setSpan(clickableSpan, 8, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The switch has no default, so for any other language the text is shown without a
                // clickable part.
                break;
        }
        additionalInfoText.setText(ss);
        // Without `LinkMovementMethod` the `TextView` would not send touches to the
        // `ClickableSpan`.
        additionalInfoText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The arguments bundle is empty; the fragment needs no input to start.
     */
    public static RegistrationFragment newInstance() {
        Bundle args = new Bundle();
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
        Moxy
     */

    @ProvidePresenter
    RegistrationPresenter provideRegistrationPresenter() {
        // Returns a scope singleton, so repeated requests within the same registration scope give
        // one presenter.
        return presenterProvider.get();
    }

    @Override
    protected void closeScope() {
        // Only the innermost scope is closed; the app and bottom-navigation scopes opened in
        // `inject` stay open.
        Toothpick.closeScope("REGISTRATION_SCOPE");
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // `openScopes` builds the chain parent-first, so the registration scope can resolve
        // bindings from both outer scopes.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "REGISTRATION_SCOPE");
        scope.installModules(new Module() {{
            bind(RegistrationPresenter.class).singletonInScope();
            // The parent fragment must implement `RouterProvider`; otherwise this cast throws and
            // injection fails.
            bind(Router.class).toInstance(((RouterProvider) getParentFragment()).getRouter());
            // The fragment's context is bound so the presenter can read the app language when
            // choosing the document.
            bind(Context.class).toInstance(getContext());
        }});
        Toothpick.inject(this, scope);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used in `openAdditionalInfoScreen`; other request codes are
            // ignored here.
            case 3425:
                switch (resultCode) {
                    // Only `RESULT_OK` moves on to the profile; a cancelled or other result leaves
                    // the user on this screen.
                    case Activity.RESULT_OK:
                        presenter.openProfileScreen();
                        break;
                }
        }
    }

    /*
        IRegistrationView
     */

    @Override
    public void showProgress() {
        // Progress is shown by the parent fragment, which must implement `IGeneralView`. With no
        // parent the call does nothing.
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

    @Override
    public void openAdditionalInfoScreen() {
        // Started for a result so that `onActivityResult` can continue the flow when the activity
        // finishes.
        startActivityForResult(new Intent(getContext(), AdditionalClientInfoActivity.class),
                3425);
    }

    @Override
    public void transitionToUrl(String url) {
        Uri uri = Uri.parse(url);
        // The close button icon is a drawable converted to a `Bitmap`, because the Custom Tabs
        // builder takes a bitmap for that icon.
        Bitmap b = Utils.getBitmapFromDrawable(ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_blue));
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(b)
                .build();
        // The tab is styled with the app's primary colours and shows the page title.
        customTabsIntent.launchUrl(getContext(), uri);
    }

    @Override
    public void showError(String error, int... code) {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(error, code);
        }
    }

    @Override
    public void showError(int error, int... code) {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(error, code);
        }
    }

    @Override
    public void showEmailValidationError(@StringRes int messageId) {
        // The message is resolved from the resource id and shown under the email field.
        emailInputLayout.setError(getString(messageId));
        // The error is cleared automatically after the shared validation delay; this depends on
        // `handler` from `onViewCreated`.
        handler.postDelayed(() -> clearEmailError(), Validators.DELAY_FOR_VALIDATION_ERROR);

    }

    @Override
    public void showPasswordValidationError(@StringRes int messageId) {
        passwordInputLayout.setError(getString(messageId));
        handler.postDelayed(() -> clearPasswordError(), Validators.DELAY_FOR_VALIDATION_ERROR);
    }

    /*
        other
     */

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        // Returning true tells the caller that back was consumed; the presenter decides where the
        // router goes.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before `initToolbar` and `initListeners`, which use `toolbar` and
        // `additionalInfoText`.
        ButterKnife.bind(this, view);
        initToolbar();
        // Created before `initListeners`, so a validation error triggered after this point can
        // schedule its clear.
        handler = new Handler(Looper.getMainLooper());
        initListeners();
    }
}

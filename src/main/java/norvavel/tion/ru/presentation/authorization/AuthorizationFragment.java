/*
 * Login screen nested in a parent fragment. It passes the email and password and the other button
 * actions to AuthorizationPresenter and shows what the presenter sends back through
 * IAuthorizationView. inject opens a three-level Toothpick scope, binds the presenter as a
 * singleton there and takes the Router from the parent, which must implement RouterProvider.
 * Progress and general errors go to the parent as an IGeneralView. Field errors stay local and
 * clear after a delay. A RESULT_OK from the additional-info activity opens the profile.
 */
package norvavel.tion.ru.presentation.authorization;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class AuthorizationFragment extends BaseFragment implements IAuthorizationView, BackButtonListener {

    /**
     * Filled by Toothpick in inject; providePresenter reads it, so it must be set before Moxy asks
     * for a presenter.
     */
    @Inject
    Provider<AuthorizationPresenter> presenterProvider;

    @InjectPresenter
    AuthorizationPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.input_layout_email)
    TextInputLayout emailInputLayout;
    @BindView(R.id.input_layout_password)
    TextInputLayout passwordInputLayout;
    @BindView(R.id.edit_email)
    TextInputEditText emailEdit;
    @BindView(R.id.edit_password)
    TextInputEditText passwordEdit;
    @BindView(R.id.btn_forgot_password)
    Button mBtnForgotPassword;
    @BindView(R.id.btn_registration)
    Button mBtnRegistration;
    @BindView(R.id.text_description)
    TextView descriptionText;

    /**
     * Created in onViewCreated on the main looper; both validation-error methods post their
     * clearing callbacks to it, so they need the view to have been created.
     */
    private Handler handler;


    private void setupToolbar() {
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            setTitleToolbar(toolbar, R.string.authorization_title_toolbar);
        }
    }

    private void clearEmailError() {
        emailInputLayout.setError(null);
    }

    private void clearPasswordError() {
        passwordInputLayout.setError(null);
    }

    /**
     * Builds a description with a clickable part that opens the website through the presenter for
     * every language except CH, where the layout's own text is left untouched.
     */
    private void initListeners() {
        LocaleUtils.Language currentLang = LocaleUtils.getCurrentLangOfApp(getContext());
        if (currentLang != LocaleUtils.Language.CH) {
            SpannableString descriptionSpannableString = new SpannableString(getString(R.string.authorization_description));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    presenter.openWebsite();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            try {
                // Offsets are character positions in the localized string. RU links characters 32
                // to 38 and ENG 33 to 39 (end exclusive, 7 characters each). Any other language
                // gets the plain text, yet still with the movement method.
                switch (currentLang) {
                    case RU:
                        descriptionSpannableString.setSpan(clickableSpan, 32, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case ENG:
                        descriptionSpannableString.setSpan(clickableSpan, 33, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            descriptionText.setText(descriptionSpannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    public static AuthorizationFragment newInstance() {
        Bundle args = new Bundle();
        AuthorizationFragment fragment = new AuthorizationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void closeScope() {
        Toothpick.closeScope("AUTHORIZATION_SCOPE");
    }



//  Moxy


    @ProvidePresenter
    AuthorizationPresenter providePresenter() {
        // Each call takes the presenter from the provider; because AUTHORIZATION_SCOPE binds it as
        // singletonInScope, repeated calls return the same instance while that scope is open.
        return presenterProvider.get();
    }

    @Override
    public void hideProgress() {
        // Does nothing without a parent fragment; otherwise the parent is expected to implement
        // IGeneralView, as the cast requires.
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).hideProgress();
        }
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // openScopes creates each missing scope as a child of the one before it and returns the
        // last, AUTHORIZATION_SCOPE.
        Scope scope = Toothpick.openScopes("APP_SCOPE",
                "BOTTOM_NAV_MAIN_SCOPE",
                "AUTHORIZATION_SCOPE");
        scope.installModules(new Module() {{
            // Singleton in AUTHORIZATION_SCOPE, so the presenter lives as long as that scope,
            // until closeScope closes it.
            bind(AuthorizationPresenter.class).singletonInScope();
            // The Router is read from the parent fragment when the module is built, so a parent
            // must already be attached and implement RouterProvider.
            bind(Router.class).toInstance(((RouterProvider) getParentFragment()).getRouter());
        }});
        Toothpick.inject(this, scope);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3424 is the request code used by openAdditionalInfoScreen; any other code, or a
        // cancelled result, is ignored.
        if (requestCode == 3424 && resultCode == Activity.RESULT_OK) {
            presenter.openProfile();
        }
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        return true;
    }

    @OnClick(R.id.btn_enter)
    public void onBtnEnterClicked() {
        // No checking is done here; the raw text of both fields goes to the presenter.
        presenter.login(emailEdit.getText().toString(), passwordEdit.getText().toString());
    }

    @OnClick(R.id.btn_forgot_password)
    public void onBtnForgotPasswordClicked() {
        presenter.openResetPassword(emailEdit.getText().toString());
    }

    @OnClick(R.id.btn_registration)
    public void onBtnRegistrationClicked() {
        presenter.openRegistration();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_authorization, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupToolbar();
        initListeners();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void openAdditionalInfoScreen() {
        Intent intent = new Intent(getContext(), AdditionalClientInfoActivity.class);
        startActivityForResult(intent, 3424);
    }

    @Override
    public void showEmailValidationError(@StringRes int errorMessageResId) {
        emailInputLayout.setError(getString(errorMessageResId));
        // The clear is posted to the main-thread handler with a delay of
        // Validators.DELAY_FOR_VALIDATION_ERROR, so the message disappears without user action.
        handler.postDelayed(() -> clearEmailError(), Validators.DELAY_FOR_VALIDATION_ERROR);
    }

    @Override
    public void showError(int errorMessageResource, int... codes) {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(errorMessageResource, codes);
        }
    }

    @Override
    public void showPasswordValidationError(@StringRes int errorMessageResId) {
        passwordInputLayout.setError(getString(errorMessageResId));
        handler.postDelayed(() -> clearPasswordError(), Validators.DELAY_FOR_VALIDATION_ERROR);
    }

    @Override
    public void showProgress() {
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showProgress();
        }
    }

    @Override
    public void transitionToUrl(String url) {
        // Opens the page in a Custom Tab with the app's primary and primary-dark colors and the
        // page title. The arrow_right_blue drawable is converted to a Bitmap to serve as the close
        // icon.
        Uri webPageUri = Uri.parse(url);

        Bitmap icon = Utils.getBitmapFromDrawable(ContextCompat.getDrawable(getContext(), R.drawable.arrow_right_blue));

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                .setShowTitle(true)
                .setCloseButtonIcon(icon)
                .build();

        customTabsIntent.launchUrl(getContext(), webPageUri);
    }

    @Override
    public void showError(String errorMessage, int... codes) {
        // String-message variant of showError; like the resource variant, it forwards to the
        // parent IGeneralView and is dropped when there is no parent.
        if (getParentFragment() != null) {
            ((IGeneralView) getParentFragment()).showError(errorMessage, codes);
        }
    }
}

/*
 * Shows the reset-password screen and forwards send, back and dialog clicks to its presenter. It
 * takes a prefilled email from the launching intent and opens a Toothpick scope that supplies that
 * email and a shared ResetPasswordPresenter. The presenter drives the screen back through the
 * IResetPasswordView methods here: they toggle the progress bar and keyboard, set the email field,
 * show a field error that clears itself after a delay, and show a success or failure dialog.
 * Inside inject, readEmailFromIntent runs before the module is installed because the module binds
 * the email it reads.
 */
package norvavel.tion.ru.presentation.resetPassword;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;
import norvavel.tion.ru.utils.Utils;
import norvavel.tion.ru.utils.Validators;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class ResetPasswordActivity extends BaseActivity implements IResetPasswordView {

    /**
     * Email from the intent, never null once readEmailFromIntent has run. It is bound into the
     * scope as the String the presenter receives.
     */
    private String email;
    /**
     * Main-looper handler used only to clear the email error after a delay; it is created in
     * onCreate.
     */
    private Handler handler;

    @InjectPresenter
    ResetPasswordPresenter presenter;

    /**
     * Set by member injection; providePresenter takes instances from it.
     */
    @Inject
    Provider<ResetPasswordPresenter> presenterProvider;

    // Views
    @BindView(R.id.img_toolbar_logo)
    ImageView toolbarImg;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.text_title_toolbar)
    TextView toolbarTitleText;

    @BindView(R.id.edit_email)
    TextInputEditText emailEdit;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.progress_bar_circle)
    ProgressBar progressBar;


    /**
     * Missing extras and a missing EMAIL_TAG entry both end with email set to an empty string.
     */
    private void readEmailFromIntent(){
        if(getIntent().getExtras() != null){
            email = getIntent().getStringExtra("EMAIL_TAG");
        }
        if(email == null) {
            email = "";
        }
    }

    private void setupToolbar(){
        toolbarImg.setVisibility(View.GONE);
        toolbarTitleText.setMaxEms(13);
        toolbarTitleText.setText(R.string.reset_password_title_toolbar);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar; requireNonNull makes a missing
        // action bar fail here rather than later.
        Objects.requireNonNull(getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        // The title is blanked so only toolbarTitleText shows the screen title.
        getSupportActionBar().setTitle("");
    }

    private void clearEmailError(){
        inputLayoutEmail.setError(null);
    }

    /**
     * The dialog and button index are ignored; only the outcome reaches the presenter, which
     * leaves the screen on success.
     */
    private void onDialogPositiveClick(boolean isSuccess, DialogInterface dialog, int p){
        presenter.onResetDialogResult(isSuccess);
    }

    @OnClick(R.id.btn_send)
    void sendBtnClicked(){
        // The raw field text goes to the presenter, which does the validation.
        presenter.resetPassword(emailEdit.getText().toString());
    }

    @Override
    protected void closeScope() {
        // This name must match the last scope opened in inject.
        Toothpick.closeScope("RESET_PASSWORD");
    }

    @Override
    public void fillEmail(@NonNull String email) {
        emailEdit.setText(email);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Moxy calls this through the presenters binder when it needs a presenter. The provider
     * resolves it in the RESET_PASSWORD scope, where it is bound as a singleton.
     */
    @ProvidePresenter
    ResetPasswordPresenter providePresenter(){
        return presenterProvider.get();
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        readEmailFromIntent();
        // Opens APP_SCOPE, then BOTTOM_NAV_MAIN_SCOPE, then RESET_PASSWORD, so bindings from the
        // parent scopes are visible here too.
        Scope scope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "RESET_PASSWORD");
        scope.installModules(new Module() {
            {
                // singletonInScope makes every request in this scope return the same presenter.
                bind(ResetPasswordPresenter.class).singletonInScope();
                // Any String requested in this scope resolves to this email; that is how the
                // presenter's String constructor parameter is supplied.
                bind(String.class).toInstance(email);
            }
        });
        Toothpick.inject(this, scope);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the presenter, which exits through the router and hides the keyboard,
        // instead of the default finish.
        presenter.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        setupToolbar();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is treated the same as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setVisibilityOfKeyboard(boolean visibility) {
        if(visibility){
            Utils.showKeyboard(emailEdit);
            return;
        }
        Utils.hideKeyboard(emailEdit);
    }

    @Override
    public void showEmailValidationError(int errorRes) {
        inputLayoutEmail.setError(getString(errorRes));
        // After the delay clearEmailError removes the message. Each error shown schedules its own
        // clear.
        handler.postDelayed(
                this::clearEmailError,
                Validators.DELAY_FOR_VALIDATION_ERROR);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessRejectDialog(boolean success) {
        // success picks the title and message pair, and the single positive button reports the
        // same flag back.
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(success ?
                        R.string.reset_password_dialog_success_title :
                        R.string.reset_password_dialog_error_title)
                .setMessage(success ?
                        R.string.reset_password_dialog_success_message :
                        R.string.reset_password_dialog_error_message)
                .setPositiveButton(R.string.reset_password_dialog_positive_btn,
                        (dialog, which) -> onDialogPositiveClick(success, dialog, which))
                .create();
        alert.show();
    }

    /**
     * Both showError overloads have empty bodies, so errors sent through them change nothing on
     * this screen.
     */
    @Override
    public void showError(int strId, int... code) {}

    @Override
    public void showError(String error, int... code) {}
}

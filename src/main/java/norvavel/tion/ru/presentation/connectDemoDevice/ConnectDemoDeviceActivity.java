/*
 * Screen that shows a demo device's title, subtitle, icon and add button, and finishes with OK or
 * CANCELED as the presenter decides. In inject it reads the device from the intent, opens a
 * Toothpick scope under the app and bottom-navigation scopes, and binds the presenter there as a
 * singleton together with the device and this activity as Context. Moxy obtains the presenter
 * through providePresenter, so it comes from that scope, and closeScope releases it. The presenter
 * drives the view methods, while add clicks and back presses go to the presenter.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.common.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class ConnectDemoDeviceActivity extends BaseActivity implements IConnectDemoDeviceView {
    /**
     * The same name opens the scope in inject and closes it in closeScope, so both uses must stay
     * identical.
     */
    private static final String SCOPE_NAME = "CONNECT_DEVICE_SCOPE";
    /**
     * Package-visible so that other classes in this package can put the Parcelable device under
     * the same key.
     */
    static final String EXTRA_DEVICE = "ble_device";

    @InjectPresenter
    ConnectDemoDevicePresenter presenter;

    @Inject
    Provider<ConnectDemoDevicePresenter> presenterProvider;

    @BindView(R.id.text_title) TextView titleText;
    @BindView(R.id.text_subtitle) TextView subtitleText;
    @BindView(R.id.img_icon) ImageView iconImg;
    @BindView(R.id.btn_add) Button addBtn;
    @BindView(R.id.root_lay) View rootLay;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.progress_bar_circle) ProgressBar progressBarCircle;

    private CompositeBluetoothDevice device;

    /**
     * Depends on presenterProvider already being injected. Because of the singleton binding,
     * repeated calls within the open scope return the same presenter.
     */
    @ProvidePresenter
    ConnectDemoDevicePresenter providePresenter() {
        return presenterProvider.get();
    }

    @Override
    protected void closeScope() {
        Toothpick.closeScope(SCOPE_NAME);
    }

    public void showProgress() {
        progressBarCircle.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the spinner's layout space, so other views don't shift when
     * it toggles.
     */
    public void hideProgress() {
        progressBarCircle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void inject(@Nullable Bundle savedInstanceState) {
        // The device must be read before the module binds it. If the extra is missing, the field
        // stays null and that null is what gets bound.
        readDeviceFromIntent();
        Scope scope = Toothpick.openScopes("APP_SCOPE",
                "BOTTOM_NAV_MAIN_SCOPE", SCOPE_NAME);
        // The anonymous Module with an instance initializer declares the bindings inline for this
        // scope only.
        scope.installModules(new Module() {{
            bind(ConnectDemoDevicePresenter.class).singletonInScope();
            bind(CompositeBluetoothDevice.class).toInstance(device);
            bind(Context.class).toInstance(ConnectDemoDeviceActivity.this);
        }});
        // Fills presenterProvider, which providePresenter needs before Moxy asks for a presenter.
        Toothpick.inject(this, scope);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base handling runs first, and then the presenter is told of the back press.
        presenter.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_demo_device);
        ButterKnife.bind(this);
    }

    public void returnRejectResult() {
        // The result is set before finish so that the caller receives CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public void returnSuccessResult() {
        // The result is set before finish so that the caller receives OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setIconOfDevice(@DrawableRes int iconRes) {
        iconImg.setImageResource(iconRes);
    }

    @Override
    public void setSubTitle(String subTitle) {
        subtitleText.setText(subTitle);
    }

    @Override
    public void setTextAddBtn(@StringRes int stringRes) {
        addBtn.setText(stringRes);
    }

    @OnClick(R.id.btn_add)
    void click(View v) {
        presenter.onAddClicked();
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void setVisibilityAddBtn(boolean isVisible) {
        // Makes the button VISIBLE first so that a fade-in can actually be seen.
        if (isVisible && addBtn.getVisibility() == View.INVISIBLE)
            addBtn.setVisibility(View.VISIBLE);
        // Animates only when alpha sits at the start value: 0 for showing, 1 for hiding. For
        // example, showing at alpha 0 fades 0 to 1 over 350 ms, while showing at alpha 1 or
        // mid-fade does nothing.
        if (addBtn.getAlpha() == (isVisible ? 0.0F : 1F)) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(addBtn, "alpha",
                    (isVisible ? 0.0F : 1F), (isVisible ? 1F : 0.0F));
            animator.setDuration(350);
            animator.start();
        }
    }

    @Override
    public void setVisibilityProgressBar(boolean isVisible) {
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showError(String msg, int... values) {}

    @Override
    public void showError(@StringRes int msgRes, int... values) {}

    @Override
    public void startProgressAnimation(int timeMs) {
        // Runs progress from 0 to 100 at a constant rate over timeMs. With 5000 ms, progress rises
        // by 20 each second.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        animator.setDuration(timeMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void readDeviceFromIntent() {
        // Both the extras bundle and the extra itself are checked, so a missing device leaves the
        // field null instead of failing.
        if (getIntent().getExtras() != null &&
                getIntent().getParcelableExtra(EXTRA_DEVICE) != null)
            device = getIntent().getParcelableExtra(EXTRA_DEVICE);
    }
}

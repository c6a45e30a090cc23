/*
 * Shows the rate-app dialog and routes its buttons. Rating opens the store page. Feedback asks the
 * presenter, which opens a phone prompt whose result leads to a feedback email listing the devices
 * the presenter loaded. In onCreate, the fragment reads its Type argument and installs it, with a
 * per-scope RateAppPresenter, into the AVAILABLE_DEVICES_SCOPE chain before Moxy takes the
 * presenter from presenterProvider. The scope is closed only on final removal, so a recreated
 * fragment gets the same presenter.
 */
package norvavel.tion.ru.presentation.rateApp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.presentation.app.TionApp;
import norvavel.tion.ru.presentation.askPhone.AskPhoneDialogFragment;
import norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity;
import norvavel.tion.ru.utils.DialogUtils;
import norvavel.tion.ru.utils.FeedbackEmailManager;
import norvavel.tion.ru.utils.LocaleUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import timber.log.Timber;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class RateAppDialogFragment extends MvpAppCompatDialogFragment implements IRateAppDialogView {

    public static final String TAG = "RateAppDialogFragment";
    /**
     * This is the Bundle key under which newInstance stores the Type and readArguments reads it
     * back.
     */
    private static final String KEY_FRAGMENT_TYPE = "RateAppDialogFragment.Type";

    private Type type;
    /**
     * Set by updateDeviceList and handed to FeedbackEmailManager; it stays null until the
     * presenter delivers a list.
     */
    private List<CompositeBluetoothDevice> devices;

    public enum Type {
        FIRST_INSTALL,
        UPDATE
    }

    @Inject
    Provider<RateAppPresenter> presenterProvider;
    @InjectPresenter
    RateAppPresenter presenter;

    @BindView(R.id.message)
    TextView messageText;

    @BindView(R.id.btn_what_new)
    TextView whatNewBtn;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (java.lang.IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog() {
        // getDialog() is null before the dialog is created and after it is torn down, so the
        // dismiss is skipped then.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    private void onAskPhoneResult(String requestKey, Bundle result) {
        // Only the ask-phone request key is handled. A missing "phone" entry gives null, which is
        // passed on as the optional phone number.
        if (requestKey.equals(".key_ASK_PHONE_DIALOG_REQUEST_KEY")) {
            String phone = result.getString("phone");
            presenter.sendFeedbackEmail(phone);
            dismissDialog();
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments, type stays null.
        if (args != null) {
            type = (Type) args.getSerializable(KEY_FRAGMENT_TYPE);
        }
    }

    private void openAppInMarket() {
        if (getActivity() != null) {
            String appPackageName = getActivity().getPackageName();
            // Tries the store app's market URI first. If no activity handles it, the same page is
            // opened over http, and any other failure is only printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The module binds the Type read in this step, and injection must fill
        // presenterProvider before Moxy asks providePresenter for the presenter.
        readArguments();
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_rate_app, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A finishing activity ends the whole screen, so the devices scope is closed with it.
        if (getActivity() != null && getActivity().isFinishing()) {
            closeScope();
        } else {
            // Close the scope only when this fragment or one of its parents is removed for good
            boolean isRemoving = false;
            Fragment parent = getParentFragment();
            // Walks up the parent chain and stops at the first ancestor being removed. On a
            // configuration change none is removing, so the scope and its singleton presenter
            // survive.
            while (!isRemoving && parent != null) {
                isRemoving = parent.isRemoving();
                parent = parent.getParentFragment();
            }
            if (isRemoving() || isRemoving) {
                closeScope();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Strips the dialog window's default padding each time the fragment resumes; 16 is passed
        // to DialogUtils as it stands.
        DialogUtils.removeDefaultPadding(getDialog(), getActivity(), 16);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds views and click handlers through RateAppDialogFragment_ViewBinding; messageText
        // and whatNewBtn are null until this runs.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.btn_what_new, R.id.negative_button, R.id.positive_button, R.id.img_close})
    void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_what_new:
                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(getActivity(), WhatsNewActivity.class));
                }
                break;
            case R.id.img_close:
                dismissDialog();
                break;
            case R.id.positive_button:
                // The dialog is dismissed before the store opens. The negative button instead
                // leaves the dialog up until the phone prompt returns a result.
                dismissDialog();
                openAppInMarket();
                break;
            case R.id.negative_button:
                presenter.sendFeedbackClicked();
                break;
        }
    }

    private void inject(Bundle savedInstanceState) {
        // Opens, or reuses, the nested scopes from the app scope down to available devices. The
        // presenter is bound as a singleton in the innermost scope, so it lives as long as that
        // scope, not as long as the fragment.
        Scope parentScope = Toothpick.openScopes("APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE", "TAB_CONTAINER_SCOPE", "AVAILABLE_DEVICES_SCOPE");
        parentScope.installModules(new Module() {{
            bind(RateAppPresenter.class).singletonInScope();
            // Gives RateAppPresenter__Factory the Type read from the arguments.
            bind(Type.class).toInstance(RateAppDialogFragment.this.type);
        }});
        Toothpick.inject(this, parentScope);
    }

    @Override
    public void openAskPhoneDialog() {
        // The prompt's result comes back through the child fragment manager under the same request
        // key that onAskPhoneResult checks.
        AskPhoneDialogFragment.newInstance(AskPhoneDialogFragment.Type.NEGATIVE_FEEDBACK).show(getChildFragmentManager(), "AskPhoneDialogFragment");
        getChildFragmentManager().setFragmentResultListener(
                ".key_ASK_PHONE_DIALOG_REQUEST_KEY",
                this,
                (requestKey, result) -> onAskPhoneResult(requestKey, result));
    }

    @Override
    public void openEmailClient(@Nullable String phone) {
        // Wraps the application context with the app locale so the email text follows it. The
        // email includes whatever device list was last delivered.
        FeedbackEmailManager feedbackEmailManager =
                new FeedbackEmailManager(LocaleUtils.wrapContextWithLocale(TionApp.getInstance()), devices);
        feedbackEmailManager.feedbackMail(phone);
    }

    @Override
    public void setDialogMessage(int msgRes) {
        messageText.setText(msgRes);
    }

    @Override
    public void showError(int errorCode, int... failedTaskCodes) {
        // Errors are only logged; the dialog shows nothing to the user.
        Timber.e("RateAppDialogFragment error %d, code %s", errorCode, Arrays.toString(failedTaskCodes));
    }

    @Override
    public void showError(String commonError, int... failedTaskCodes) {
        Timber.e("RateAppDialogFragment error %s, code %s", commonError, Arrays.toString(failedTaskCodes));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setVisibilityOfWhatNewBtn(boolean isVisible) {
        // GONE also frees the button's layout space, unlike INVISIBLE.
        whatNewBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDeviceList(List<CompositeBluetoothDevice> devices) {
        this.devices = devices;
    }

    /**
     * Closes only the innermost devices scope, which drops the singleton RateAppPresenter and the
     * bound Type; the parent scopes stay open.
     */
    void closeScope() {
        Toothpick.closeScope("AVAILABLE_DEVICES_SCOPE");
    }

    @ProvidePresenter
    RateAppPresenter providePresenter() {
        // Moxy calls this through RateAppDialogFragment$$PresentersBinder when it needs a
        // presenter, and the provider returns the scope singleton.
        return presenterProvider.get();
    }

    /**
     * The type is stored in the arguments so it survives recreation; readArguments restores it in
     * onCreate.
     */
    public static RateAppDialogFragment newInstance(@NonNull Type type) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_FRAGMENT_TYPE, type);

        RateAppDialogFragment fragment = new RateAppDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

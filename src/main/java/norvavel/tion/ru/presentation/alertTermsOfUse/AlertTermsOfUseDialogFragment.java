/*
 * Shows the terms-of-use denial dialog with cancel and confirm buttons and forwards their clicks
 * to AlertTermsOfUsePresenter. onCreate injects presenterProvider from a Toothpick scope chain
 * before Moxy obtains the presenter through providePresenter. The presenter then answers through
 * hideDialog or showSplashScreen. The ALERT_TERMS_OF_USE_SCOPE opened on injection is closed in
 * onDestroy only when the fragment is leaving for good.
 */
package norvavel.tion.ru.presentation.alertTermsOfUse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norvavel.tion.ru.R;
import norvavel.tion.ru.presentation.splash.SplashActivity;
import norvavel.tion.ru.utils.DialogUtils;

import javax.inject.Inject;
import javax.inject.Provider;

import moxy.MvpAppCompatDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import toothpick.Toothpick;

public class AlertTermsOfUseDialogFragment extends MvpAppCompatDialogFragment implements AlertTermsOfUseView {

    public static String TAG = "AlertTermsOfUseDialogFragment";

    @InjectPresenter
    AlertTermsOfUsePresenter presenter;
    @Inject
    Provider<AlertTermsOfUsePresenter> presenterProvider;

    private Button cancelButton;
    private Button confirmButton;

    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.cancel_button);
        confirmButton = view.findViewById(R.id.confirm_button);
    }

    private void injectDependencies() {
        // Opens APP_SCOPE and its child ALERT_TERMS_OF_USE_SCOPE, reusing either if already open,
        // and injects presenterProvider from the child.
        Toothpick.inject(this, Toothpick.openScopes("APP_SCOPE", "ALERT_TERMS_OF_USE_SCOPE"));
    }

    private void closeScope() {
        Toothpick.closeScope("ALERT_TERMS_OF_USE_SCOPE");
    }

    private void setClickListeners() {
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onCancelClick();
                    }
                }
        );
        confirmButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onConfirmClick();
                    }
                }
        );
    }

    public static AlertTermsOfUseDialogFragment newInstance() {
        return new AlertTermsOfUseDialogFragment();
    }




    // -------------------------------------------------------------------------------------------------------
    // Mvp


    @ProvidePresenter
    AlertTermsOfUsePresenter providePresenter() {
        return presenterProvider.get();
    }

    @Override
    public void hideDialog() {
        dismiss();
    }


    // -------------------------------------------------------------------------------------------------------
    // Base


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because the Moxy delegate there may call
        // providePresenter, which reads presenterProvider; with the order swapped the provider
        // would still be null.
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_terms_of_use_deny_alert, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A configuration change destroys the fragment without removing it, so the scope stays
        // open for the recreated fragment; only removal or a finishing activity closes it.
        if (isRemoving() || requireActivity().isFinishing()) {
            closeScope();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, when getDialog() already has its window, and passes the host
        // activity and 32 through to DialogUtils.
        DialogUtils.removeDefaultPadding(getDialog(), getActivity(), 32);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Listeners are set after bindViews, which fills the button fields they dereference.
        setClickListeners();
    }

    @Override
    public void showSplashScreen() {
        startActivity(new Intent(requireActivity(), SplashActivity.class));
        // The host activity is finished after SplashActivity starts, so the splash screen does not
        // sit on top of it in the back stack.
        getActivity().finish();
    }
}

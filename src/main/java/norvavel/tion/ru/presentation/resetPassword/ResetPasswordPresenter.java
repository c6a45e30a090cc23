/*
 * Runs the reset-password screen's logic. It checks the typed email, calls the interactor off the
 * main thread, and reports success or failure as a dialog. Back, and confirming the success
 * dialog, leave through the router. Every view call goes through getViewState, so it reaches the
 * screen through the queued state rather than directly.
 */
package norvavel.tion.ru.presentation.resetPassword;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.api.transformer.ProgressViewTransformerFactory;
import norvavel.tion.ru.domain.usecase.ResetPasswordInteractor;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.utils.Validators;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import moxy.InjectViewState;

import okhttp3.ResponseBody;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class ResetPasswordPresenter extends GeneralPresenter<IResetPasswordView> implements BackButtonListener {

    private final ResetPasswordInteractor interactor;
    /**
     * The email the screen was opened with, used only to prefill the field on first attach.
     */
    private final String email;

    private final Router router;

    @Inject ResetPasswordPresenter(Router router,
                                   String email,
                                   ResetPasswordInteractor interactor){
        this.router = router;
        this.email = email;
        this.interactor = interactor;
    }

    private boolean isEmailValid(String email){
        // Empty input gets its own message and skips the format check, so at most one error is
        // shown per attempt.
        if(Validators.validateTextEmpty(email)){
            getViewState().showEmailValidationError(R.string.error_email_empty);
            return false;
        }
        if(!Validators.validateEmail(email)){
            getViewState().showEmailValidationError(R.string.error_validation_email);
            return false;
        }
        return true;
    }

    void resetPassword(String email){
        if(isEmailValid(email)){
            // Only valid input reaches the interactor. The request runs on the io scheduler with
            // results observed on the main thread. The transformer is given the view state, and
            // the subscription is handed to unsubscribeOnDestroy.
            unsubscribeOnDestroy(interactor.resetPassword(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ProgressViewTransformerFactory.forSingle(getViewState()))
                    .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            getViewState().showSuccessRejectDialog(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getViewState().showSuccessRejectDialog(false);
                        }
                    }));
        }
    }

    void onResetDialogResult(boolean isSuccess){
        // A failed reset keeps the user on the screen to try again.
        if(isSuccess){
            onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        router.exit();
        // The keyboard is hidden after router.exit. Because the call goes through the view state,
        // it is queued if no view is attached.
        getViewState().setVisibilityOfKeyboard(false);
        // Returning true marks back as handled.
        return true;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // This runs only on first attach and is one-shot, so a later reattach does not overwrite
        // what the user typed.
        getViewState().fillEmail(email);
    }
}

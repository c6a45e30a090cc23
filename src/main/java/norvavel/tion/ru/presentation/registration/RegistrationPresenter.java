/*
 * Presenter for registration that validates credentials, registers through the interactor, then
 * loads the client to decide where to go next. `register` runs the validation, the register
 * request and, on success, `loadClient`. `onClientLoaded` then picks the additional-info screen or
 * the profile. Results reach the view through Moxy's view state on the main thread. The same
 * router handles back navigation and the profile screen. The context is used only to read the app
 * language when choosing the consent document.
 */
package norvavel.tion.ru.presentation.registration;

import android.content.Context;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.api.transformer.ProgressViewTransformerFactory;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.entity.Token;
import norvavel.tion.ru.domain.usecase.RegistrationInteractor;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
import norvavel.tion.ru.utils.LocaleUtils;
import norvavel.tion.ru.utils.Validators;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;

import ru.terrakok.cicerone.Router;

@InjectViewState
public class RegistrationPresenter extends GeneralPresenter<IRegistrationView> implements BackButtonListener {

    private final Router router;
    private final RegistrationInteractor interactor;
    private final Context context;

    @Inject
    RegistrationPresenter(Router router, RegistrationInteractor interactor, Context context) {
        this.router = router;
        this.interactor = interactor;
        this.context = context;
    }

    /**
     * Only the first emitted list's first client is used to decide where to go; an empty list
     * emits nothing, so the user stays on this screen.
     */
    private void loadClient() {
        unsubscribeOnDestroy(interactor.getClient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressViewTransformerFactory.forFlowable(getViewState()))
                .subscribeWith(new DisposableSubscriber<List<ClientEntity>>() {
                    @Override
                    public void onNext(List<ClientEntity> clientEntities) {
                        if (!clientEntities.isEmpty()) {
                            onClientLoaded(clientEntities.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        handleError(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void onClientLoaded(@NonNull ClientEntity clientEntity) {
        // The check is for exactly 1; any other value, such as 0 or 2, goes straight to the
        // profile.
        if (clientEntity.getAdditionalInfoRequired() == 1) {
            getViewState().openAdditionalInfoScreen();
        } else {
            openProfileScreen();
        }
    }

    private boolean validateCredentials(String email, String password) {
        // Checks run in order and stop at the first failure, so one message is shown at a time.
        // For example, an empty email with an empty password shows only the email-empty error. The
        // password is only checked for emptiness, not for format.
        if (Validators.validateTextEmpty(email)) {
            getViewState().showEmailValidationError(R.string.error_email_empty);
            return false;
        } else if (!Validators.validateEmail(email)) {
            getViewState().showEmailValidationError(R.string.error_validation_email);
            return false;
        } else if (Validators.validateTextEmpty(password)) {
            getViewState().showPasswordValidationError(R.string.error_password_empty);
            return false;
        } else {
            return true;
        }
    }

    /**
     * `newRootScreen` replaces the navigation stack, so back from the profile does not return to
     * registration. This is also reached from the fragment after the additional-info activity
     * returns `RESULT_OK`.
     */
    void openProfileScreen() {
        router.newRootScreen("PROFILE");
    }

    void register(String email, String password) {
        if (validateCredentials(email, password)) {
            // Progress is shown only after validation passes, so invalid input never shows the
            // spinner.
            getViewState().showProgress();
            // The request runs on the io scheduler and its result is delivered on the main thread
            // before the view is touched.
            unsubscribeOnDestroy(interactor.register(email, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ProgressViewTransformerFactory.forSingle(getViewState()))
                    .subscribeWith(new DisposableSingleObserver<Token>() {
                        @Override
                        public void onSuccess(Token token) {
                            // The token itself is not used here; success only triggers loading the
                            // client.
                            loadClient();
                        }

                        @Override
                        public void onError(Throwable t) {
                            handleError(t);
                        }
                    }));
        }
    }

    void openPersonalDataDocument() {
        LocaleUtils.Language currentLangOfApp = LocaleUtils.getCurrentLangOfApp(context);
        // The document depends on the app language, not the system locale.
        switch (currentLangOfApp) {
            case RU:
                getViewState().transitionToUrl("https://company.example/doc/general/soglasie_personal_data.pdf");
                break;
            case ENG:
                getViewState().transitionToUrl("https://company.example/doc/general/soglasie_personal_data_EN.pdf");
                break;
            case CH:
                getViewState().transitionToUrl("https://company.example/doc/general/soglasie_personal_data_CN.pdf");
                break;
            // Any language not listed falls back to the same document as RU.
            default:
                getViewState().transitionToUrl("https://company.example/doc/general/soglasie_personal_data.pdf");
        }
    }

    @Override
    public boolean onBackPressed() {
        // `exit` leaves the registration screen, and returning true marks back as handled.
        router.exit();
        return true;
    }
}

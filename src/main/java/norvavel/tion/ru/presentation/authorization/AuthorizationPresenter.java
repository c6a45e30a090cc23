/*
 * Drives the sign-in screen. login first validates the email and password, then requests a token
 * off the main thread. On success it loads the stored client and routes to either the
 * additional-info screen or the profile. Both subscriptions go through unsubscribeOnDestroy, so
 * they are tied to the presenter's lifetime, and every error goes to the inherited handleError.
 * Screen changes go through the injected Router, except the website, which the view opens.
 */
package norvavel.tion.ru.presentation.authorization;

import androidx.annotation.NonNull;

import norvavel.tion.ru.R;
import norvavel.tion.ru.data.source.api.transformer.ProgressViewTransformerFactory;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.domain.entity.Token;
import norvavel.tion.ru.domain.usecase.AuthorizationInteractor;
import norvavel.tion.ru.presentation.common.GeneralPresenter;
import norvavel.tion.ru.presentation.common.ui.BackButtonListener;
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
public class AuthorizationPresenter extends GeneralPresenter<IAuthorizationView> implements BackButtonListener {

    /**
     * Router handles every screen change here, including leaving the screen on back.
     */
    private final Router router;
    private final AuthorizationInteractor interactor;

    @Inject
    AuthorizationPresenter(Router router, AuthorizationInteractor interactor) {
        this.router = router;
        this.interactor = interactor;
    }

    /**
     * getClient is a Flowable that emits again whenever the client is saved, so the subscription
     * ends at the first list holding a client. An empty list changes nothing on screen.
     */
    private void loadClient() {
        unsubscribeOnDestroy(
                interactor.getClient()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(ProgressViewTransformerFactory.forFlowable(getViewState()))
                        .subscribeWith(new DisposableSubscriber<List<ClientEntity>>() {
                            @Override
                            public void onNext(List<ClientEntity> clientEntities) {
                                if (!clientEntities.isEmpty()) {
                                    // Only the first client in the list decides the route; with
                                    // two entries, the second is ignored.
                                    checkAdditionalInfo(clientEntities.get(0));
                                    dispose();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

    private void checkAdditionalInfo(@NonNull ClientEntity clientEntity) {
        // Only the exact value 1 opens the additional-info screen; 0, or any other value such as
        // 2, goes straight to the profile.
        if (clientEntity.getAdditionalInfoRequired() == 1) {
            getViewState().openAdditionalInfoScreen();
        } else {
            openProfile();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows. An empty
     * email reports the empty message rather than the format message. The password is checked only
     * once the email passes.
     */
    private boolean validateInput(String email, String password) {
        if (Validators.validateTextEmpty(email)) {
            getViewState().showEmailValidationError(R.string.error_email_empty);
            return false;
        }
        if (!Validators.validateEmail(email)) {
            getViewState().showEmailValidationError(R.string.error_validation_email);
            return false;
        }
        if (Validators.validateTextEmpty(password)) {
            getViewState().showPasswordValidationError(R.string.error_password_empty);
            return false;
        }

        return true;
    }

    void login(String email, String password) {
        // When validation fails, no progress is shown and no request is made.
        if (validateInput(email, password)) {
            getViewState().showProgress();

            unsubscribeOnDestroy(
                    interactor.login(email, password)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(ProgressViewTransformerFactory.forSingle(getViewState()))
                            .subscribeWith(new DisposableSingleObserver<Token>() {
                                @Override
                                public void onSuccess(Token token) {
                                    // The client is requested only after a token arrives, so
                                    // routing never happens on a failed login.
                                    loadClient();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    handleError(t);
                                }
                            })
            );
        }
    }

    void openResetPassword(@NonNull String email) {
        // The typed email travels as the reset screen's data.
        router.navigateTo("RESET_PASSWORD", email);
    }

    void openProfile() {
        // replaceScreen swaps out the authorization screen instead of stacking on it, so back from
        // the profile does not return here.
        router.replaceScreen("PROFILE");
    }

    void openRegistration() {
        router.navigateTo("REGISTRATION");
    }

    void openWebsite() {
        // The view, not the router, opens this external address.
        getViewState().transitionToUrl("https://company.example/");
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the press as handled after the router leaves this screen.
        router.exit();
        return true;
    }

}

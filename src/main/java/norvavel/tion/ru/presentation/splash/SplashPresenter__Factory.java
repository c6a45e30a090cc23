/*
 * Builds a SplashPresenter from the Router, Application and SplashInteractor resolved in the given
 * scope. The factory itself reports no scope annotations. SplashActivity's module binds
 * SplashPresenter with singletonInScope, which makes SPLASH_SCOPE reuse one instance.
 */
package norvavel.tion.ru.presentation.splash;

import android.app.Application;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashPresenter__Factory implements Factory<norvavel.tion.ru.presentation.splash.SplashPresenter> {

    @Override
    public norvavel.tion.ru.presentation.splash.SplashPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        Router router = targetScope.getInstance(ru.terrakok.cicerone.Router.class);
        Application application = targetScope.getInstance(android.app.Application.class);
        // The interactor is resolved in the same scope, so it receives the Context bound there.
        norvavel.tion.ru.presentation.splash.SplashInteractor interactor = targetScope.getInstance(norvavel.tion.ru.presentation.splash.SplashInteractor.class);
        return new norvavel.tion.ru.presentation.splash.SplashPresenter(router, application, interactor);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}

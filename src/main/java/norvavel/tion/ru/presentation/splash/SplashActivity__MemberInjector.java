/*
 * Fills SplashActivity's injected fields: first everything BaseActivity declares, through that
 * class's injector, then presenterProvider from the scope.
 */
package norvavel.tion.ru.presentation.splash;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashActivity__MemberInjector implements MemberInjector<norvavel.tion.ru.presentation.splash.SplashActivity> {
    private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

    @Override
    public void inject(norvavel.tion.ru.presentation.splash.SplashActivity target, Scope scope) {
        // The superclass fields are injected first, so the base activity's dependencies are set
        // before this class's own field.
        superMemberInjector.inject(target, scope);

        // A provider rather than an instance, so the presenter is resolved only when
        // providePresenter calls get.
        target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.splash.SplashPresenter.class);

    }
}

/*
 * Creates a SplashActivity by calling its constructor and then injecting its fields from the given
 * scope through SplashActivity__MemberInjector. The scope is used as given. Both annotation flags
 * return false, so the factory marks no scope for caching.
 */
package norvavel.tion.ru.presentation.splash;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashActivity__Factory implements Factory<norvavel.tion.ru.presentation.splash.SplashActivity> {

    @Override
    public norvavel.tion.ru.presentation.splash.SplashActivity createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        norvavel.tion.ru.presentation.splash.SplashActivity splashActivity = new norvavel.tion.ru.presentation.splash.SplashActivity();
        /* inject fields */ memberInjector.inject(splashActivity, targetScope);
        return splashActivity;
    }

    /**
     * One injector is created per factory and reused for every instance it builds.
     */
    private MemberInjector<norvavel.tion.ru.presentation.splash.SplashActivity> memberInjector = new norvavel.tion.ru.presentation.splash.SplashActivity__MemberInjector();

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

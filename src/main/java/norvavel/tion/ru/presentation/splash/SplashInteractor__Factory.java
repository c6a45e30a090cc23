/*
 * Builds a SplashInteractor by resolving its three constructor dependencies from the scope it is
 * given: the saved devices repository, the notification scheduler and a Context. Within the splash
 * scope, Context is bound to SplashActivity, so the interactor holds the activity. Both flags are
 * false, so this factory marks no scope for caching the interactor.
 */
package norvavel.tion.ru.presentation.splash;

import android.content.Context;

import norvavel.tion.ru.domain.notification.NotificationScheduler;
import norvavel.tion.ru.domain.repository.ISavedDevicesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashInteractor__Factory implements Factory<norvavel.tion.ru.presentation.splash.SplashInteractor> {

    @Override
    public norvavel.tion.ru.presentation.splash.SplashInteractor createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        norvavel.tion.ru.domain.repository.ISavedDevicesRepository savedDevicesRepository = targetScope.getInstance(norvavel.tion.ru.domain.repository.ISavedDevicesRepository.class);
        NotificationScheduler notificationScheduler = targetScope.getInstance(norvavel.tion.ru.domain.notification.NotificationScheduler.class);
        // Context is whatever the given scope binds; in the splash scope that binding is the
        // activity itself.
        Context context = targetScope.getInstance(android.content.Context.class);
        return new norvavel.tion.ru.presentation.splash.SplashInteractor(savedDevicesRepository, notificationScheduler, context);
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

/*
 * Creates an IqDeviceTimerRepository for Toothpick. It looks up the Application and an IDbGateway
 * in the given scope and passes them to the constructor in that order. getTargetScope returns the
 * scope unchanged and both annotation flags are false, so every createInstance call returns a new
 * repository.
 */
package norvavel.tion.ru.presentation.controlDevice;

import android.app.Application;

import norvavel.tion.ru.domain.gateway.IDbGateway;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory used by Toothpick to create instance of {@link IqDeviceTimerRepository}
 */
@SuppressWarnings("unchecked")
public final class IqDeviceTimerRepository__Factory implements Factory<IqDeviceTimerRepository> {
    public boolean hasScopeAnnotation() {
        return false;
    }

    @SuppressWarnings("CheckReturnValue")
    public IqDeviceTimerRepository createInstance(toothpick.Scope scope) {
        Scope targetScope = getTargetScope(scope);
        Application constructorArg1 = (Application) targetScope.getInstance(Application.class);
        IDbGateway constructorArg2 = (IDbGateway) targetScope.getInstance(IDbGateway.class);
        return new IqDeviceTimerRepository(constructorArg1, constructorArg2);
    }

    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

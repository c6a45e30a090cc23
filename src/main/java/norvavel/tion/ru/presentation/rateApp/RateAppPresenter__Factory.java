/*
 * Builds RateAppPresenter from the given scope. AvailableDevicesInteractor and the Type both come
 * from bindings in that scope, and the Type is the instance RateAppDialogFragment installs.
 * Neither flag marks a scope, so the single instance comes from the fragment's singletonInScope
 * binding.
 */
package norvavel.tion.ru.presentation.rateApp;

import norvavel.tion.ru.presentation.availableDevices.AvailableDevicesInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class RateAppPresenter__Factory implements Factory<RateAppPresenter> {
    @Override
    public RateAppPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        AvailableDevicesInteractor availableDevicesInteractor = targetScope.getInstance(AvailableDevicesInteractor.class);
        RateAppDialogFragment.Type type = targetScope.getInstance(RateAppDialogFragment.Type.class);
        return new RateAppPresenter(availableDevicesInteractor, type);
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

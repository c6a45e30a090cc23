/*
 * Creates an IqDeviceControlPresenter for Toothpick. It looks up a CompositeBluetoothDevice and a
 * ControlDeviceInteractor in the given scope and passes them to the constructor in that order.
 * getTargetScope returns the scope unchanged, and neither the scope nor the singleton flag is set,
 * so this factory builds a new presenter on every createInstance call.
 */
package norvavel.tion.ru.presentation.controlDevice;

import norvavel.tion.ru.data.ble.model.CompositeBluetoothDevice;
import norvavel.tion.ru.domain.usecase.ControlDeviceInteractor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory used by Toothpick to create instance of {@link IqDeviceControlPresenter}
 */
@SuppressWarnings("unchecked")
public final class IqDeviceControlPresenter__Factory implements Factory<IqDeviceControlPresenter> {
    public boolean hasScopeAnnotation() {
        return false;
    }

    @SuppressWarnings("CheckReturnValue")
    public IqDeviceControlPresenter createInstance(toothpick.Scope scope) {
        Scope targetScope = getTargetScope(scope);
        CompositeBluetoothDevice constructorArg1 = (CompositeBluetoothDevice) targetScope.getInstance(CompositeBluetoothDevice.class);
        ControlDeviceInteractor constructorArg2 = (ControlDeviceInteractor) targetScope.getInstance(ControlDeviceInteractor.class);
        return new IqDeviceControlPresenter(constructorArg1, constructorArg2);
    }

    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

/*
 * Lets Toothpick build the activity with its no-argument constructor and then inject its members
 * in the scope it was given. It has no scope annotation and is not a singleton in any scope, so
 * the target scope is simply the one passed in.
 */
package norvavel.tion.ru.presentation.connectDevice;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class ConnectDeviceActivity__Factory implements Factory<ConnectDeviceActivity> {
    private MemberInjector<ConnectDeviceActivity> memberInjector = new ConnectDeviceActivity__MemberInjector();

    public ConnectDeviceActivity createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        ConnectDeviceActivity connectDeviceActivity = new ConnectDeviceActivity();
        this.memberInjector.inject(connectDeviceActivity, targetScope);
        return connectDeviceActivity;
    }

    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    public boolean hasScopeAnnotation() {
        return false;
    }

    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}

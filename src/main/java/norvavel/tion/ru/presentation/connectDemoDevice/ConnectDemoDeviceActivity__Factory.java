/*
 * Lets Toothpick build the activity: it constructs an instance with the no-argument constructor,
 * then fills its @Inject fields through the member injector. Both annotation checks return false
 * and getTargetScope returns the scope it was given, so no other scope is looked up.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectDemoDeviceActivity__Factory implements Factory<norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity> {
    private MemberInjector<norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity> memberInjector =
            new norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity__MemberInjector();

    @Override
    public norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity createInstance(Scope scope) {
        norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity activity = new norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity();
        Scope targetScope = getTargetScope(scope);
        // Fields are injected only after construction, so they are unset inside the constructor.
        memberInjector.inject(activity, targetScope);
        return activity;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}

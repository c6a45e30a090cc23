/*
 * Fills the activity's @Inject fields for Toothpick, injecting BaseActivity's members first and
 * then this class's presenter provider.
 */
package norvavel.tion.ru.presentation.connectDemoDevice;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectDemoDeviceActivity__MemberInjector implements MemberInjector<norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity> {
    private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

    @Override
    public void inject(norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDeviceActivity target, Scope scope) {
        superMemberInjector.inject(target, scope);
        // A provider is stored rather than a presenter, so the presenter is resolved only when
        // providePresenter calls get.
        target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.connectDemoDevice.ConnectDemoDevicePresenter.class);
    }
}

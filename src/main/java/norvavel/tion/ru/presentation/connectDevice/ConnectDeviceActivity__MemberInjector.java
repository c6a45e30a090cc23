/*
 * Injects the base activity's members first and then sets presenterProvider from the scope, so the
 * presenter is built only later, when the provider is asked for it.
 */
package norvavel.tion.ru.presentation.connectDevice;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
		"unchecked"
})
public final class ConnectDeviceActivity__MemberInjector implements MemberInjector<ConnectDeviceActivity> {
    private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

    @Override public void inject(ConnectDeviceActivity target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        target.presenterProvider = scope.getProvider(ConnectDevicePresenter.class);
    }
}

/*
 * Sets presenterProvider from the scope's provider for AvailableDevicesPresenter; the fragment's
 * providePresenter later calls it.
 */
package norvavel.tion.ru.presentation.availableDevices;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AvailableDevicesFragment__MemberInjector implements MemberInjector<AvailableDevicesFragment> {
  @Override public void inject(AvailableDevicesFragment target , Scope scope) {
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.availableDevices.AvailableDevicesPresenter.class);
  }
}

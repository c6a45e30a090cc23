/*
 * Sets AddDevicesFragment's presenterProvider to the scope's provider for AddDevicesPresenter. The
 * presenter itself is obtained only when get is called, not during injection.
 */
package norvavel.tion.ru.presentation.addDevices;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddDevicesFragment__MemberInjector implements MemberInjector<AddDevicesFragment> {
  @Override
  @SuppressWarnings({"unchecked","static-access"})
  public void inject(AddDevicesFragment target, Scope scope) {
    target.presenterProvider = (javax.inject.Provider<norvavel.tion.ru.presentation.addDevices.AddDevicesPresenter>)
    scope.getProvider(norvavel.tion.ru.presentation.addDevices.AddDevicesPresenter.class);

  }
}

/*
 * Gives the fragment a provider for DeviceSettingsPresenter from the scope, so the presenter can
 * be obtained later rather than at injection time.
 */
package norvavel.tion.ru.presentation.deviceSettings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceSettingsFragment__MemberInjector implements MemberInjector<DeviceSettingsFragment> {
  @Override
  public void inject(DeviceSettingsFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.deviceSettings.DeviceSettingsPresenter.class);
  }
}

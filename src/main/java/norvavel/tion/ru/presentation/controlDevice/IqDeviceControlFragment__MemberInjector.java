/*
 * Sets the fragment's presenterProvider to the scope's provider for IqDeviceControlPresenter, so
 * the presenter is built only when the provider is asked for it rather than during injection.
 */
package norvavel.tion.ru.presentation.controlDevice;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects members of {@link IqDeviceControlFragment}
 */
public final class IqDeviceControlFragment__MemberInjector implements MemberInjector<norvavel.tion.ru.presentation.controlDevice.IqDeviceControlFragment> {

  @Override
  public void inject(norvavel.tion.ru.presentation.controlDevice.IqDeviceControlFragment target, Scope scope) {
    //noinspection CheckResult
    target.presenterProvider = scope.getProvider(IqDeviceControlPresenter.class);
  }
}

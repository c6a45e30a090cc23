/*
 * Assigns the fragment a Toothpick Provider for ControlDevicePresenter from the given scope, so
 * the presenter is resolved only when the fragment calls the provider.
 */
package norvavel.tion.ru.presentation.controlDevice;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ControlDeviceFragment__MemberInjector implements MemberInjector<ControlDeviceFragment> {
  @Override
  public void inject(ControlDeviceFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(ControlDevicePresenter.class);
  }

}

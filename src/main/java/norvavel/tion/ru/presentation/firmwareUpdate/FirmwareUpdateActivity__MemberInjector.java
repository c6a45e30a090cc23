/*
 * Fills the activity's injected fields from a scope. It first runs BaseActivity's injector for the
 * fields declared there, then sets presenterProvider to the scope's provider of
 * FirmwareUpdatePresenter.
 */
package norvavel.tion.ru.presentation.firmwareUpdate;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FirmwareUpdateActivity__MemberInjector implements MemberInjector<FirmwareUpdateActivity> {

  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public void inject(FirmwareUpdateActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The presenter is only obtained when providePresenter calls get.
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.firmwareUpdate.FirmwareUpdatePresenter.class);

  }
}

/*
 * Injects ResetPasswordActivity's fields. BaseActivity's injector runs first, then
 * presenterProvider is set to a provider from the scope, so the presenter is only resolved when
 * providePresenter calls get.
 */
package norvavel.tion.ru.presentation.resetPassword;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResetPasswordActivity__MemberInjector implements MemberInjector<ResetPasswordActivity> {

  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ResetPasswordActivity target , Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.resetPassword.ResetPasswordPresenter.class);
  }

}

/*
 * Fills the activity's injected fields from a given scope. The base class injector runs first,
 * then presenterProvider is set to that scope's provider for the presenter. Each get therefore
 * follows the binding in that scope.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdditionalClientInfoActivity__MemberInjector implements MemberInjector<norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity> {

  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.additionalClientInfo.AdditionalClientInfoPresenter.class);
  }

}

/*
 * Fills WhatsNewActivity's injected fields in order: first the fields BaseActivity declares,
 * through its own injector, then the presenter provider.
 */
package norvavel.tion.ru.presentation.whatsNew;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WhatsNewActivity__MemberInjector implements MemberInjector<norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity> {
  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(norvavel.tion.ru.presentation.whatsNew.WhatsNewActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // A provider rather than an instance, so the presenter is created only when createPresenter
    // calls get.
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.whatsNew.WhatsNewPresenter.class);
  }
}

/*
 * Injects TutorialActivity's members from a Toothpick scope: BaseActivity's fields first, then
 * presenterProvider, a provider for TutorialPresenter that produces the presenter only when get is
 * called.
 */
package norvavel.tion.ru.presentation.tutorial;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for TutorialActivity
public final class TutorialActivity__MemberInjector implements MemberInjector<TutorialActivity> {
  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(TutorialActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenterProvider = scope.getProvider(TutorialPresenter.class);
  }

}

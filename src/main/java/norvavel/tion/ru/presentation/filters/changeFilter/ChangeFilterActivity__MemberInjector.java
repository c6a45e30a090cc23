/*
 * Fills ChangeFilterActivity's injected fields from a Toothpick scope, running BaseActivity's
 * injector first so inherited fields are set before this class's own.
 */
package norvavel.tion.ru.presentation.filters.changeFilter;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChangeFilterActivity__MemberInjector implements MemberInjector<ChangeFilterActivity> {
  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ChangeFilterActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // A provider rather than an instance, so the presenter is only built when the activity asks
    // for it.
    target.presenterProvider = scope.getProvider(ChangeFilterPresenter.class);
  }

}

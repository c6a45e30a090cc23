/*
 * Injects MainActivity's fields from a Toothpick scope: first the members of BaseActivity, then a
 * MainPresenter provider and the Router instance.
 */
package norvavel.tion.ru.presentation.bottomNav;

import norvavel.tion.ru.presentation.common.ui.BaseActivity__MemberInjector;

import ru.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {

  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(MainActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // A provider rather than an instance, so MainPresenter is resolved only when providePresenter
    // calls get.
    target.presenterProvider = scope.getProvider(MainPresenter.class);
    target.globalRouter = scope.getInstance(Router.class);
  }

}

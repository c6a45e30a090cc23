/*
 * Sets the fragment's presenterProvider from the given scope, so each get() resolves
 * SupportPresenter there.
 */
package norvavel.tion.ru.presentation.support;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class SupportFragment__MemberInjector implements MemberInjector<SupportFragment> {

  @Override
  public void inject(SupportFragment target , Scope scope) { 
    target.presenterProvider = scope.getProvider(SupportPresenter.class);
  }
}

/*
 * Sets TabContainerFragment's ciceroneHolder field to the LocalCiceroneHolder that the given
 * Toothpick scope supplies.
 */
package norvavel.tion.ru.presentation.bottomNav;

import norvavel.tion.ru.presentation.navigation.LocalCiceroneHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabContainerFragment__MemberInjector implements MemberInjector<TabContainerFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(TabContainerFragment target, Scope scope) {
    target.ciceroneHolder = (LocalCiceroneHolder)scope.getInstance(LocalCiceroneHolder.class);
  }

}

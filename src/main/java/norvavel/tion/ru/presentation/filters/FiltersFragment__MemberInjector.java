/*
 * Fills presenterProvider from the scope, so the presenter itself is built only when the
 * provider's get is called.
 */
package norvavel.tion.ru.presentation.filters;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FiltersFragment__MemberInjector implements MemberInjector<norvavel.tion.ru.presentation.filters.FiltersFragment> {
  @SuppressWarnings("unchecked")
  @Override public void inject(norvavel.tion.ru.presentation.filters.FiltersFragment target, Scope scope) {
    target.presenterProvider = scope.getProvider(norvavel.tion.ru.presentation.filters.FiltersPresenter.class);
  }
}

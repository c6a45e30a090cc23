/*
 * Fills StocksFragment's presenterProvider from the given scope, so each get() on it resolves
 * StocksPresenter through that scope.
 */
package norvavel.tion.ru.presentation.stocks;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for StocksFragment. */
public final class StocksFragment__MemberInjector implements MemberInjector<StocksFragment> {
    @Override public void inject(StocksFragment target, Scope scope)   {
    target.presenterProvider = scope.getProvider(StocksPresenter.class);

  }
}

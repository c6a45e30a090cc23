/*
 * Fills StockItemFragment's one injected field with a StockItemPresenter provider from the scope,
 * so building the presenter waits until get is called.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StockItemFragment__MemberInjector implements MemberInjector<StockItemFragment> {
  @SuppressWarnings("unchecked")
  @Override
  public void inject(StockItemFragment target, Scope scope) {

    target.presenterProvider = scope.getProvider(StockItemPresenter.class);

  }
}

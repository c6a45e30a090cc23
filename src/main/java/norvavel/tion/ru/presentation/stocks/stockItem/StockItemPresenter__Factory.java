/*
 * Creates a StockItemPresenter with its empty constructor and takes nothing from the scope. The
 * factory reports no scope or singleton annotation, so each request yields a new presenter.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import toothpick.Factory;
import toothpick.Scope;

public final class StockItemPresenter__Factory implements Factory<StockItemPresenter> {

  @SuppressWarnings("unchecked")
  @Override
  public StockItemPresenter createInstance(Scope scope) {
    StockItemPresenter presenter = new StockItemPresenter();
    return presenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

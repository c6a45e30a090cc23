/*
 * Creates a StockItemFragment for the injector with its no-argument constructor. It then fills the
 * fragment's injected members from the given scope through one StockItemFragment__MemberInjector,
 * which this factory creates once and reuses.
 */
package norvavel.tion.ru.presentation.stocks.stockItem;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StockItemFragment__Factory implements Factory<StockItemFragment> {

  private MemberInjector<StockItemFragment> memberInjector = new StockItemFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public StockItemFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A fragment made here has no arguments, so its stock is not set from them.
    StockItemFragment fragment = new StockItemFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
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

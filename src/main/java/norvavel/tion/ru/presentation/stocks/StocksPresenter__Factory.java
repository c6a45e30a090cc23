/*
 * Builds a StocksPresenter for the injector by asking the given scope for a StocksInteractor and
 * passing it to the constructor. The scope passed in is used as is, and the factory reports no
 * singleton or scope annotation.
 */
package norvavel.tion.ru.presentation.stocks;

import norvavel.tion.ru.domain.usecase.StocksInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class StocksPresenter__Factory implements Factory<StocksPresenter> {

  @SuppressWarnings("unchecked")
  @Override
  public StocksPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    StocksInteractor stocksInteractor = targetScope.getInstance(StocksInteractor.class);
    StocksPresenter presenter = new StocksPresenter(stocksInteractor);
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

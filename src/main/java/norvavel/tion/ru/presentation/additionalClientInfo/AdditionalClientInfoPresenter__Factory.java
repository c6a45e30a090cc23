/*
 * Builds AdditionalClientInfoPresenter for Toothpick. It looks up a Router and an
 * AdditionalInfoInteractor in the given scope and passes both to the constructor. It declares no
 * scope or singleton annotation, and it resolves dependencies in the same scope it is handed.
 */
package norvavel.tion.ru.presentation.additionalClientInfo;

import norvavel.tion.ru.domain.usecase.AdditionalInfoInteractor;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class AdditionalClientInfoPresenter__Factory implements Factory<AdditionalClientInfoPresenter> {
  @Override
  public AdditionalClientInfoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class);
    AdditionalInfoInteractor additionalInfoInteractor = targetScope.getInstance(AdditionalInfoInteractor.class);
    return new AdditionalClientInfoPresenter(router, additionalInfoInteractor);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
